/*
 * Builds a new main-looper Handler on each call; none is cached.
 */
package com.renvivex.sdk.internal.utils;

import android.os.Handler;
import android.os.Looper;

public class CommonHandler {
    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
