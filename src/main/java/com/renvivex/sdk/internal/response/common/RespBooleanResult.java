/*
 * Wraps one boolean reply value. The no-argument constructor lets JSON decoding build it, and
 * result stays false until it is filled.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespBooleanResult implements SDKParsable {
    public boolean result;

    public RespBooleanResult() {
    }

    public RespBooleanResult(boolean result) {
        this.result = result;
    }

    public boolean getResult() {
        return result;
    }
}
