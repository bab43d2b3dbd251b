/*
 * Gives lazy access to one shared manager whose reConnect only writes a log line.
 */
package com.renvivex.sdk.mcu;

import android.util.Log;

/**
 * MCU数据管理器
 */
public class SDKMcuDataManager {
    private static final String TAG = "SDKMcuDataManager";

    private static SDKMcuDataManager sInstance = null;

    private SDKMcuDataManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static SDKMcuDataManager getInstance() {
        if (null == sInstance) {
            sInstance = new SDKMcuDataManager();
        }
        return sInstance;
    }

    /**
     * 重连MCU数据服务; nothing is registered yet, so nothing is replayed.
     */
    public void reConnect() {
        // The log line is the method's only effect.
        Log.i(TAG, "reConnect: ");
    }
}
