/*
 * Holds shared constants: connection type labels, interface names, mode flags, GPIO and
 * power-control ids, and names of settings keys. A few key names depend on the platform, so they
 * are picked once when the class loads, from MethodUtil.getPlatform. Many numeric constants share
 * values across groups; for example, GPIO_LOW, OTG_HOST and MODE_DHCP are all 0. A number
 * therefore means something only together with the call that receives it.
 */
package android.app.smdt.util;

public class VariableUtil {
    /**
     * Java initializes static fields in the order they are written, so this line must stay above
     * STATUS_BAR through ADB_WIFI_ENABLED. If it moved below them, it would still be null when
     * their getters run, every AW_527 test would fail, and the fields would get the non-AW key
     * names.
     */
    private static MethodUtil.Platform PLATFORM = MethodUtil.getPlatform();
    public static final String CONNECT_TYPE_ETHERNET = "ETH";
    public static final String CONNECT_TYPE_WIFI = "WIFI";
    public static final String CONNECT_TYPE_MOBILE = "MOBILE";
    public static final String TYPE_WLAN = "wlan0";
    public static final String TYPE_MOBILE = "mobile";
    public static final String TYPE_ETH0 = "eth0";
    public static final String TYPE_ETH1 = "eth1";

    public static final int UNINSTALL_LIST = 0;
    public static final int INSTALL_LIST = 1;
    /**
     * Wiegand formats are coded 1 and 2, not by their bit counts 26 and 34.
     */
    public static final int WIEGAND_26 = 1;
    public static final int WIEGAND_34 = 2;
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;
    public static final int CAMERA_ROTATION_FOLLOW = 0;
    public static final int CAMERA_ROTATION_LOCK = 1;
    public static final int WHITE_LIST = 1;
    public static final int BLACK_LIST = 0;
    public static final int MODE_DHCP = 0;
    public static final int MODE_STATIC = 1;
    public static final int ADB_USB = 0;
    public static final int ADB_NETWORK = 1;
    /**
     * Log categories run from 1 to 11, and LOG_ONLY_ONE takes 0, so it does not clash with any of
     * them.
     */
    public static final int LOG_KERNEL = 1;
    public static final int LOG_ANDROID = 2;
    public static final int LOG_MEDIA = 3;
    public static final int LOG_RADIO = 4;
    public static final int LOG_PROP = 5;
    public static final int LOG_CONFIG = 6;
    public static final int LOG_MISC = 7;
    public static final int LOG_APP = 8;
    public static final int LOG_MCU = 9;
    public static final int LOG_EVENT = 10;
    public static final int LOG_CRASH = 11;
    public static final int LOG_ONLY_ONE = 0;
    public static final int GPIO_LOW = 0;
    public static final int GPIO_HIGH = 1;
    public static final int GPIO_IN = 0;
    public static final int GPIO_OUT = 1;
    public static final int OTG_HOST = 0;
    public static final int OTG_DEVICE = 1;
    public static final int OTG_AUTO = 2;
    public static final int PARTITION_EMMC = 0;
    public static final int PARTITION_EEPROM = 1;
    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_WPA = 2;

    /**
     * This group (11 to 19), together with the ids from 3 to 10 further down, forms one numbering
     * of hardware control ids. No two of them share a value, so a new id needs a number not yet
     * used.
     */
    public static final int LAN_POWER = 11;
    public static final int LAN_RESET = 12;
    public static final int SD_POWER = 13;
    public static final int SD_RESET = 14;
    public static final int TP_POWER = 15;
    public static final int TP_RESET = 16;
    public static final int GBE_RESET = 17;
    public static final int EDP_POWER = 18;
    public static final int FAN_POWER = 19;

    public static final int WIFI_POWER = 3;
    public static final int WIFI_RESET = 4;
    /**
     * LED_CONTROL appears to go with the LED_* colour names just below.
     */
    public static final int LED_CONTROL = 5;

    public static final String LED_GREEN = "LED_GREEN";
    public static final String LED_RED = "LED_RED";
    public static final String LED_WHITE = "LED_WHITE";
    public static final int SPEAK_POWER = 6;
    public static final int LVDS_POWER = 7;
    public static final int LVDS_RESET = 8;
    public static final int MOBILE_POWER = 9;
    public static final int MOBILE_RESET = 10;

    /**
     * 背光
     */
    public static final String SCREEN_BRIGHTNESS = "screen_brightness";
    public static final String SCREEN_BRIGHTNESS_1 = "screen_brightness_1";
    public static final String SCREEN_BRIGHTNESS_2 = "screen_brightness_2";

    /**
     * 系统标志
     */
    public static String STATUS_BAR = getStatusBar();
    public static String NAVIGATION_BAR = getNavigationBar();
    public static String GESTURE_BAR = getGestureBar();
    public static String STATUS_BAR_DRAG_ENABLE = getStatusBarDrag();
    public static final String ADB_WIFI_ENABLED = getADBWifiEnable();

    public static final String PCBA_CLOUD_SERVICE = "pcba_cloud_service";

    /**
     * On AW_527 this gives "status_bar_enabled"; every other platform gets "smdt_status_bar_show".
     */
    private static String getStatusBar() {
        return (PLATFORM == MethodUtil.Platform.AW_527) ? "status_bar_enabled" : "smdt_status_bar_show";
    }

    private static String getNavigationBar() {
        return (PLATFORM == MethodUtil.Platform.AW_527) ? "navigation_bar_enabled" : "smdt_navigation_bar_show";
    }

    private static String getGestureBar() {
        if (PLATFORM == MethodUtil.Platform.AW_527) {
            return "pullup_to_show_navigation_bar_enabled";
        } else {
            // Only RK3288 on SDK 22 (LOLLIPOP_MR1) gets the older key. RK3288 on SDK 25, like any
            // other non-AW board, gets "gestures_call_systemui".
            if (PLATFORM == MethodUtil.Platform.RK3288 && MethodUtil.AndroidSDK == MethodUtil.AndroidSDK_51) {
                return "gestures_statusbar";
            } else {
                return "gestures_call_systemui";
            }
        }
    }

    private static String getStatusBarDrag() {
        return (PLATFORM == MethodUtil.Platform.AW_527) ? "pulldown_menu_enabled" : "statusbar_drag_enable";
    }

    private static String getADBWifiEnable() {
        // Only AW_527 has a key name here; every other platform gets an empty string, so callers
        // cannot treat the value as a valid key there.
        return (PLATFORM == MethodUtil.Platform.AW_527) ? "adb_wifi_enabled" : "";
    }
}
