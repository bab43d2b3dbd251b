package com.renvivex.sdk.internal.model;

interface ISDKService {
    String getToken(String packageName, String extra);
    String sendMessage(String token, String request);
    void postMessage(String token, String request, LibMcuCallback callback);
    void registerCallback(String token, String eventType, LibMcuCallback callback);
    void unregisterCallback(String token, String eventType, LibMcuCallback callback);
}
