package com.renvivex.sdk.util;

/**
 * Platform facts read from system properties.
 */
public class PlatformUtils {
    /**
     * Whether SDKService publishes its binders as system services (ServiceManager); otherwise they
     * are had from the mcuservice's SERVICE_MANAGER binding. True unless the device says otherwise.
     */
    public static boolean isOpenSdkSystemService() {
        return isOpenSdkSystemService(true);
    }

    public static boolean isOpenSdkSystemService(boolean def) {
        return SystemPropertiesInternal.getBoolean("ro.opensdk.system_service", def);
    }

    public static boolean isMLGChip() {
        return SystemPropertiesInternal.get("ro.board.platform", "").startsWith("mlg");
    }
}
