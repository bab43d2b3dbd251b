package android.app.smdt;

interface IDataReceiveObserver {
}
