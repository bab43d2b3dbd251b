/*
 * Listener receiving touch input as an Android MotionEvent.
 */
package com.renvivex.sdk.touch;

import android.view.MotionEvent;

/**
 * 触摸事件回调
 */
public interface ISDKTouchEventCallback {
    void onGetTouchEventData(MotionEvent motionEvent);
}
