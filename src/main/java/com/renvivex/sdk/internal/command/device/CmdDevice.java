package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.command.SDKTypedCommand;

/**
 * A pooled device command: its type and its parameters.
 */
public class CmdDevice extends SDKTypedCommand<CmdDevice, SDKDeviceType> {

    public static CmdDevice obtain(SDKDeviceType type, Object... params) {
        CmdDevice cmd = poll(CmdDevice.class);
        return (cmd != null ? cmd : new CmdDevice()).set(type, params);
    }
}
