/*
 * Wraps the platform database AIDL interface to read and write typed provider values and system
 * properties, and fans remote config-change callbacks out to local listeners. Typed provider calls
 * pass the enum constant's name() as the key. Getters send the caller's default to the remote side
 * and keep it if a RemoteException occurs; setters report false in that case. One shared
 * IConfigListener stub is registered remotely for a key when its first local listener arrives and
 * unregistered when the last one leaves, with mListenerMap holding the key-to-listeners table used
 * by both registration and dispatch. EnumProperties values are mapped to property key strings by a
 * switch, and an unmapped value gives an empty key, so its overloads return false or null without
 * calling the remote side.
 */
package com.talrarex.sdk4.database;

import android.os.RemoteException;
import android.text.TextUtils;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumBooleanProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumFloatProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumIntegerProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.middleware.sdkprovider.systemproperties.EnumProperties;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IConfigListener;

public final class DatabaseHelper {
    private static final String TAG = "XBH-SDK-" + DatabaseHelper.class.getSimpleName();

    /**
     * Maps a provider key (an enum name) to its local listeners. A key is present from a
     * successful remote registration until its list empties on unregister. CopyOnWriteArrayList
     * lets the dispatch loops iterate while another thread adds or removes listeners, without
     * ConcurrentModificationException.
     */
    private Map<String, List<ConfigDataChangeListener>> mListenerMap = new ConcurrentHashMap<>();

    /**
     * One stub instance serves every key, so the remote side identifies the changed item only by
     * the key argument. Incoming binder calls run on binder threads, not the caller's thread, so
     * listeners are invoked on those threads.
     */
    private IConfigListener.Stub mConfigListener = new IConfigListener.Stub() {
        @Override
        public void onBooleanChange(String key, boolean value) throws RemoteException {
            // With no list or an empty list for the key, for example after the last listener was
            // removed, the change is dropped. A listener that throws a runtime exception stops
            // delivery to the listeners after it in the list.
            List<ConfigDataChangeListener> ls = mListenerMap.get(key);
            if (ls != null && ls.size() > 0) {
                for (ConfigDataChangeListener l : ls) {
                    l.onBooleanChange(key, value);
                }
            }
        }

        @Override
        public void onFloatChange(String key, float value) throws RemoteException {
            List<ConfigDataChangeListener> ls = mListenerMap.get(key);
            if (ls != null && ls.size() > 0) {
                for (ConfigDataChangeListener l : ls) {
                    l.onFloatChange(key, value);
                }
            }
        }

        @Override
        public void onIntChange(String key, int value) throws RemoteException {
            List<ConfigDataChangeListener> ls = mListenerMap.get(key);
            if (ls != null && ls.size() > 0) {
                for (ConfigDataChangeListener l : ls) {
                    l.onIntChange(key, value);
                }
            }
        }

        @Override
        public void onStringChange(String key, String value) throws RemoteException {
            List<ConfigDataChangeListener> ls = mListenerMap.get(key);
            if (ls != null && ls.size() > 0) {
                for (ConfigDataChangeListener l : ls) {
                    l.onStringChange(key, value);
                }
            }
        }
    };

