package android.app.smdt;

interface IBackUpObserver {
    void onBackUpProgress(int progress);
    void onBackUpFinished(int status, String errorInfo);
    void onBackUpPath(String backup_path);
}
