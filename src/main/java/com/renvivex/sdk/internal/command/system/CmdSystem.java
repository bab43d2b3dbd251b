package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.util.pool.SDKPoolObject;

/**
 * A pooled system command: its type and its parameters.
 */
public class CmdSystem extends SDKPoolObject implements SDKParsable {
    public SDKSystemType type;
    public Object[] params;

    public static CmdSystem obtain(SDKSystemType type, Object... params) {
        CmdSystem cmd = poll(CmdSystem.class);
        if (cmd == null) {
            cmd = new CmdSystem();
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