    /**
     * 设置Provider bool 类型数据
     *
     * @param func bool函数名
     * @return true 成功 false 失败
     */
    public boolean setBooleanDataFromProvider(EnumBooleanProvider func, boolean val) {
        // Stays false if the remote call throws; otherwise it is whatever the remote side reports.
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByBool(func.name(), val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取Provider bool 类型数据
     * @param func bool函数名
     */
    public boolean getBooleanDataFromProvider(EnumBooleanProvider func, boolean val) {
        // val serves twice: as the default the remote side may return, and as the local result if
        // the remote call fails.
        boolean result = val;
        try {
            result = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByBool(func.name(), val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置Provider float 类型数据
     *
     * @param func float函数名
     * @return true 成功 false 失败
     */
    public boolean setFloatDataFromProvider(EnumFloatProvider func, float val) {
        boolean result = false;
        try {
            // The key is the enum constant's name(), the same string used to register listeners
            // for it.
            result = XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByFloat(func.name(), val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取Provider float 类型数据
     * @param func float函数名
     */
    public float getFloatDataFromProvider(EnumFloatProvider func, float val) {
        // As with the boolean getter, val is both the remote default and the local fallback.
        float result = val;
        try {
            result = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByFloat(func.name(), val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置Provider int 类型数据
     *
     * @param func int函数名
     * @return true 成功 false 失败
     */
    public boolean setIntDataFromProvider(EnumIntegerProvider func, int val) {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByInt(func.name(), val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取Provider int 类型数据
     * @param func int函数名
     */
    public int getIntDataFromProvider(EnumIntegerProvider func, int val) {
        // If the remote call fails, the caller's default val is returned unchanged.
        int result = val;
        try {
            result = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByInt(func.name(), val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置Provider String 类型数据
     *
     * @param func String函数名
     * @return true 成功 false 失败
     */
    public boolean setStringDataFromProvider(EnumStringProvider func, String val) {
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByString(func.name(), val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取Provider String 类型数据
     * @param func String函数名
     */
    public String getStringDataFromProvider(EnumStringProvider func) {
        // result is still null when passed, so null is the remote default, and null is returned if
        // the call fails.
        String result = null;
        try {
            result = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByString(func.name(), result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取Provider String 类型数据
     * @param func String函数名
     */
    public String getStringDataFromProvider(EnumStringProvider func, String val) {
        // Same as the single-argument overload but with a caller-chosen default, returned
        // unchanged on failure.
        String result = val;
        try {
            result = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByString(func.name(), val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Synchronized together with unRegisterConfigListener, so two threads cannot both see no list
     * for a key and register it remotely twice. The remote registration comes first; if it throws,
     * nothing is stored and false is returned, so a later call retries. Example: listener A for
     * key K registers remotely and gives [A]; listener B then gives [A, B] with no remote call;
     * adding A again changes nothing and still returns true.
     */
    private synchronized boolean registerConfigListener(String key, ConfigDataChangeListener l) {
        List<ConfigDataChangeListener> ls = mListenerMap.get(key);
        if (ls == null) {
            try {
                XbhAidlApi.getInstance().getDatabaseInterface().registerConfigListener(key, mConfigListener);
                ls = new CopyOnWriteArrayList<>();
                mListenerMap.put(key, ls);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (!ls.contains(l)) {
            ls.add(l);
        }
        return true;
    }

    /**
     * Example: with [A, B], removing A leaves [B] and no remote call; removing B empties the list,
     * unregisters the stub remotely and drops K. The key is dropped even if the remote unregister
     * throws, so a later register goes to the remote side again. This returns true whether or not
     * the key or listener was registered.
     */
    private synchronized boolean unRegisterConfigListener(String key, ConfigDataChangeListener l) {
        List<ConfigDataChangeListener> ls = mListenerMap.get(key);
        if (ls != null) {
            ls.remove(l);
            if (ls.size() == 0) {
                try {
                    XbhAidlApi.getInstance().getDatabaseInterface().unRegisterConfigListener(key, mConfigListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                mListenerMap.remove(key);
            }
        }
        return true;
    }

    /**
     * The public overloads differ only in enum type. All of them reduce to name(), so constants
     * with the same name in different enums share one listener list.
     */
    public boolean registerConfigListener(EnumBooleanProvider item, ConfigDataChangeListener l) {
        return registerConfigListener(item.name(), l);
    }

    public boolean registerConfigListener(EnumFloatProvider item, ConfigDataChangeListener l) {
        return registerConfigListener(item.name(), l);
    }

    public boolean registerConfigListener(EnumIntegerProvider item, ConfigDataChangeListener l) {
        return registerConfigListener(item.name(), l);
    }

    public boolean registerConfigListener(EnumStringProvider item, ConfigDataChangeListener l) {
        return registerConfigListener(item.name(), l);
    }

    /**
     * @param item 移除注册的数据
     */
    public boolean unRegisterConfigListener(EnumBooleanProvider item, ConfigDataChangeListener l) {
        return unRegisterConfigListener(item.name(), l);
    }

    public boolean unRegisterConfigListener(EnumFloatProvider item, ConfigDataChangeListener l) {
        return unRegisterConfigListener(item.name(), l);
    }

    public boolean unRegisterConfigListener(EnumIntegerProvider item, ConfigDataChangeListener l) {
        return unRegisterConfigListener(item.name(), l);
    }

    public boolean unRegisterConfigListener(EnumStringProvider item, ConfigDataChangeListener l) {
        return unRegisterConfigListener(item.name(), l);
    }

    /**
     * 设置系统属性
     */
    public boolean setSystemProperties(String key, String val) {
        boolean res = false;
        try {
            // Returns the remote result, or false if the remote call throws.
            res = XbhAidlApi.getInstance().getDatabaseInterface().setSystemProperties(key, val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public String getStringSystemProperties(String key) {
        // res is null when passed, so a missing property and a failed call both give null.
        String res = null;
        try {
            res = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, res);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public String getStringSystemProperties(String key, String val) {
        String res = val;
        try {
            res = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getIntSystemProperties(String key, int val) {
        int res = val;
        try {
            // The default is sent as a string, so a missing property comes back as that string and
            // parses back to val, for example 5 becomes "5" and then 5. Only RemoteException is
            // caught, so a non-numeric or null value makes parseInt throw NumberFormatException to
            // the caller.
            String str = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, String.valueOf(val));
            res = Integer.parseInt(str);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public long getLongSystemProperties(String key, long val) {
        long res = val;
        try {
            String str = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, String.valueOf(val));
            // Same scheme as the int reader. A value outside the long range or a non-numeric value
            // throws NumberFormatException, which is not caught.
            res = Long.parseLong(str);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean getBooleanSystemProperties(String key, boolean val) {
        boolean res = val;
        try {
            String str = XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(key, String.valueOf(val));
            // parseBoolean gives true only for "true" in any letter case; any other text, or null,
            // gives false rather than val. Example: val true with the property set to "1" returns
            // false.
            res = Boolean.parseBoolean(str);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 设置系统属性
     */
    public boolean setStringSystemProperties(EnumProperties enumType, String val) {
        String key = getPropKeyByEnum(enumType);
        // An unmapped enum gives an empty key, and this returns false without any remote call.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return setSystemProperties(key, val);
    }

    public String getStringSystemProperties(EnumProperties enumType, String val) {
        String key = getPropKeyByEnum(enumType);
        if (TextUtils.isEmpty(key)) {
            // For an unmapped enum this returns null, not val.
            return null;
        }
        return getStringSystemProperties(key, val);
    }

    private String getPropKeyByEnum(EnumProperties enumType) {
        String key;

        // A null enumType makes this switch throw NullPointerException.
        switch (enumType) {
            case RO_PRODUCT_DEF_AP_NAME:
                // Each case yields a fixed property key string; names starting with ro., sys.,
                // persist. and the rest are passed through unchanged to the remote property calls.
                key = "ro.product.def.ap_name";
                break;

            case RO_PRODUCT_DEF_AP_PASSWORD:
                key = "ro.product.def.ap_password";
                break;

            case RO_PRODUCT_CUSTOMER_CODE:
                key = "ro.product.customer.ver";
                break;

            case RO_PRODUCT_OTA_SERVER:
                key = "ro.product.ota.server";
                break;

            case RO_PRODUCT_CHIP_TYPE:
                key = "ro.product.chip.type";
                break;

            case RO_BACKLIGHT_AUTO_UI_ENABLE:
                key = "ro.backlight.auto.ui.enable";
                break;

            case RO_LANGO_SOURCE_HDMI4:
                key = "ro.lango.SOURCE_HDMI4";
                break;

            case RO_PRODUCT_BOARD_TYPE:
                key = "ro.product.board.type";
                break;

            case RO_NAVITIMER_ALARM_SOUND:
                key = "ro.navitimer.alarm.sound";
                break;

            case SYS_OTA_BOOT_FIRST:
                key = "sys.ota.boot.first";
                break;

            case SYS_KEY_LOCK_MODE:
                key = "sys.key.lock.mode";
                break;

            case SYS_HOTKEY_INTERCEPT:
                key = "sys.hotkey.intercept";
                break;

            case SYS_USB_SWITCH_STATUS:
                key = "sys.usb.switch.status";
                break;

            case SYS_DP_RES_STATUS:
                key = "sys.dp.res.status";
                break;

            case SYS_CONTROLPANEL_RESUME:
                key = "sys.controlpanel.resume";
                break;

            case SYS_SOURCEMENU_RESUME:
                key = "sys.sourcemenu.resume";
                break;

            case SYS_POWER_POWERDIALOGSHOW:
                key = "sys.power.PowerDialogShow";
                break;

            case SYS_XBH_TIMER_TIME:
                key = "sys.xbh.timer.time";
                break;

            case SYS_CHILDLOCK_CONFIRM_SHOWING:
                key = "sys.childlock.confirm.showing";
                break;

            case PERSIST_XBH_TWOFINGER_SLEEP:
                key = "persist.xbh.twofinger.sleep";
                break;

            case PERSIST_STANDBY_ENABLE:
                key = "persist.standby.enable";
                break;

            case PERSIST_STANDBY_TIMEOUT:
                key = "persist.standby.timeout";
                break;

            case PERSIST_LOCKSCREEN_TIMEOUT:
                key = "persist.lockscreen.timeout";
                break;

            case PERSIST_HARDWARE_WAKEUP:
                key = "persist.hardware.wakeup";
                break;

            case PERSIST_XBH_DATE_FORMAT:
                key = "persist.xbh.date.format";
                break;

            case PERSIST_XBH_TIME_FORMAT:
                key = "persist.xbh.time.format";
                break;

            case PERSIST_SYS_AGING_VIDEO:
                key = "persist.sys.aging.video";
                break;

            case PERSIST_SETUPWIZARD_COMPLETE:
                key = "persist.setupwizard.complete";
                break;

            case PERSIST_PRODUCT_CHILDLOCK:
                key = "persist.product.childLock";
                break;

            case PERSIST_PRODUCT_CHILDLOCK_CONFIRM:
                key = "persist.product.childLock.confirm";
                break;

            case PERSIST_SYS_STANDARD_MODE:
                key = "persist.sys.standard_mode";
                break;

            case PERSIST_SYS_DISPLAY_4K2K:
                key = "persist.sys.display.4k2k";
                break;

            case PERSIST_ENABLE_ORIGINAL_HANDWRITING:
                key = "persist.enable.original.handwriting";
                break;

            case PERSIST_SYS_XBH_ERASER_WIDTH:
                key = "persist.sys.xbh.eraser_width";
                break;

            case PERSIST_SYS_XBH_ERASER_HEIGHT:
                key = "persist.sys.xbh.eraser_height";
                break;

            case PERSIST_SYS_XBH_ERASER_FACTOR:
                key = "persist.sys.xbh.eraser_factor";
                break;

            case PERSIST_SYS_XBH_ERASER_MAX_WID:
                key = "persist.sys.xbh.eraser_max_wid";
                break;

            case PERSIST_THRESHOLD_SMALL_PENCIL_WIDTH:
                key = "persist.threshold.small.pencil_width";
                break;

            case PERSIST_THRESHOLD_SMALL_PENCIL_HEIGHT:
                key = "persist.threshold.small.pencil_height";
                break;

            case PERSIST_THRESHOLD_BIG_PENCIL_WIDTH:
                key = "persist.threshold.big.pencil_width";
                break;

            case PERSIST_THRESHOLD_BIG_PENCIL_HEIGHT:
                key = "persist.threshold.big.pencil_height";
                break;

            case PERSIST_SYS_STD_TOUCH_POINT:
                key = "persist.sys.std_touch.point";
                break;

            case PERSIST_SYS_SIM_TOUCH_POINT:
                key = "persist.sys.sim_touch.point";
                break;

            case PERSIST_SYS_EVENTDRAW:
                key = "persist.sys.eventdraw";
                break;

            case PERSIST_SYS_STANDARD_BIG_SMALL_ENABLE:
                key = "persist.sys.standard.big_small.enable";
                break;

            case PERSIST_SYS_QRCODE_IP:
                key = "persist.sys.qrcode.ip";
                break;

            case PERSIST_SIMPLE_ERASER_FACTOR:
                key = "persist.simple.eraser_factor";
                break;

            case PERSIST_SYS_WB_MAX_NUM:
                key = "persist.sys.wb.max.num";
                break;

            case PERSIST_SYS_WB_SHOW_SIMPLEMODE:
                key = "persist.sis.wb.show.simplemode";
                break;

            case PERSIST_SYS_LAUNCH_BROWSER:
                key = "persist.sys.launch.browser";
                break;

            case PERSIST_SYS_LAUNCH_CALCULATOR:
                key = "persist.sys.launch.calculator";
                break;

            case PERSIST_SYS_LAUNCH_CALENDAR:
                key = "persist.sys.launch.calendar";
                break;

            case PERSIST_SYS_LAUNCH_GALLERY:
                key = "persist.sys.launch.gallery";
                break;

            case PERSIST_SUS_LAUNCH_SCREENCAST:
                key = "persist.sys.launch.screencast";
                break;

            case PERSIST_TIMEOUT_OPS_SHUTDOWN:
                key = "persist.timeout.ops.shutdown";
                break;

            case PERSIST_TEMPTHRESHOLD_ENABLEFAN:
                key = "persist.tempThreshold.enableFan";
                break;

            case PERSIST_CONTROLFAN_CHECKCOUNT:
                key = "persist.controlFan.checkCount";
                break;

            case PERSIST_XBH_WARNING_TEMP:
                key = "persist.xbh.warning.temp";
                break;

            case PERSIST_XBH_STANDBY_TEMP:
                key = "persist.xbh.standby.temp";
                break;

            case PERSIST_LAUNCHER_MARQUEE_TYPE:
                key = "persist.launcher.marquee.type";
                break;

            case PERSIST_SYS_TIMEZONE:
                key = "persist.sys.timezone";
                break;

            case PERSIST_CUSTOM_OPS_SAVE:
                key = "persist.custom.ops.save";
                break;

            case PERSIST_CUSTOM_LIGHT_SAVE:
                key = "persist.custom.light.save";
                break;

            case PERSIST_SYS_POWER_EVENT:
                key = "persist.sys.power.event";
                break;

            case PERSIST_SYS_MUTE_STATE:
                key = "persist.sys.mute.state";
                break;

            case PERSIST_SYS_DEFSUBJECT:
                key = "persist.sys.defsubject";
                break;

            case PERSIST_XBH_APP_LOG_ENABLE:
                key = "persist.xbh.app_log.enable";
                break;

            case PERSIST_XBH_APP_LOGFILE_ENABLE:
                key = "persist.xbh.app_logfile.enable";
                break;

            case PERSIST_XBH_APP_CATCH_ENABLE:
                key = "persist.xbh.app_catch.enable";
                break;

            case PERSIST_SYS_NAVI_AUTOHIDE:
                key = "persist.sys.navi.autohide";
                break;

            case PERSIST_SYS_NAVI_AUTOHIDEMODEL:
                key = "persist.sys.navi.autohidemodel";
                break;

            case PERSIST_PRODUCT_SLIDEBARANIMATION:
                key = "persist.product.slidebarAnimation";
                break;

            case PERSIST_XBH_NAVIGATION_ENABLE:
                key = "persist.xbh.navigation.enable";
                break;

            case PERSIST_LISTENALONE_STATUS:
                key = "persist.listenalone.status";
                break;

            case PERSIST_SYS_OFFBLACKBOARDLIGHT:
                key = "persist.sys.offblackboardlight";
                break;

            case PERSIST_SYS_DISABLETV:
                key = "persist.sys.disabletv";
                break;

            case PERSIST_XBH_FLOATBALL_ENABLE:
                key = "persist.xbh.floatball.enable";
                break;

            case PERSIST_SYS_SCREEN_OFFSET_ENABLE:
                key = "persist.xbh.screenoffset.enable";
                break;

            case PERSIST_SYS_THREE_FINGER_GESTURES:
                key = "persist.xbh.threefinger.gestures";
                break;

            case PERSIST_SYS_DEFAULT_HOME_SOURCE:
                key = "persist.xbh.default.homesource";
                break;

            case TEMP_DISABLE_TOUCH_INDUCTION:
                key = "temp.disable.touch.induction";
                break;

            case SYSTEM_DRAWBOARD_ACTIVITY_ISSHOW:
                key = "system.drawboard_activity.isshow";
                break;

            case ENABLE_MUTE_BY_OFF_BLACK_BOARD:
                // This key has no dotted prefix, unlike the others.
                key = "enableMuteByOffBlackBoard";
                break;
            case AUDIO_VOLUME_SHOW_UI_FLAG:
                key = "audio.volume.show_ui.flag";
                break;

            // Any constant not listed above yields "", which callers test with TextUtils.isEmpty
            // to skip the remote call.
            default:
                key = "";
                break;
        }
        return key;
    }

    /**
     * Fixed key shared by the USB drive setter and getter.
     */
    private static final String PERSIST_SYS_ENABLE_USB_DRIVE = "persist.sys.enable_usb_drive";

    /**
     * USB盘符控制
     */
    public boolean setUSBDriveEnable(boolean enable) {
        // The flag is stored as the text "true" or "false", which the getter reads back with
        // Boolean.parseBoolean.
        return setSystemProperties(PERSIST_SYS_ENABLE_USB_DRIVE, String.valueOf(enable));
    }

    /**
     * USB盘符控制
     */
    public boolean getUSBDriveEnable() {
        // true is both the remote default and the fallback on failure, so a missing property reads
        // as enabled; any stored text other than "true" reads as disabled.
        return getBooleanSystemProperties(PERSIST_SYS_ENABLE_USB_DRIVE, true);
    }

    /**
     * Takes a raw string key instead of an enum, and catches every Exception rather than only
     * RemoteException, reporting false.
     */
    public boolean setDataFromProviderByInt(String key, int value) {
        boolean result;
        try {
            result = XbhAidlApi.getInstance().getDatabaseInterface().setDataFromProviderByInt(key, value);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Any exception makes this return 0, whatever defaultValue was; defaultValue is used only as
     * the default sent to the remote side.
     */
    public int getDataFromProviderByInt(String key, int defaultValue) {
        int value;
        try {
            value = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByInt(key, defaultValue);
        } catch (Exception e) {
            value = 0;
            e.printStackTrace();
        }
        return value;
    }

}
