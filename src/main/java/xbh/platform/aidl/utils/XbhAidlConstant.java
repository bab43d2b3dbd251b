/*
 * Central string and flag constants shared by the platform code: package, service and activity
 * names to target, broadcast action and extra keys, system property keys for lock settings, and
 * single-bit lock flags. No logic or state lives here; other code reads these values so that
 * senders and receivers agree on the same strings.
 */
package xbh.platform.aidl.utils;

public class XbhAidlConstant {
    // 包名
    public static final String PACKAGE_NAME_KEYGUARD = "com.talrarex.keyguard";
    /**
     * Package names used to address or match the system apps they name.
     */
    public static final String PACKAGE_NAME_SYSTEM_SETTING = "com.talrarex.jyjsetting";
    public static final String PACKAGE_NAME_NAVISETTING = "com.talrarex.navisetting";
    public static final String PACKAGE_NAME_SYSTEM_WELCOME = "com.talrarex.welcome";
    public static final String PACKAGE_NAME_FILE_MANAGER = "com.talrarex.filemanager";
    public static final String PACKAGE_NAME_ESHARE = "com.ecloud.eshare.server";
    public static final String PACKAGE_NAME_RECORDER = "com.talrarex.recorder";
    public static final String PACKAGE_NAME_WHITEBOARD = "com.talrarex.whiteboard";

    // 服务
    public static final String SERVICE_NAME_KEYGUARD = "com.talrarex.keyguard.service.KeyguardService";
    /**
     * Fully qualified service class names, for use together with the matching package names above
     * when binding or starting a service explicitly.
     */
    public static final String SERVICE_NAME_RECORDER = "com.talrarex.recorder.RecorderService";
    public static final String SERVICE_NAME_NOTE = "com.talrarex.whiteboard.annotation.service.SuspendService";


    /**
     * Broadcast actions for lock and unlock; the sender and receiver must use the exact same
     * string for delivery to match.
     */
    public static final String ACTION_SCREEN_LOCK_STATUS_LOCK = "com.talrarex.screenLock.STATUS_LOCK";
    public static final String ACTION_SCREEN_LOCK_STATUS_UNLOCK = "com.talrarex.screenLock.STATUS_UNLOCK";

    public static final String ACTION_NAVI_POWER_OFF = "com.talrarex.action.NAVI_POWER_OFF";

    public static final String ACTIVITY_NAME_SYSTEM_SETTING = "com.talrarex.jyjsetting.mainsetting.view.MainActivity";

    public static final String ACTIVITY_NAME_WHITEBOARD = "com.talrarex.whiteboard.main.view.DrawBoardActivity";

    /**
     * System property keys; the "persist." prefix makes Android keep their values across reboots,
     * and each "once" key pairs with the lock key of the same kind.
     */
    public static final String FLAG_LOCK_MULTISCREEN_PROPERTY = "persist.sys.multiscreenlock.value";
    public static final String FLAG_LOCK_MULTISCREEN_ONCE_PROPERTY = "persist.sys.oncemultiscreenlock.value";
    public static final String FLAG_LOCK_MENU_PROPERTY = "persist.sys.menulock.value";
    public static final String FLAG_LOCK_MENU_ONCE_PROPERTY = "persist.sys.oncemenulock.value";
    public static final String FLAG_LOCK_IR_ONCE_PROPERTY = "persist.sys.onceirlock.value";
    public static final String FLAG_LOCK_KEYPAD_PROPERTY = "persist.product.childLock.keypad";
    public static final String FLAG_LOCK_KEYPAD_ONCE_PROPERTY = "persist.product.oncechildLock.keypad";
    public static final String FLAG_LOCK_PASSWORD_PROPERTY = "persist.sys.password.value";


    /**
     * Each lock flag occupies its own bit, so flags combine with bitwise OR and are tested with
     * AND, e.g. FLAG_LOCK_ANDROID_TOUCH | FLAG_LOCK_IR = 0x01 | 0x04 = 0x05.
     */
    public static final int FLAG_LOCK_ANDROID_TOUCH = 0x01;
    public static final int FLAG_LOCK_SOURCE_TOUCH = 0x01 << 1;
    public static final int FLAG_LOCK_IR = 0x01 << 2;
    public static final int FLAG_LOCK_KEYPAD = 0x01 << 3;
    public static final int FLAG_LOCK_KEYBOARD = 0x01 << 4;
    /**
     * The highest bit used is 0x20; any new flag needs the next unused shift to avoid overlapping
     * an existing bit.
     */
    public static final int FLAG_LOCK_SCREEN_FREEZE = 0x01 << 5;

    /**
     * 背光亮度变化
     */
    public static final String ACTION_SWITCH_BACKLIGHT_MODE = "xbh.intent.action.SWITCH_BACKLIGHT_MODE";
    /**
     * Intent extra key sent alongside ACTION_SWITCH_BACKLIGHT_MODE.
     */
    public static final String EXTRA_BACKLIGHT_MODE = "xbh.intent.extra.BACKLIGHT_MODE";

    /**
     * 打开节能模式
     */
    public static final String ACTION_OPEN_ENERGY_SAVING_MODE = "xbh.intent.action.OPEN_ENERGY_SAVING_MODE";

    /**
     * 打开最近任务
     */
    public static final String ACTION_RECENT_TASK = "com.talrarex.action.RECENT_TASK";
}
