/*
 * Works out which board platform the device runs on and holds constants that other code shares:
 * the log tag, the service name, debug levels and SDK version codes. getPlatform asks isDevice
 * about each known chip in a fixed order, and the first match wins. isDevice reads four identity
 * strings from system properties and Build. If none of them matches, getPlatform falls back to
 * checking whether ro.board.platform contains "rk".
 */
package android.app.smdt.util;

import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;

public class MethodUtil {
    public static final String TAG = "SMDTAPI";
    public static String SERVICENAME = "smdtserver";
    public static int DEBUG_LEVEL0 = 0;
    public static int DEBUG_LEVEL1 = 1;
    public static int DEBUG_LEVEL2 = 2;
    public static int DEBUG_LEVEL3 = 3;
    /**
     * Read once, when the class loads, from the running device. The AndroidSDK_* fields are fixed
     * version codes to compare it against.
     */
    public static int AndroidSDK = Build.VERSION.SDK_INT;
    public static int AndroidSDK_51 = Build.VERSION_CODES.LOLLIPOP_MR1;
    public static int AndroidSDK_71 = Build.VERSION_CODES.N_MR1;
    public static int AndroidSDK_8 = Build.VERSION_CODES.O;
    public static int AndroidSDK_9 = Build.VERSION_CODES.P;
    public static int AndroidSDK_10 = Build.VERSION_CODES.Q;
    public static int AndroidSDK_11 = Build.VERSION_CODES.R;
    public static int AndroidSDK_12 = Build.VERSION_CODES.S;

    /**
     * Each call reads the properties again, because the result is not cached. If a string would
     * match more than one chip, the earlier branch wins. Unlike isDevice, the final "rk" test is
     * case-sensitive, so it needs lowercase "rk" in ro.board.platform. An unset property gives ""
     * and ends in UNKNOW_PLATFORM.
     */
    public static Platform getPlatform() {
        String cpu = SystemProperties.get("ro.board.platform");
        Platform p = Platform.UNKNOW_PLATFORM;

        if (isDevice("527", "527")) {
            p = Platform.AW_527;
        } else if (isDevice("A311D", "A311D")) {
            p = Platform.AMLOGIC_A311D;
        } else if (isDevice("3288", "3288")) {
            p = Platform.RK3288;
        } else if (isDevice("3399", "3399")) {
            p = Platform.RK3399;
        } else if (isDevice("3568", "3568")) {
            p = Platform.RK3568;
        } else if (isDevice("3566", "3566")) {
            p = Platform.RK3566;
        } else if (isDevice("3588", "3588")) {
            p = Platform.RK3588;
        } else if (cpu.contains("rk")) {
            p = Platform.RK;
        }

        return p;
    }

    /**
     * Uppercases both sides and returns true when any non-empty source contains the wanted text.
     * For example, a Build.MODEL of "rk3399-board" becomes "RK3399-BOARD", which contains "3399".
     */
    private static boolean isDevice(String modelStr, String hardwareStr) {
        String ro_shimetaos_hardware = SystemProperties.get("ro.shimetaos.hardware", "");
        String ro_shimetaos_model = SystemProperties.get("ro.shimetaos.model", "");
        String hardware = Build.HARDWARE;
        String model = Build.MODEL;

        modelStr = modelStr.toUpperCase();
        hardwareStr = hardwareStr.toUpperCase();
        ro_shimetaos_hardware = ro_shimetaos_hardware.toUpperCase();
        ro_shimetaos_model = ro_shimetaos_model.toUpperCase();
        hardware = hardware.toUpperCase();
        model = model.toUpperCase();

        return (!TextUtils.isEmpty(ro_shimetaos_hardware) && ro_shimetaos_hardware.contains(hardwareStr)) ||
                (!TextUtils.isEmpty(ro_shimetaos_model) && ro_shimetaos_model.contains(modelStr)) ||
                (!TextUtils.isEmpty(hardware) && hardware.contains(hardwareStr)) ||
                (!TextUtils.isEmpty(model) && model.contains(modelStr));
    }

    public enum Platform {
        UNKNOW_PLATFORM, RK, RK3288, RK3399, RK3568, RK3566, RK3588, AMLOGIC_A311D, AW_527
    }
}
