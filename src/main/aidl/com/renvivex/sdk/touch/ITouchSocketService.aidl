package com.renvivex.sdk.touch;

import com.renvivex.sdk.touch.ITouchEventCallback;

interface ITouchSocketService {
    void registerCallBack(String tag, ITouchSocketCallback callback);
    void registerTouchEventCallBack(String tag, ITouchEventCallback callback);
}
