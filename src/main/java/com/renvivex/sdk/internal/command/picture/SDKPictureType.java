/*
 * Command types for CmdPicture: backlight set and get.
 */
package com.renvivex.sdk.internal.command.picture;

public enum SDKPictureType {
    SET_BACK_LIGHT,
    GET_BACK_LIGHT
}
