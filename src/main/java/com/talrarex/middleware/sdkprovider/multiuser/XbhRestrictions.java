/*
 * Defines the restriction key constants and, when the class loads, builds two lookup tables from
 * them by reflection. Fields marked @CustomRestriction go into one map and fields marked
 * @SystemRestriction into the other. Each map is keyed by the constant's string value, with the
 * annotation's description as the value. The query methods only read these maps, so a new key
 * becomes known to them once an annotated constant is declared here. XbhRestrictionConfig calls
 * getRestrictionDesc to label each config.
 */
package com.talrarex.middleware.sdkprovider.multiuser;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talrarex.middleware.sdkprovider.multiuser.annotation.CustomRestriction;
import com.talrarex.middleware.sdkprovider.multiuser.annotation.SystemRestriction;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 判断是否是系统权限
 */
public class XbhRestrictions {

    /**
     * Both maps are filled only by the static initializer below and only read after that. Keys are
     * restriction strings and values are descriptions.
     */
    private static final HashMap<String, String> CUS_RESTRICTIONS = new HashMap<>();
    private static final HashMap<String, String> SYS_RESTRICTIONS = new HashMap<>();

    // 通过字段上的注解收集权限及其描述
    static {
        // getDeclaredFields also returns the two map fields, but they carry no annotations and are
        // skipped. The order of the returned fields is unspecified. If two annotated constants
        // shared a value, which description stays in the map would not be fixed.
        Field[] fields = XbhRestrictions.class.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            SystemRestriction sysRestriction = field.getAnnotation(SystemRestriction.class);
            if (sysRestriction != null) {
                try {
                    // The constants can be read here although they are declared after this block.
                    // Static final String fields with literal initializers are constant variables,
                    // so they get their values before static initializers run. A constant given a
                    // non-constant initializer would still be null at this point. The argument to
                    // get is ignored for static fields, and the cast requires every annotated
                    // field to be a String.
                    SYS_RESTRICTIONS.put((String) field.get(XbhRestrictions.class), sysRestriction.description());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // This check is separate from the system one, so a field with both annotations would
            // be registered in both maps.
            CustomRestriction cusRestriction = field.getAnnotation(CustomRestriction.class);
            if (cusRestriction != null) {
                try {
                    CUS_RESTRICTIONS.put((String) field.get(XbhRestrictions.class), cusRestriction.description());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Prints both tables to standard output once, when the class is initialised.
        System.out.println("xbh_Restrictions: SYS_RESTRICTIONS:" + SYS_RESTRICTIONS.toString());
        System.out.println("xbh_Restrictions: CUS_RESTRICTIONS:" + CUS_RESTRICTIONS.toString());
    }

    //---------------自定义的权限

    @CustomRestriction(description = "不允许显示关于页面")
    public static final String DISALLOW_ABOUT_DEVICE = "no_about_device";
    @CustomRestriction(description = "不允许配置声音设置")
    public static final String DISALLOW_CONFIG_AUDIO = "no_config_audio";
    @CustomRestriction(description = "不允许配置显示设置")
    public static final String DISALLOW_CONFIG_DISPLAY = "no_config_display";
    @CustomRestriction(description = "不允许配置麦克风设置")
    public static final String DISALLOW_CONFIG_MICROPHONE = "no_config_microphone";
    @CustomRestriction(description = "不允许配置手势交互")
    public static final String DISALLOW_CONFIG_GESTURE = "no_config_gesture";
    @CustomRestriction(description = "不允许配置锁屏设置")
    public static final String DISALLOW_CONFIG_SCREEN_LOCK = "no_config_screen_lock";
    @CustomRestriction(description = "不允许配置个性化设置")
    public static final String DISALLOW_CONFIG_PERSONALIZATION = "no_config_personalization";
    @CustomRestriction(description = "不允许配置以太网")
    public static final String DISALLOW_CONFIG_ETHERNET = "no_config_ethernet";
    @CustomRestriction(description = "不允许配置高级网络设置")
    public static final String DISALLOW_CONFIG_ADVANCE_NETWORK = "no_config_advance_network";
    @CustomRestriction(description = "不允许配置电源状态")
    public static final String DISALLOW_CONFIG_POWER_STATE = "no_config_power_state";
    @CustomRestriction(description = "不允许配置罗盘设置")
    public static final String DISALLOW_CONFIG_FLOATING_BALL = "no_config_floating_ball";
    @CustomRestriction(description = "不允许配置U盘锁屏/解锁")
    public static final String DISALLOW_CONFIG_USB_LOCK_SCREEN = "no_config_usb_lock_screen";
    @CustomRestriction(description = "不允许配置系统安全设置")
    public static final String DISALLOW_CONFIG_SYSTEM_SECURITY = "no_config_system_security";
    @CustomRestriction(description = "不允许配置系统更新")
    public static final String DISALLOW_CONFIG_SYSTEM_UPDATE = "no_config_system_update";
    @CustomRestriction(description = "不允许配置录屏设置")
    public static final String DISALLOW_CONFIG_SCREEN_RECORDER = "no_config_screen_recorder";
    @CustomRestriction(description = "不允许配置摄像头")
    public static final String DISALLOW_CONFIG_CAMERA = "no_config_camera";
    @CustomRestriction(description = "不允许配置打印服务")
    public static final String DISALLOW_CONFIG_PRINTING = "no_config_printing";
    @CustomRestriction(description = "不允许修改设备名称")
    public static final String DISALLOW_MODIFY_DEVICE_NAME = "no_modify_device_name";
    @CustomRestriction(description = "不允许显示网络状态")
    public static final String DISALLOW_NETWORK_STATUS = "no_network_status";
    @CustomRestriction(description = "不允许配置通道设置")
    public static final String DISALLOW_CONFIG_CHANNEL = "no_config_channel";
    @CustomRestriction(description = "不允许配置U盘访问")
    public static final String DISALLOW_CONFIG_USB_ACCESS = "no_config_usb_access";
    @CustomRestriction(description = "不允许安装未知来源APP")
    public static final String DISALLOW_INSTALL_UNKNOWN_SOURCES = "no_install_unknown_sources";
    @CustomRestriction(description = "不允许用户管理")
    public static final String DISALLOW_USER_MANAGER = "no_user_manager";

    //---------------系统的权限

    @SystemRestriction(description = "不允许配置WIFI连接")
    public static final String DISALLOW_CONFIG_WIFI = "no_config_wifi";
    @SystemRestriction(description = "不允许配置热点")
    public static final String DISALLOW_CONFIG_TETHERING = "no_config_tethering";
    @SystemRestriction(description = "不允许配置蓝牙")
    public static final String DISALLOW_CONFIG_BLUETOOTH = "no_config_bluetooth";
    @SystemRestriction(description = "不允许配置日期时间")
    public static final String DISALLOW_CONFIG_DATE_TIME = "no_config_date_time";
    @SystemRestriction(description = "不允许改变系统语言")
    public static final String DISALLOW_CONFIG_LOCALE = "no_config_locale";
    @SystemRestriction(description = "不允许重置系统")
    public static final String DISALLOW_FACTORY_RESET = "no_factory_reset";
    @SystemRestriction(description = "不允许安装APP")
    public static final String DISALLOW_INSTALL_APPS = "no_install_apps";
    @SystemRestriction(description = "不允许卸载APP")
    public static final String DISALLOW_UNINSTALL_APPS= "no_uninstall_apps";
    /**
     * This key is not the custom no_config_camera key, so the two are separate entries, and
     * isSysRestriction("no_config_camera") is false.
     */
    @SystemRestriction(description = "不允许使用摄像头")
    public static final String DISALLOW_CAMERA = "no_camera";
    @SystemRestriction(description = "不允许打印")
    public static final String DISALLOW_PRINTING = "no_printing";

    /**
     * 是自定义的权限机制
     */
    public static boolean isCusRestriction(@NonNull String restriction) {
        // Matches the exact key string. A key that is only in the system map, such as "no_camera",
        // returns false here.
        return CUS_RESTRICTIONS.containsKey(restriction);
    }

    /**
     * 是系统的权限机制
     */
    public static boolean isSysRestriction(@NonNull String restriction) {
        // Only keys collected from @SystemRestriction fields return true: "no_config_wifi" gives
        // true, "no_config_audio" gives false.
        return SYS_RESTRICTIONS.containsKey(restriction);
    }

    /**
     * 获取权限描述
     */
    public static String getRestrictionDesc(String restriction) {
        // Looks the key up in both maps. A key found in neither gives null from both lookups.
        String cusDesc = CUS_RESTRICTIONS.get(restriction);
        String sysDesc = SYS_RESTRICTIONS.get(restriction);
        // A non-empty custom description comes first; otherwise the system one is returned, which
        // may be null. For example, "no_camera" has no custom entry, so cusDesc is null and the
        // system description is returned, while "no_config_audio" returns its custom description.
        return TextUtils.isEmpty(cusDesc) ? sysDesc : cusDesc;
    }
}
