package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.command.SDKTypedCommand;

/**
 * A pooled system command: its type and its parameters.
 */
public class CmdSystem extends SDKTypedCommand<CmdSystem, SDKSystemType> {

    public static CmdSystem obtain(SDKSystemType type, Object... params) {
        CmdSystem cmd = poll(CmdSystem.class);
        return (cmd != null ? cmd : new CmdSystem()).set(type, params);
    }
}
