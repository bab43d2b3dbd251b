package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.util.pool.SDKPoolObject;

/**
 * A pooled device command: its type and its parameters.
 */
public class CmdDevice extends SDKPoolObject implements SDKParsable {
    public SDKDeviceType type;
    public Object[] params;

    public static CmdDevice obtain(SDKDeviceType type, Object... params) {
        CmdDevice cmd = poll(CmdDevice.class);
        if (cmd == null) {
            cmd = new CmdDevice();
        }
        cmd.type = type;
        cmd.params = params;
        return cmd;
    }

    @Override
    protected void clear() {
        type = null;
        params = null;
    }
}
