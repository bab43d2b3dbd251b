package android.app.smdt;

interface IAppDeleteObserver {
    void onDeleteFinished(String pkgName, int status, String errorInfo);
}
