package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.command.SDKTypedCommand;

/**
 * A pooled systeminfo command: its type and its parameters.
 */
public class CmdSystemInfo extends SDKTypedCommand<CmdSystemInfo, SDKSystemInfoType> {

    public static CmdSystemInfo obtain(SDKSystemInfoType type, Object... params) {
        CmdSystemInfo cmd = poll(CmdSystemInfo.class);
        return (cmd != null ? cmd : new CmdSystemInfo()).set(type, params);
    }
}
