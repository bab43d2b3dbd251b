/*
 * Forwards property reads to the hidden android.os.SystemProperties and returns def when the key
 * is unset.
 */
package com.renvivex.sdk.util;

import android.os.SystemProperties;

/**
 * Reads Android system properties.
 */
public class SystemPropertiesInternal {
    public static String get(String key, String def) {
        return SystemProperties.get(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return SystemProperties.getBoolean(key, def);
    }
}
