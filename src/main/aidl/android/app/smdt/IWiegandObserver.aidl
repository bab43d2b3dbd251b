package android.app.smdt;

interface IWiegandObserver {
}
