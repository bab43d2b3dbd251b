package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.util.pool.SDKPoolObject;

/**
 * A pooled audio command: its type and its parameters.
 */
public class CmdAudio extends SDKPoolObject implements SDKParsable {
    public SDKAudioType type;
    public Object[] params;

    public static CmdAudio obtain(SDKAudioType type, Object... params) {
        CmdAudio cmd = poll(CmdAudio.class);
        if (cmd == null) {
            cmd = new CmdAudio();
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
