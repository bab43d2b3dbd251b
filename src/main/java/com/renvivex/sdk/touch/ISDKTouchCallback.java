/*
 * Listener receiving one TouchData report per call.
 */
package com.renvivex.sdk.touch;

/**
 * 触摸数据回调
 */
public interface ISDKTouchCallback {
    void onGetTouchData(TouchData touchData);
}
