package com.renvivex.sdk.internal.command.systeminfo;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.util.pool.SDKPoolObject;

/**
 * A pooled systeminfo command: its type and its parameters.
 */
public class CmdSystemInfo extends SDKPoolObject implements SDKParsable {
    public SDKSystemInfoType type;
    public Object[] params;

    public static CmdSystemInfo obtain(SDKSystemInfoType type, Object... params) {
        CmdSystemInfo cmd = poll(CmdSystemInfo.class);
        if (cmd == null) {
            cmd = new CmdSystemInfo();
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
