/*
 * JSON helpers built on fastjson for the SDK's response objects. decodeJSON with an SDKResponse
 * returns a default-constructed object instead of null when the response is absent, unsuccessful
 * or parses to null. The typed decode*Response methods unwrap the result field of their response
 * wrapper class, falling back to null, false or -1 when the response itself is null.
 */
package com.renvivex.sdk.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespBooleanResult;
import com.renvivex.sdk.internal.response.common.RespIntArrayResult;
import com.renvivex.sdk.internal.response.common.RespIntegerResult;
import com.renvivex.sdk.internal.response.common.RespStringResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ParseUtil {

    public static String getClassName(SDKParsable object) {
        return object.getClass().getName();
    }

    public static String encodeJSON(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T decodeJSON(String jsonString, Class<T> clazz) {
        // A null or empty string returns null without calling the parser.
        return TextUtils.isEmpty(jsonString) ? null : JSON.parseObject(jsonString, clazz);
    }

    public static <T> T decodeJSON(SDKResponse response, Class<T> clazz) {
        T t = null;
        if (response == null) {
            // A null response, a non-SUCCESS status and a null parse each fall back to
            // createInstance. The result is null only if that reflection fails too; malformed JSON
            // is not caught here.
            t = createInstance(clazz);
        } else if (response.getStatus() != SDKResponse.Status.SUCCESS) {
            RLog.e("ParseUtil", "Response error! [ " + response.getStatus() + " ]");
            t = createInstance(clazz);
        } else if (null == (t = (JSON.parseObject(response.getParamsJson(), clazz)))) {
            t = createInstance(clazz);
        }

        return t;
    }

    /**
     * Uses the declared no-arg constructor, and setAccessible lets private ones be called. Each
     * reflection failure listed is logged and turns into a null result.
     */
    private static <T> T createInstance(Class<T> clazz) {
        T t = null;

        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            if (null != constructor) {
                constructor.setAccessible(true);
                t = constructor.newInstance();
            }
        } catch (IllegalAccessException e) {
            RLog.e("ParseUtil", e);
        } catch (NoSuchMethodException e) {
            RLog.e("ParseUtil", e);
        } catch (InvocationTargetException e) {
            RLog.e("ParseUtil", e);
        } catch (InstantiationException e) {
            RLog.e("ParseUtil", e);
        }

        return t;
    }

    public static String decodeStringResponse(SDKResponse response) {
        String result = null;
        if (null != response) {
            // A non-null but unsuccessful response still yields a default-constructed wrapper, so
            // the value comes from that wrapper's defaults.
            RespStringResult respStringResult = decodeJSON(response, RespStringResult.class);
            if (respStringResult != null) {
                result = respStringResult.getResult();
            }
        }
        return result;
    }

    public static boolean decodeBooleanResponse(SDKResponse response) {
        boolean result = false;
        if (null != response) {
            RespBooleanResult booleanResult = decodeJSON(response, RespBooleanResult.class);
            if (booleanResult != null) {
                // With a failed response this reads the default wrapper, so the value is whatever
                // that object starts with.
                result = booleanResult.getResult();
            }
        }
        return result;
    }

    public static int decodeIntResponse(SDKResponse response) {
        // -1 is returned only for a null response or a failed createInstance; an unsuccessful
        // response returns the default wrapper's field.
        int result = -1;
        if (null != response) {
            RespIntegerResult intResult = decodeJSON(response, RespIntegerResult.class);
            if (null != intResult) {
                result = intResult.result;
            }
        }
        return result;
    }

    public static int[] decodeIntArrayResponse(SDKResponse response) {
        // Null for a null response; otherwise the wrapper's array, which may itself be null.
        int[] result = null;
        if (null != response) {
            RespIntArrayResult intResult = decodeJSON(response, RespIntArrayResult.class);
            if (null != intResult) {
                result = intResult.result;
            }
        }
        return result;
    }
}
