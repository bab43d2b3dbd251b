/*
 * Listener receiving screen data bytes, or an error code and reason.
 */
package com.renvivex.sdk.interfaces;

/**
 * 屏幕数据回调
 */
public interface ISDKMediaDataCallback {
    void onGetScreenData(byte[] data);

    void onError(int code, String reason);
}
