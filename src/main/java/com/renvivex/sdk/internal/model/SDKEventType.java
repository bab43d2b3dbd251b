package com.renvivex.sdk.internal.model;

/**
 * The event class name a callback is registered for.
 */
public class SDKEventType implements SDKParsable {
    public String eventType;

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
