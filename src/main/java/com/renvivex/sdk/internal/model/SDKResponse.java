/*
 * Models a service reply. status defaults to SUCCESS, and the Status constructor sets only the
 * status, leaving both names null. The SDKParsable constructor names the result by its simple
 * class name and serializes it with fastjson.
 */
package com.renvivex.sdk.internal.model;

import com.alibaba.fastjson.JSON;

/**
 * A reply of SDKService: a status and, on success, the result's simple class name and its JSON.
 */
public class SDKResponse implements SDKParsable {
    public enum Status {
        SUCCESS,
        SERVICE_NOT_FOUND,
        SDK_NOT_CONNECTED,
        HANDLER_NOT_FOUND
    }

    public Status status = Status.SUCCESS;
    public String responseName;
    public String paramsJson;

    public SDKResponse() {
    }

    public SDKResponse(Status status) {
        this.status = status;
    }

    public SDKResponse(String responseName, String paramsJson) {
        this.responseName = responseName;
        this.paramsJson = paramsJson;
    }

    public SDKResponse(SDKParsable result) {
        // For example, a RespIntegerResult holding 5 gives responseName "RespIntegerResult" and
        // paramsJson {"result":5}.
        this(result.getClass().getSimpleName(), JSON.toJSONString(result));
    }

    public Status getStatus() {
        return status;
    }

    public String getParamsJson() {
        return paramsJson;
    }
}
