package com.renvivex.sdk.virtualdisplay;

interface IVirtualDisplayService {
    String createVirtualDisplay(String token, in Surface surface, int width, int height);
    void releaseVirtualDisplay(String virtualDisplayId);
}
