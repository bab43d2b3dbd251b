package android.app.smdt;

interface IAppInstallObserver {
    void onInstallFinished(String pkgName, int status, String errorInfo);
}
