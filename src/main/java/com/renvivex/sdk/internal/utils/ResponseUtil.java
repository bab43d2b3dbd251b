/*
 * Turns results into JSON strings that share one envelope format. Each typed encoder wraps its
 * value in a matching Resp object and hands it to encodeResponse. That method serializes the
 * object and nests the resulting JSON text, together with the object's simple class name, inside
 * an SDKResponse, which is serialized again. The two error helpers log a HandlerNotFoundException
 * with its stack trace and produce a HANDLER_NOT_FOUND status, one through a callback and one as a
 * returned string.
 */
package com.renvivex.sdk.internal.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespByteArrayResult;
import com.renvivex.sdk.internal.response.common.RespIntArrayResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespLongResult;
import com.renvivex.sdk.internal.response.common.RespStringArrayResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.internal.response.common.RespVoidResult;

public class ResponseUtil {

    private ResponseUtil() {
    }

    public static String encodeResponse(SDKParsable response) {
        // The payload is JSON stored as a string inside outer JSON, so it is encoded twice. For
        // example, encodeBooleanResponse(true) produces the type name RespBooleanResult alongside
        // the serialized RespBooleanResult.
        SDKResponse sdkResponse = new SDKResponse(response.getClass().getSimpleName(), JSON.toJSONString(response));
        return JSON.toJSONString(sdkResponse);
    }

    public static String encodeIntArrayResponse(int[] result) {
        return encodeResponse(new RespIntArrayResult(result));
    }

    public static String encodeByteArrayResponse(byte[] result) {
        return encodeResponse(new RespByteArrayResult(result));
    }

    public static String encodeStringArrayResponse(String[] result) {
        return encodeResponse(new RespStringArrayResult(result));
    }

    public static String encodeIntegerResponse(int result) {
        return encodeResponse(new RespIntegerResult(result));
    }

    public static String encodeLongResponse(long result) {
        return encodeResponse(new RespLongResult(result));
    }

    public static String encodeBooleanResponse(boolean result) {
        return encodeResponse(new RespBooleanResult(result));
    }

    public static String encodeStringResponse(String message) {
        return encodeResponse(new RespStringResult(message));
    }

    public static String encodeVoidResponse() {
        return encodeResponse(new RespVoidResult());
    }


    /**
     * A null callback means nothing is logged and nothing is sent.
     */
    public static void errorCallback(ResponseCallback callback) {
        if (callback != null) {
            // The exception is created only to attach a stack trace to the log entry and is never
            // thrown.
            Log.e("ResponseUtil", "on error callback", new HandlerNotFoundException());
            callback.onCall(new SDKResponse(SDKResponse.Status.HANDLER_NOT_FOUND));
        }
    }

    public static String errorReturn() {
        Log.e("ResponseUtil", "on error return", new HandlerNotFoundException());
        return JSON.toJSONString(new SDKResponse(SDKResponse.Status.HANDLER_NOT_FOUND));
    }

    /**
     * It is unchecked and serves only as the log attachment in the error helpers above.
     */
    public static class HandlerNotFoundException extends RuntimeException {

        public HandlerNotFoundException() {
            super("Handler not found!");
        }
    }
}
