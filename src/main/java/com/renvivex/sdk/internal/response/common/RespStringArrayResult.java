/*
 * Wraps one String-array reply value; result stays null when built without an argument.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespStringArrayResult implements SDKParsable {
    public String[] result;

    public RespStringArrayResult() {
    }

    public RespStringArrayResult(String[] result) {
        this.result = result;
    }
}
