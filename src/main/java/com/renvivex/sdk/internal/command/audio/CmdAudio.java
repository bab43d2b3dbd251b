package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.command.SDKTypedCommand;

/**
 * A pooled audio command: its type and its parameters.
 */
public class CmdAudio extends SDKTypedCommand<CmdAudio, SDKAudioType> {

    public static CmdAudio obtain(SDKAudioType type, Object... params) {
        CmdAudio cmd = poll(CmdAudio.class);
        return (cmd != null ? cmd : new CmdAudio()).set(type, params);
    }
}
