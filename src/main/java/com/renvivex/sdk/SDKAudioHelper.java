package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.audio.CmdAudio;
import com.renvivex.sdk.internal.command.audio.SDKAudioType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.util.ParseUtil;

/**
 * Shared instance; each call sends one command through OpenSDK and decodes the reply.
 */
public class SDKAudioHelper {
    public static final SDKAudioHelper I = new SDKAudioHelper();

    public boolean setVolume(int volume) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdAudio.obtain(SDKAudioType.SET_VOLUME, volume));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * @param isMute     静音或者取消静音
     * @param isShowTips 是否显示提示
     */
    public boolean setMute(boolean isMute, boolean isShowTips) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdAudio.obtain(SDKAudioType.SET_MUTE, isMute, isShowTips));
        return ParseUtil.decodeBooleanResponse(response);
    }
}
