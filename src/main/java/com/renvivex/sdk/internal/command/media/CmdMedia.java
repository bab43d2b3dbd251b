package com.renvivex.sdk.internal.command.media;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.util.pool.SDKPoolObject;

/**
 * A pooled media command: its type and its parameters.
 */
public class CmdMedia extends SDKPoolObject implements SDKParsable {
    public SDKMediaType type;
    public Object[] params;

    public static CmdMedia obtain(SDKMediaType type, Object... params) {
        CmdMedia cmd = poll(CmdMedia.class);
        if (cmd == null) {
            cmd = new CmdMedia();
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
