package com.renvivex.sdk.touch;

interface ITouchEventCallback {
    void onGetTouchEventData(in MotionEvent motionEvent);
}
