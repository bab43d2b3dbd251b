package com.renvivex.sdk.interfaces;

/**
 * Called once SDKService is connected (or at once when there is none).
 */
public interface OnSdkConnected {
    void onSdkConnected();
}
