/*
 * Wraps one String reply value. It is read through getResult or the public field, and is null by
 * default.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespStringResult implements SDKParsable {
    public String result;

    public RespStringResult() {
    }

    public RespStringResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
