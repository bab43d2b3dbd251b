/*
 * Wraps network queries and settings as commands sent synchronously through OpenSDK, and decodes
 * each response. Cable, IP and MAC queries use dedicated command classes. Hotspot and Ethernet
 * operations go through CmdNetwork with an SDKNetworkType selector and an optional argument.
 * Results come back either as JSON-decoded objects (config models, RespBooleanResult,
 * RespStringResult) or through ParseUtil's boolean and string decoders. No state is kept beyond
 * the shared instance.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.network.CmdGetIP;
import com.renvivex.sdk.internal.command.network.CmdGetMac;
import com.renvivex.sdk.internal.command.network.CmdGetValidMAC;
import com.renvivex.sdk.internal.command.network.CmdIsCableNetworkConnected;
import com.renvivex.sdk.internal.command.network.CmdNetwork;
import com.renvivex.sdk.internal.command.network.SDKNetworkType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.model.SDKEthernetConfig;
import com.renvivex.sdk.model.SDKHotspotConfig;
import com.renvivex.sdk.util.ParseUtil;

public class SDKNetworkHelper {
    public static final SDKNetworkHelper I = new SDKNetworkHelper();

    /**
     * The response is decoded into RespBooleanResult and getResult is called straight on it, with
     * no check of the decoded object.
     */
    public boolean isCableNetworkConnected() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdIsCableNetworkConnected());
        return ParseUtil.decodeJSON(result, RespBooleanResult.class).getResult();
    }

    /**
     * Uses the plain string decoder, unlike the MAC queries, which go through RespStringResult.
     */
    public String getIP() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetIP());
        return ParseUtil.decodeStringResponse(result);
    }

    /**
     * Same decode path as getMac, but with a separate command class.
     */
    public String getValidMAC() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetValidMAC());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }

    public String getMac() {
        SDKResponse result = OpenSDK.getInstance().sendCommand(new CmdGetMac());
        return ParseUtil.decodeJSON(result, RespStringResult.class).getResult();
    }

    public boolean isHotspotEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdNetwork.obtain(SDKNetworkType.IS_HOTSPOT_ENABLED));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * The response is discarded, so the caller gets no confirmation; isHotspotEnabled can read the
     * state back.
     */
    public void setHotspotEnable(boolean isEnable) {
        OpenSDK.getInstance().sendCommand(
                CmdNetwork.obtain(SDKNetworkType.SET_HOTSPOT_ENABLE, isEnable));
    }

    /**
     * The whole response is decoded into the config model rather than a result wrapper.
     */
    public SDKHotspotConfig getHotspotConfig() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdNetwork.obtain(SDKNetworkType.GET_HOTSPOT_CONFIG));
        return ParseUtil.decodeJSON(response, SDKHotspotConfig.class);
    }

    /**
     * The config object is passed as the command argument; the service's reply is decoded as a
     * boolean success flag.
     */
    public boolean setHotspotConfig(SDKHotspotConfig hotspotConfig) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdNetwork.obtain(SDKNetworkType.SET_HOTSPOT_CONFIG, hotspotConfig));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean hasHotspotModule() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdNetwork.obtain(SDKNetworkType.HAS_HOTSPOT_MODULE));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean isEthernetEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdNetwork.obtain(SDKNetworkType.IS_ETHERNET_ENABLED));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * Unlike setHotspotEnable, this returns the decoded boolean reply.
     */
    public boolean setEthernetEnable(boolean isEnable) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdNetwork.obtain(SDKNetworkType.SET_ETHERNET_ENABLE, isEnable));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public SDKEthernetConfig getEthernetConfig() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdNetwork.obtain(SDKNetworkType.GET_ETHERNET_CONFIG));
        return ParseUtil.decodeJSON(response, SDKEthernetConfig.class);
    }

    /**
     * Same pattern as setHotspotConfig, with the Ethernet config as the argument.
     */
    public boolean setEthernetConfig(SDKEthernetConfig config) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdNetwork.obtain(SDKNetworkType.SET_ETHERNET_CONFIG, config));
        return ParseUtil.decodeBooleanResponse(response);
    }


}
