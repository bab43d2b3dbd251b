package com.renvivex.sdk.internal.command.media;

import com.renvivex.sdk.internal.command.SDKTypedCommand;

/**
 * A pooled media command: its type and its parameters.
 */
public class CmdMedia extends SDKTypedCommand<CmdMedia, SDKMediaType> {

    public static CmdMedia obtain(SDKMediaType type, Object... params) {
        CmdMedia cmd = poll(CmdMedia.class);
        return (cmd != null ? cmd : new CmdMedia()).set(type, params);
    }
}
