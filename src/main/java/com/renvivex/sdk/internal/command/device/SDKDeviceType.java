/*
 * Command types for CmdDevice, one for each SDKDeviceHelper method.
 */
package com.renvivex.sdk.internal.command.device;

public enum SDKDeviceType {
    SET_SCREEN_STATUS,
    IS_SCREEN_ON,
    SET_AUTO_SLEEP_TIME,
    GET_AUTO_SLEEP_TIME,
    GET_ASSET_TAG,
    GET_DEVICE_ID,
    GET_CURRENT_LUX_SENSOR_VALUE
}
