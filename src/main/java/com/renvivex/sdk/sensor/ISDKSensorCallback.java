package com.renvivex.sdk.sensor;

/**
 * 传感器数据回调: x, y, z, gx, gy, gz
 */
public interface ISDKSensorCallback {
    void onSensorChanged(float[] values, long timeStamp);
}
