/*
 * Wraps one long reply value, defaulting to 0; getRunningTime reads its field.
 */
package com.renvivex.sdk.internal.response.common;

import com.renvivex.sdk.internal.model.SDKParsable;

public class RespLongResult implements SDKParsable {
    public long result;

    public RespLongResult() {
    }

    public RespLongResult(long result) {
        this.result = result;
    }
}
