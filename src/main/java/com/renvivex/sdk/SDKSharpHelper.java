/*
 * Implements ISDKSharpHelper by sending CmdSharp commands, each chosen by an SDKSharpType value,
 * synchronously through OpenSDK. Getters decode an int or a boolean from the reply. Setters pass
 * the given int as the command argument and return the decoded boolean. No state is kept apart
 * from the shared instance.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.interfaces.ISDKSharpHelper;
import com.renvivex.sdk.internal.command.sharp.CmdSharp;
import com.renvivex.sdk.internal.command.sharp.SDKSharpType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.util.ParseUtil;

public class SDKSharpHelper implements ISDKSharpHelper {
    public static final SDKSharpHelper I = new SDKSharpHelper();

    @Override
    public int getAdminPasswordState() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSharp.obtain(SDKSharpType.GET_ADMIN_PASSWORD_STATE));
        return ParseUtil.decodeIntResponse(response);
    }

    @Override
    public boolean setAdminPasswordState(int setValue) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSharp.obtain(SDKSharpType.SET_ADMIN_PASSWORD_STATE, setValue));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public int getModelType() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSharp.obtain(SDKSharpType.GET_MODEL_TYPE));
        return ParseUtil.decodeIntResponse(response);
    }

    @Override
    public boolean isAutoDimmingMode() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSharp.obtain(SDKSharpType.GET_AUTO_DIMMING_MODE));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public int getSynappxSetting() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSharp.obtain(SDKSharpType.GET_SYNAPPX_SETTING));
        return ParseUtil.decodeIntResponse(response);
    }

    @Override
    public boolean setSynappxSetting(int setValue) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSharp.obtain(SDKSharpType.SET_SYNAPPX_SETTING, setValue));
        return ParseUtil.decodeBooleanResponse(response);
    }

    @Override
    public int getSynappxInput() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSharp.obtain(SDKSharpType.GET_SYNAPPX_INPUT));
        return ParseUtil.decodeIntResponse(response);
    }

    @Override
    public boolean setSynappxInput(int setValue) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSharp.obtain(SDKSharpType.SET_SYNAPPX_INPUT, setValue));
        return ParseUtil.decodeBooleanResponse(response);
    }
}
