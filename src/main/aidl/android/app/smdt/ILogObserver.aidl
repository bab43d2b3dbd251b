package android.app.smdt;

interface ILogObserver {
}
