package com.renvivex.sdk.util;

/**
 * SDK configuration read from system properties.
 */
public class ConfigUtils {
    /**
     * Whether screenshots are taken from a virtual display.
     */
    public static boolean isCaptureFromVds() {
        return SystemPropertiesInternal.getBoolean("persist.sys.capture_from_vds", false);
    }
}
