package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.util.pool.SDKPoolObject;

/**
 * A pooled picture command: its type and its parameters.
 */
public class CmdPicture extends SDKPoolObject implements SDKParsable {
    public SDKPictureType type;
    public Object[] params;

    public static CmdPicture obtain(SDKPictureType type, Object... params) {
        CmdPicture cmd = poll(CmdPicture.class);
        if (cmd == null) {
            cmd = new CmdPicture();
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
