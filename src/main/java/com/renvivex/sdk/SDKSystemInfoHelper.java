/*
 * Reads system information from the SDK service. Each method sends a CmdSystemInfo of one type
 * through OpenSDK. Simple values are decoded with ParseUtil's int and String decoders. The
 * structured reply is decoded as JSON into SDKSystemInfo, and the uptime is unwrapped from a
 * RespLongResult.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.systeminfo.CmdSystemInfo;
import com.renvivex.sdk.internal.command.systeminfo.SDKSystemInfoType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespLongResult;
import com.renvivex.sdk.model.SDKSystemInfo;
import com.renvivex.sdk.util.ParseUtil;

/**
 * Shared instance; each call sends one command through OpenSDK and decodes the reply.
 */
public class SDKSystemInfoHelper {
    public static final SDKSystemInfoHelper I = new SDKSystemInfoHelper();

    public int getCpuTemperature() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSystemInfo.obtain(SDKSystemInfoType.GET_CPU_TEMPERATURE));
        return ParseUtil.decodeIntResponse(response);
    }

    public String getProductModel() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSystemInfo.obtain(SDKSystemInfoType.GET_PRODUCT_MODEL));
        return ParseUtil.decodeStringResponse(response);
    }

    public String getBoardType() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSystemInfo.obtain(SDKSystemInfoType.GET_BOARD_TYPE));
        return ParseUtil.decodeStringResponse(response);
    }

    public SDKSystemInfo getSystemInfo() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSystemInfo.obtain(SDKSystemInfoType.GET_SYSTEM_INFO));
        // The reply JSON maps straight onto SDKSystemInfo rather than onto a single-value wrapper.
        return ParseUtil.decodeJSON(response, SDKSystemInfo.class);
    }

    /**
     * @return 开机运行时长(毫秒)
     */
    public long getRunningTime() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSystemInfo.obtain(SDKSystemInfoType.GET_RUNNING_TIME));
        // A long is needed: an int holds at most 2147483647 ms, which is about 24.8 days of
        // uptime.
        return ParseUtil.decodeJSON(response, RespLongResult.class).result;
    }
}
