package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.command.SDKTypedCommand;

/**
 * A pooled picture command: its type and its parameters.
 */
public class CmdPicture extends SDKTypedCommand<CmdPicture, SDKPictureType> {

    public static CmdPicture obtain(SDKPictureType type, Object... params) {
        CmdPicture cmd = poll(CmdPicture.class);
        return (cmd != null ? cmd : new CmdPicture()).set(type, params);
    }
}
