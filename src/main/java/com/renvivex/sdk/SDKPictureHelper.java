/*
 * Sets and reads the backlight level through the SDK service. setBackLight sends the value as the
 * only parameter and drops the reply. getBackLight decodes an int from the reply with ParseUtil.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.picture.CmdPicture;
import com.renvivex.sdk.internal.command.picture.SDKPictureType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.util.ParseUtil;

/**
 * Shared instance; each call sends one command through OpenSDK and decodes the reply.
 */
public class SDKPictureHelper {
    public static final SDKPictureHelper I = new SDKPictureHelper();

    public void setBackLight(int backLight) {
        OpenSDK.getInstance().sendCommand(CmdPicture.obtain(SDKPictureType.SET_BACK_LIGHT, backLight));
    }

    public int getBackLight() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdPicture.obtain(SDKPictureType.GET_BACK_LIGHT));
        return ParseUtil.decodeIntResponse(response);
    }
}
