/*
 * Listener handed raw SP20 command bytes to act on.
 */
package com.renvivex.sdk.pcremotesp20;

/**
 * SP20命令回调
 */
public interface ISDKPcRemoteSp20CommandCallback {
    void onHandleSp20Command(byte[] commandData);
}
