package com.renvivex.sdk.internal.model;

/**
 * Marks an object that crosses the binder as JSON (commands, responses, models).
 */
public interface SDKParsable {
}
