package android.app.smdt;

interface IRecoveryObserver {
    void onRecoveryProgress(int progress);
    void onRecoveryFinished(int status, String errorInfo);
    void onRecoveryPath(String recovery_path);
}
