/*
 * Converts a WifiConfig bean to and from a flat JSON string, with one key per bean property, so
 * the config can be stored as text. parseWifiConfig reads exactly the keys that toJsonWifiConfig
 * writes, so a string written by one can be read back by the other. Any key added to one method
 * must be added to the other with the same spelling, including "hiddeSsid" and "isUpdate".
 */
package com.talrarex.unf4.utils;

import org.json.JSONException;
import org.json.JSONObject;

import xbh.platform.aidl.bean.WifiConfig;

/**
 * Util class to generate json to string to save Wifi Config info.
 */
public class WifiConfigUtil {

    /**
     * Builds a WifiConfig from JSON text and returns null when the text is not a valid JSON
     * object. Missing keys do not cause a failure, because the opt getters fall back to "" for
     * strings, 0 for ints and false for booleans. For example, {"ssid":"lab"} yields ssid "lab",
     * security 0, hiddeSsid false and every other string empty.
     */
    public static WifiConfig parseWifiConfig(String strJson) {
        WifiConfig wifiConfig = null;
        try {
            wifiConfig = new WifiConfig();
            JSONObject jsonObject = new JSONObject(strJson);
            wifiConfig.setPassword(jsonObject.optString("password"));
            wifiConfig.setSsid(jsonObject.optString("ssid"));
            wifiConfig.setHiddeSsid(jsonObject.optBoolean("hiddeSsid"));
            wifiConfig.setSecurity(jsonObject.optInt("security"));
            wifiConfig.setIpAddr(jsonObject.optString("ipAddr"));
            wifiConfig.setGateway(jsonObject.optString("gateway"));
            wifiConfig.setNetworkPrefixLength(jsonObject.optInt("networkPrefixLength"));
            wifiConfig.setmDns1(jsonObject.optString("mDns1"));
            wifiConfig.setmDns2(jsonObject.optString("mDns2"));
            wifiConfig.setHost(jsonObject.optString("host"));
            wifiConfig.setPortStr(jsonObject.optString("portStr"));
            wifiConfig.setExclusionList(jsonObject.optString("exclusionList"));
            wifiConfig.setUriSequence(jsonObject.optString("uriSequence"));
            wifiConfig.setProxySelectedPosition(jsonObject.optInt("proxySelectedPosition"));
            wifiConfig.setmIpAssignment(jsonObject.optInt("mIpAssignment"));
            wifiConfig.setEapMethod(jsonObject.optInt("eapMethod"));
            wifiConfig.setPhase2Method(jsonObject.optInt("phase2Method"));
            wifiConfig.setCaCert(jsonObject.optString("caCert"));
            wifiConfig.setClientCert(jsonObject.optString("clientCert"));
            wifiConfig.setEapIdentity(jsonObject.optString("eapIdentity"));
            wifiConfig.setEapAnonymous(jsonObject.optString("eapAnonymous"));
            wifiConfig.setNetworkId(jsonObject.optInt("networkId"));
            // The key is "isUpdate" even though the setter is setUpdate, and it must stay equal to
            // the key toJsonWifiConfig writes.
            wifiConfig.setUpdate(jsonObject.optBoolean("isUpdate"));
        } catch (JSONException e) {
            e.printStackTrace();
            // Drops the bean created before parsing, so a malformed string gives the caller null
            // rather than a default-valued config.
            wifiConfig = null;
        }
        return wifiConfig;
    }

    /**
     * Writes each property under the key parseWifiConfig reads, and returns null if building the
     * JSON throws. In org.json, passing a null value to put removes that key, so null string
     * properties are left out and come back as empty strings after a round trip.
     */
    public static String toJsonWifiConfig(WifiConfig wifiConfig) {
        String strJson = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("password", wifiConfig.getPassword());
            jsonObject.put("ssid", wifiConfig.getSsid());
            jsonObject.put("hiddeSsid", wifiConfig.isHiddeSsid());
            jsonObject.put("security", wifiConfig.getSecurity());
            jsonObject.put("ipAddr", wifiConfig.getIpAddr());
            jsonObject.put("gateway", wifiConfig.getGateway());
            jsonObject.put("networkPrefixLength", wifiConfig.getNetworkPrefixLength());
            jsonObject.put("mDns1", wifiConfig.getmDns1());
            jsonObject.put("mDns2", wifiConfig.getmDns2());
            jsonObject.put("host", wifiConfig.getHost());
            jsonObject.put("portStr", wifiConfig.getPortStr());
            jsonObject.put("exclusionList", wifiConfig.getExclusionList());
            jsonObject.put("uriSequence", wifiConfig.getUriSequence());
            jsonObject.put("proxySelectedPosition", wifiConfig.getProxySelectedPosition());
            jsonObject.put("mIpAssignment", wifiConfig.getmIpAssignment());
            jsonObject.put("eapMethod", wifiConfig.getEapMethod());
            jsonObject.put("phase2Method", wifiConfig.getPhase2Method());
            jsonObject.put("caCert", wifiConfig.getCaCert());
            jsonObject.put("clientCert", wifiConfig.getClientCert());
            jsonObject.put("eapIdentity", wifiConfig.getEapIdentity());
            jsonObject.put("eapAnonymous", wifiConfig.getEapAnonymous());
            jsonObject.put("networkId", wifiConfig.getNetworkId());
            jsonObject.put("isUpdate", wifiConfig.isUpdate());

            // Produces compact JSON without indentation, ready to be stored as a single string.
            strJson = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strJson;
    }
}
