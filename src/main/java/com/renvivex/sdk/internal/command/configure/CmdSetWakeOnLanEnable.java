/*
 * Request carrying the isEnable flag as its only field, set once.
 */
package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdSetWakeOnLanEnable implements SDKParsable {
    public boolean isEnable;

    public CmdSetWakeOnLanEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }
}
