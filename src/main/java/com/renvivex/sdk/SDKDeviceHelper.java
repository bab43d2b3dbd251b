/*
 * Wraps device calls of the SDK service. Each method builds a CmdDevice of one SDKDeviceType, with
 * any argument as its only parameter, and sends it through OpenSDK.getInstance().sendCommand.
 * Getters turn the reply into a boolean, int or String with ParseUtil. Setters drop the reply, so
 * they report nothing about success.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.device.CmdDevice;
import com.renvivex.sdk.internal.command.device.SDKDeviceType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.util.ParseUtil;

/**
 * Shared instance; each call sends one command through OpenSDK and decodes the reply.
 */
public class SDKDeviceHelper {
    /**
     * The class keeps no state of its own, so every caller can share this one instance.
     */
    public static final SDKDeviceHelper I = new SDKDeviceHelper();

    /**
     * @param isOn 屏幕开(true)或关(false)
     */
    public void setScreenStatus(boolean isOn) {
        // The reply is ignored; call isScreenOn to read the state back.
        OpenSDK.getInstance().sendCommand(CmdDevice.obtain(SDKDeviceType.SET_SCREEN_STATUS, isOn));
    }

    public boolean isScreenOn() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdDevice.obtain(SDKDeviceType.IS_SCREEN_ON));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public void setAutoSleepTime(int time) {
        // The time is passed unchanged as the single command parameter; no range is checked here.
        OpenSDK.getInstance().sendCommand(CmdDevice.obtain(SDKDeviceType.SET_AUTO_SLEEP_TIME, time));
    }

    public int getAutoSleepTime() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdDevice.obtain(SDKDeviceType.GET_AUTO_SLEEP_TIME));
        // The int comes only from the reply, so what it means depends on how the service encodes
        // it.
        return ParseUtil.decodeIntResponse(response);
    }

    public String getAssetTag() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdDevice.obtain(SDKDeviceType.GET_ASSET_TAG));
        // The String is decoded from the reply the same way as getDeviceId.
        return ParseUtil.decodeStringResponse(response);
    }

    public String getDeviceId() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdDevice.obtain(SDKDeviceType.GET_DEVICE_ID));
        return ParseUtil.decodeStringResponse(response);
    }

    public int getCurrentLuxSensorValue() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdDevice.obtain(SDKDeviceType.GET_CURRENT_LUX_SENSOR_VALUE));
        return ParseUtil.decodeIntResponse(response);
    }
}
