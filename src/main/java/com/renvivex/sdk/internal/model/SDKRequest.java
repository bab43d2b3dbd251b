package com.renvivex.sdk.internal.model;

/**
 * A command as sent to SDKService: its class name and its fields as JSON.
 */
public class SDKRequest implements SDKParsable {
    public String requestName;
    public String paramsJson;

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public void setParamsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }
}
