/*
 * Command types for CmdAudio: volume setting and mute toggling.
 */
package com.renvivex.sdk.internal.command.audio;

public enum SDKAudioType {
    SET_VOLUME,
    SET_MUTE
}
