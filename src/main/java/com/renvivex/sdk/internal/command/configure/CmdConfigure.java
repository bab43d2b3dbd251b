package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.command.SDKTypedCommand;

/**
 * A pooled configure command: its type and its parameters.
 */
public class CmdConfigure extends SDKTypedCommand<CmdConfigure, SDKConfigureType> {

    public static CmdConfigure obtain(SDKConfigureType type, Object... params) {
        CmdConfigure cmd = poll(CmdConfigure.class);
        return (cmd != null ? cmd : new CmdConfigure()).set(type, params);
    }
}
