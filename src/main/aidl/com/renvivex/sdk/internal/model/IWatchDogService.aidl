package com.renvivex.sdk.internal.model;

interface IWatchDogService {
    void bindWatchDog(IBinder client, String packageName);
    void unbindWatchDog(String packageName);
}
