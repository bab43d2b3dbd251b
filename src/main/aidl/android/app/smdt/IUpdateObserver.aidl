package android.app.smdt;

interface IUpdateObserver {
}
