package android.app.smdt;

parcelable NetworkInfoData;
