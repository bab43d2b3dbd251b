package android.app.smdt;

interface ICopyObserver {
    void onCopyProgress(int progress);
    void onCopyFinished(int what, String errorInfo);
}
