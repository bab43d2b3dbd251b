package com.renvivex.sdk.internal.command.configure;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.util.pool.SDKPoolObject;

/**
 * A pooled configure command: its type and its parameters.
 */
public class CmdConfigure extends SDKPoolObject implements SDKParsable {
    public SDKConfigureType type;
    public Object[] params;

    public static CmdConfigure obtain(SDKConfigureType type, Object... params) {
        CmdConfigure cmd = poll(CmdConfigure.class);
        if (cmd == null) {
            cmd = new CmdConfigure();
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
