package com.renvivex.sdk.sensor;

interface ISensorSocketCallback {
    void onSensorChanged(float x, float y, float z, float gx, float gy, float gz, long timeStamp);
}
