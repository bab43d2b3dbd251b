package com.renvivex.sdk.pcremote;

interface IPCRemoteSp20Callback {
    void onHandleSp20Command(in byte[] commandData);
}
