/*
 * Exposes device and system controls to callers through one stateless helper. Almost every method
 * makes one call, either to a remote interface taken from the XbhAidlApi singleton (system, sound,
 * database, OPS process, system UI or picture) or to the HisenseManager singleton, and returns its
 * answer. A failure is printed and replaced with a fixed default. A few methods combine calls:
 * powerOff picks between blanking the screen and a real power-off from the fake power-off flag and
 * the blank status; setSerialNum also records the first serial in the eMMC environment;
 * setBootLogo converts PNG input first; updateSystemLanguage drives the activity manager by
 * reflection.
 */
package com.talrarex.sdk4.system;

import android.app.backup.BackupManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.text.TextUtils;

import com.zalmevik.hotel.HisenseManager;
import com.talrarex.sdk4.utils.UtilsHelper;
import com.talrarex.unf4.PlatformLogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISystemListener;

/**
 * Keeps no per-instance state, so any number of instances act the same. The failure default
 * depends on the return type: false for boolean, -1 for most int and float getters, null for most
 * String and object getters. Wrappers around XbhAidlApi usually catch only RemoteException. Most
 * HisenseManager wrappers catch every Exception, but some forward with no try at all and let
 * exceptions reach the caller.
 */
public class SystemHelper {
    //start：first_SN分区对外暴露
    private static final String ENV_FIRST_SN = "first_SN";
    //end
    public static final int START = 1;
    public static final int STOP = 0;
    /**
     * Evaluates to "XBH-SDK-SystemHelper"; only the IR remote lock methods near the end log under
     * this tag through PlatformLogUtil.
     */
    private static final String TAG = "XBH-SDK-" + SystemHelper.class.getSimpleName();
    private static final int port = 1025;
    public static final int OK = 1;
    public static final int FAIL = 0;

    /**
     * System property key that getHXAgingTimer reads through the database interface, with "0" used
     * when the property is not set.
     */
    public final static String FACTORY_AGING_TIMER = "sys.xbh.factory.agingtime";
    public final static String SYSTEM_DB_KEY_TO_FAC_UI = "to_fac_ui";
    public static final int TO_FAC_UI_M = 0;
    public static final int TO_FAC_UI_U = 1;
    public static final int FACTORY_STATE = 0;
    public static final int USER_STATE = 1;
    public static final int BRIGHTNESS = 0;
    public static final int SOFTNESS = 1;
    public static final int TCON_TYPE_MAX = 1;
    public static final int DV650QUB_N20 = 0;

    /**
     * Empty on purpose: every method fetches its singleton on each call, so there is nothing to
     * set up and an instance can be used right after construction.
     */
    public SystemHelper() {

    }

    /**
     * Hands the listener to the system service and returns the service's answer, or false if the
     * binder call throws. Pass the same listener object to unRegisterSystemListener to stop
     * callbacks.
     */
    public boolean registerSystemListener(ISystemListener listener) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().registerSystemListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Mirror of registerSystemListener; returns false when the remote call throws, so false does
     * not tell "not registered" apart from "service unreachable".
     */
    public boolean unRegisterSystemListener(ISystemListener listener) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().unRegisterSystemListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sends the command string to the system service unchanged and returns whatever text it gives
     * back, or null on RemoteException. setBootLogo uses this method to delete its temporary JPEG,
     * so changes here also affect logo cleanup.
     */
    public String executeCommand(String cmd) {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().executeCommand(cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same shape as executeCommand but goes to the service's executeCommandWithoutSystem entry;
     * null means the binder call failed or the service returned null.
     */
    public String executeCommandWithoutSystem(String cmd) {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().executeCommandWithoutSystem(cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Reads the burn-in mode flag from the system service; false is returned both for "off" and
     * for a failed call.
     */
    public boolean getBurnInModeState() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getBurnInModeState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Forwards the requested burn-in state; the returned boolean is the service's answer, false
     * when the call throws.
     */
    public boolean setBurnInModeState(boolean state) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setBurnInModeState(state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Passes the package path and both flags straight through in the same order; this helper does
     * not check the file or the flags.
     */
    public boolean updateSystem(String filePath, boolean mode, boolean tip) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().updateSystem(filePath, mode, tip);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Stores a custom OTA server address through the system service; getCustomOTAServerAddress
     * reads it back, and getFixedOTAServerList returns the separate fixed list.
     */
    public boolean setCustomOTAServerAddress(String address) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setCustomOTAServerAddress(address);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Chooses between a screen-blank style off and a real power-off. If the fake power-off flag is
     * set or the blank status is 2, it toggles screen blanking instead of cutting power. Otherwise
     * it asks the system service to power off. Only RemoteException is caught, so an exception
     * thrown by getFakePowerOff reaches the caller.
     */
    public boolean powerOff() {
        boolean ret = false;
        try {
            // getScreenBlankStatus returns 0 when its own remote call fails, so a failed status
            // read never enters this branch by itself; only the fake power-off flag can then
            // select it.
            if(getFakePowerOff() || getScreenBlankStatus()==2){
                // The blank status is queried a second time here. Worked cases: fake flag true and
                // status 1 leads to setScreenBlank(false, true, true); fake flag true and status 0
                // leads to setScreenBlank(true, true, false); fake flag false and status 2 also
                // leads to setScreenBlank(true, true, false).
                if(getScreenBlankStatus()==1){
                    // Headphone mute is set before unblanking, matching the muteAudio argument of
                    // true passed in the next call.
                    XbhAidlApi.getInstance().getSoundInterface().setHpMute(true);
                    ret = setScreenBlank(false, true, true);
                }else{
                    // Headphone mute is cleared before blanking; the setScreenBlank call that
                    // follows passes false for muteAudio, so both audio settings move together.
                    XbhAidlApi.getInstance().getSoundInterface().setHpMute(false);
                    ret = setScreenBlank(true, true, false);
                }
            }else{
                // Real power-off path, used only when the fake power-off flag is false and the
                // blank status is not 2.
                ret = XbhAidlApi.getInstance().getSystemInterface().powerOff();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The delay value is forwarded unchanged; its unit and range are decided by the service, not
     * checked here.
     */
    public boolean powerOffByDelay(int delayTime) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().powerOffByDelay(delayTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Forwards the three flags in the order onOff, lockScreen, muteAudio; powerOff relies on this
     * order when it blanks or restores the screen.
     */
    public boolean setScreenBlank(boolean onOff, boolean lockScreen, boolean muteAudio) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setScreenBlank(onOff, lockScreen, muteAudio);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Asks the system service to reboot; false if the binder call throws.
     */
    public boolean reboot() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().reboot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Delayed reboot; the delay is passed through unchecked.
     */
    public boolean rebootByDelay(int delayTime) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().rebootByDelay(delayTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the service's power-on mode code, or -1 if the remote call fails.
     */
    public int getPowerOnMode() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getPowerOnMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Writes a power-on mode code; the value is not validated on this side.
     */
    public boolean setPowerOnMode(int mode) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setPowerOnMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the standby mode code, or -1 on RemoteException.
     */
    public int getStandbyMode() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getStandbyMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Writes the standby mode code and returns the service's result.
     */
    public boolean setStandbyMode(int mode) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setStandbyMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the power status code reported by the service, or -1 when the call fails.
     */
    public int getPowerStatus() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getPowerStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sets the boot logo through the system service, first converting PNG input to JPEG. logoPath
     * must not be null, because contains is called on it outside any try block. The result is the
     * service's answer, or false if the binder call throws.
     */
    public boolean setBootLogo(String logoPath) {
        boolean result = false;
        // Fixed temporary path for the converted image; every PNG conversion writes to this same
        // file, so two overlapping calls would share it.
        String transformFiledPath = "/sdcard/logo.jpg";
        // This is a substring test, not a suffix test: "a.png.bak" counts as PNG, while "a.Png"
        // does not, and that file is passed on unconverted.
        boolean converted = logoPath.contains(".png") || logoPath.contains(".PNG");
        if (converted) {
            // The conversion result is not checked; the service then receives the temporary path
            // whether or not the JPEG was written.
            UtilsHelper.pngToJpg(logoPath, transformFiledPath);
            logoPath = transformFiledPath;
        }

        try {
            result = XbhAidlApi.getInstance().getSystemInterface().setBootLogo(logoPath);
            // The temporary file is removed only after the remote call returns normally; if
            // setBootLogo throws RemoteException, this line is skipped and the file stays on disk.
            if (converted){
                executeCommand("rm -f " + transformFiledPath);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    //---start：MTK自研开机、开机动画接口对外暴露----
    public boolean setBootLogo(String logoPath, boolean isSave) {
        // Overload that routes to HisenseManager with a save flag; there is no try block, so any
        // exception from the manager reaches the caller.
        return HisenseManager.getInstance().setBootLogo(logoPath, isSave);
    }
    //---end----

    public String getBootLogo() {
        // Reads the current boot logo path from the system service; null on RemoteException.
        String path = null;
        try {
            path = XbhAidlApi.getInstance().getSystemInterface().getBootLogo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return path;
    }

    //---start：MTK自研开机、开机动画接口对外暴露----
    public String getBootLogo(boolean isSave) {
        // HisenseManager counterpart of getBootLogo, selected by the save flag; exceptions are not
        // caught here.
        return HisenseManager.getInstance().getBootLogo(isSave);
    }
    //---end----

    public boolean setBootAnimation(String animPath) {
        // Passes the animation path to the system service unchanged; false on RemoteException.
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setBootAnimation(animPath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    //---start：MTK自研开机、开机动画接口对外暴露----
    public boolean setBootAnimation(String animPath, boolean isSave) {
        // HisenseManager overload with a save flag; unlike the single-argument version, it catches
        // nothing.
        return HisenseManager.getInstance().setBootAnimation(animPath, isSave);
    }

    public String getBootAnimation() {
        // Reads the boot animation path from the system service; null when the call fails.
        String path = null;
        try {
            path = XbhAidlApi.getInstance().getSystemInterface().getBootAnimation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return path;
    }

    //---start：MTK自研开机、开机动画接口对外暴露----
    public String getBootAnimation(boolean isSave) {
        // HisenseManager counterpart of getBootAnimation; exceptions propagate to the caller.
        return HisenseManager.getInstance().getBootAnimation(isSave);
    }
    //---end----

    public boolean setSntpServerEnable(boolean enable) {
        // Turns the SNTP time server option on or off through the system service;
        // getSntpServerEnable reads it back.
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setSntpServerEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getSntpServerEnable() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getSntpServerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Microphone enable flag; false covers both "disabled" and a failed read.
     */
    public boolean getMICEnable() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getMICEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setMICEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setMICEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the panel resolution text exactly as the service formats it, or null on failure.
     */
    public String getPanelResolution() {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getPanelResolution();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Asks the service to save a screenshot under the given directory and returns the string it
     * reports, or null if the call throws.
     */
    public String screenShotWithDirectory(String path) {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().screenShotWithDirectory(path);
        } catch (RemoteException e) {
            e.printStackTrace();

        }
        return ret;
    }

    /**
     * Returns the screenshot Bitmap sent back over the binder, or null on RemoteException.
     */
    public Bitmap screenShot() {
        Bitmap bmp = null;
        try {
            bmp = XbhAidlApi.getInstance().getSystemInterface().screenShot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Wake-on-LAN status; setWOLStatus writes the same setting.
     */
    public boolean getWOLStatus() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getWOLStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setWOLStatus(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setWOLStatus(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Debug switch read; setDebugEnable writes it. Both return false on binder failure.
     */
    public boolean getDebugEnable() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getDebugEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setDebugEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setDebugEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Enables or disables the app-install block in the system service; the result is the service's
     * answer.
     */
    public boolean setForbidInstallAppsStatus(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setForbidInstallAppsStatus(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getForbidInstallAppsStatus() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getForbidInstallAppsStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * CPU usage as a float from the service; -1 is returned when the remote call fails.
     */
    public float getCPUUsage() {
        float ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getCPUUsage();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Memory usage float, or -1 on failure, matching the CPU getter.
     */
    public float getMemoryUsage() {
        float ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getMemoryUsage();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Free storage figure from the service, -1 on failure; the unit is whatever the service
     * reports.
     */
    public float getFreeStorageCapacity() {
        float ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getFreeStorageCapacity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * eMMC size as reported by the service, -1 on failure.
     */
    public float getEmmcSize() {
        float ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getEmmcSize();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Switches ADB through the system service; getAdbEnable reads the current state.
     */
    public boolean setAdbEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setAdbEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getAdbEnable() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getAdbEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Enables or disables waking on proximity through the system service; false on
     * RemoteException.
     */
    public boolean setWakeOnProximity(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setWakeOnProximity(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getWakeOnProximity() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getWakeOnProximity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Device temperature from the service; -1 doubles as the failure value.
     */
    public int getDeviceTemperature() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getDeviceTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Stores an environment temperature value in the service; getEnvironmentTemperature returns
     * it, or -1 on failure.
     */
    public boolean setEnvironmentTemperature(int temperature) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setEnvironmentTemperature(temperature);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int getEnvironmentTemperature() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getEnvironmentTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Stores the warning threshold for environment temperature; the getter below returns -1 when
     * it cannot be read.
     */
    public boolean setEnvironmentTemperatureWarnning(int warnningTemperature) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setEnvironmentTemperatureWarnning(warnningTemperature);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int getEnvironmentTemperatureWarnning() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getEnvironmentTemperatureWarnning();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Build time string from the service, or null. getCustomFactoryVersion keeps only its first
     * eight characters.
     */
    public String getCurrentBuildTime() {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getCurrentBuildTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Build version string, or null on failure; also one of the parts of getCustomFactoryVersion.
     */
    public String getCurrentBuildVersion() {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getCurrentBuildVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Model name as reported by the system service; it is separate from getCustomModelName, which
     * is built locally.
     */
    public String getCurrentModelName() {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getCurrentModelName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * User code string from the service, or null when the binder call fails.
     */
    public String getCurrentUserCode() {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getCurrentUserCode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sleep time value from the service, -1 on failure; setSleepTime writes it.
     */
    public int getSleepTime() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getSleepTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setSleepTime(int sleepTime) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setSleepTime(sleepTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Shutdown-enable flag; with getShutdownTime and the two setters it forms one setting pair
     * kept by the service.
     */
    public boolean getShutdownEnable() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getShutdownEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setShutdownEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setShutdownEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the shutdown time value, or -1 if it cannot be read.
     */
    public int getShutdownTime() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getShutdownTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setShutdownTime(int shutdownTime) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setShutdownTime(shutdownTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Restores user settings through the system service; compare restoreSystemSettings, which goes
     * through HisenseManager and may refuse.
     */
    public boolean restoreUserSettings() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().restoreUserSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Restores system settings only when the OPS module is not powered. Otherwise it asks the
     * system UI to show the shut-down-OPS dialog and returns false without restoring anything. The
     * caller must turn OPS off and call again.
     */
    public boolean restoreSystemSettings() {
        boolean ret = false;
        try {
            // A RemoteException here skips both branches, so neither the dialog nor the restore
            // runs and false is returned.
            boolean isOpsPowerOn = XbhAidlApi.getInstance().getOpsProcessInterface().getOpsPowerOnState();
            if(isOpsPowerOn){
                XbhAidlApi.getInstance().getSystemUIInterface().showShutdownOpsDialog();
            }else{
                // Only this branch can give true; its result comes from HisenseManager.
                ret = HisenseManager.getInstance().restoreSystemSettings();
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sets the serial number through the system service and, the first time only, also copies it
     * into the first_SN eMMC entry. Example: calling with "A1" while first_SN is empty writes "A1"
     * there; a later call with "B2" leaves first_SN as "A1". The result of the first_SN write is
     * ignored; the return value reflects only the remote setSerialNum call.
     */
    public boolean setSerialNum(String serialNum) {
        boolean ret = false;
        try {
            //start：设置first_SN分区对外暴露----
            String fristSerialNum = getEmmcEnv(ENV_FIRST_SN);
            // TextUtils.isEmpty treats null as empty. getEmmcEnv returns null when its own remote
            // call fails, so a failed read also leads to a first_SN write.
            if (TextUtils.isEmpty(fristSerialNum)) {
                setEmmcEnv(ENV_FIRST_SN, serialNum);
            }
            //end----
            ret = XbhAidlApi.getInstance().getSystemInterface().setSerialNum(serialNum);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    //---start：read first_sn from emmc_env  -------
    public String getFristSerialNum() {
        // Starts as "" but is replaced by whatever getEmmcEnv returns, which is null when the eMMC
        // read fails; callers should expect both "" and null.
        String fristSerialNum = "";
        try {
            fristSerialNum = getEmmcEnv(ENV_FIRST_SN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fristSerialNum;
    }
    //---end----

    public String getSerialNum() {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getSerialNum();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    //---start：MTK自研读写serial_number接口 ----
    public boolean setHisenseSerialNum(String serialNum) {
        // A null serial returns false without calling the manager; any exception from the manager
        // is printed and also gives false.
        if (serialNum != null) {
            try {
                return HisenseManager.getInstance().setHisenseSerialNum(serialNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reads the serial through HisenseManager rather than the system service; "" is returned if
     * the manager throws.
     */
    public String getHisenseSerialNum() {
        String serialNum = "";
        try {
            serialNum = HisenseManager.getInstance().getHisenseSerialNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serialNum;
    }
    //---end----

    //---start：MTK获取first serial_number接口 ----
    public String getFristHisenseSerialNum() {
        // First serial number as kept by HisenseManager, separate from the first_SN entry read by
        // getFristSerialNum; "" on exception.
        String serialNum = "";
        try {
            serialNum = HisenseManager.getInstance().getFristHisenseSerialNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serialNum;
    }
    //---end----

    public String getCustomPersistentData() {
        // Free-form persistent data string held by the system service; null on failure.
        // setCustomPersistentData replaces it.
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getCustomPersistentData();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setCustomPersistentData(String data) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setCustomPersistentData(data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Adds a touch region for the given screen. It first reads the "persist.sys.display.4k2k"
     * boolean through the database interface, defaulting to false, and passes it along with the
     * rectangle, so the service can interpret the coordinates for that mode. If that read throws,
     * the region call is skipped and false is returned.
     */
    public boolean setNonThroughTouchRegion(int screenId, int x, int y, int width, int height) {
        boolean ret = false;
        try {
            boolean is4k2k = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByBool("persist.sys.display.4k2k", false);
            ret = XbhAidlApi.getInstance().getSystemInterface().setNonThroughTouchRegion(screenId, is4k2k, x, y, width, height);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Removes a region using the same flag lookup as setNonThroughTouchRegion; pass the same
     * screen id and rectangle that were used when adding it.
     */
    public boolean removeNonThroughTouchRegion(int screenId, int x, int y, int width, int height) {
        boolean ret = false;
        try {
            boolean is4k2k = XbhAidlApi.getInstance().getDatabaseInterface().getDataFromProviderByBool("persist.sys.display.4k2k", false);
            ret = XbhAidlApi.getInstance().getSystemInterface().removeNonThroughTouchRegion(screenId, is4k2k, x, y, width, height);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Clears every region without reading the display flag, since no coordinates are involved.
     */
    public boolean removeAllNonThroughTouchRegion() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().removeAllNonThroughTouchRegion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Chip runtime counter write; getChipRuntime returns -1 on failure.
     */
    public boolean setChipRuntime(int runtime) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setChipRuntime(runtime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int getChipRuntime() {
        int runtime = -1;
        try {
            runtime = XbhAidlApi.getInstance().getSystemInterface().getChipRuntime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return runtime;
    }

    /**
     * System runtime counter write; its getter also returns -1 when the binder call fails.
     */
    public boolean setSystemRuntime(int runtime) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setSystemRuntime(runtime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int getSystemRuntime() {
        int runtime = -1;
        try {
            runtime = XbhAidlApi.getInstance().getSystemInterface().getSystemRuntime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return runtime;
    }

    /**
     * Reads the FATT enable flag from the system service; false on failure.
     */
    public boolean getFattEnable() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getFattEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Notifies the service of a USB mount change by name; there is no return value, so failures
     * are only printed.
     */
    public void processUSBMountChange(String name) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().processUSBMountChange(name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Named environment value kept by the system service; compare setEmmcEnv, which goes to a
     * separate service method.
     */
    public boolean setEnvironment(String name, String value) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setEnvironment(name, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getEnvironment(String name) {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getEnvironment(name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Blackboard time setter; void, so a failed call is not visible to the caller.
     */
    public void setBlackBoardTime(int time) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().setBlackBoardTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blackboard time, or -1 if it cannot be read.
     */
    public int getBlackBoardTime() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getBlackBoardTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * RS-232 enable flag read; setRs232Enable writes it.
     */
    public boolean getRs232Enable() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getRs232Enable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setRs232Enable(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setRs232Enable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Shifts the Android screen by the given x and y offsets; the values are not range-checked
     * here.
     */
    public boolean setAndoridScreenOffset(int offsetx, int offsety) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setAndoridScreenOffset(offsetx, offsety);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same as the Android offset call but for the source screen.
     */
    public boolean setSourceScreenOffset(int offsetx, int offsety) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setSourceScreenOffset(offsetx, offsety);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * WOS status read; setWOSStatus writes the same setting, while setWOSSleep and getWOSSleep
     * handle a separate sleep flag.
     */
    public boolean getWOSStatus() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getWOSStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setWOSStatus(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setWOSStatus(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void setWOSSleep(boolean enable) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().setWOSSleep(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getWOSSleep() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getWOSSleep();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the service's fixed OTA server list as one string, or null.
     */
    public String getFixedOTAServerList() {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getFixedOTAServerList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Reads back the address stored by setCustomOTAServerAddress, or null on failure.
     */
    public String getCustomOTAServerAddress() {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getCustomOTAServerAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Persistent USB enable switch; setOnceUsbEnable and getOnceUsbEnable handle a separate "once"
     * variant.
     */
    public boolean setUsbEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setUsbEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getUsbEnable() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getUsbEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Two-finger gesture enable flag; false from the getter also covers a failed read.
     */
    public boolean setTwoFingerGestureEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setTwoFingerGestureEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getTwoFingerGestureEnable() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getTwoFingerGestureEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Child lock switch; setChildLockParam and getChildLockParam store a separate integer
     * parameter.
     */
    public boolean setChildLockEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setChildLockEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getChildLockEnable() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getChildLockEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setChildLockParam(int param) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setChildLockParam(param);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Child lock parameter, or -1 if it cannot be read.
     */
    public int getChildLockParam() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getChildLockParam();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Touch induction enable flag through the system service.
     */
    public boolean setTouchInductionEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setTouchInductionEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getTouchInductionEnable() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getTouchInductionEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Stores an activation code under an integer type; getScreenCastActivationCode reads it back
     * with the same type.
     */
    public boolean setScreenCastActivationCode(int type, String code) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setScreenCastActivationCode(type, code);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getScreenCastActivationCode(int type) {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getScreenCastActivationCode(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sets the sound mode for screen recording; the mode value is passed through unchecked.
     */
    public boolean setScreenRecorderSoundMode(int soundMode) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setScreenRecorderSoundMode(soundMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Starts recording with the given size, frame rate and output path. No recorder state is kept
     * here, so the order of start, pause and stop calls is left to the caller and the service.
     */
    public boolean startScreenRecorder(int width, int height, int frameRate, String path) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().startScreenRecorder(width, height, frameRate, path);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Pauses when enable is true and resumes when false, as passed to the service; false also
     * comes back if the call throws.
     */
    public boolean pauseScreenRecorder(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().pauseScreenRecorder(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Stops the recording started by startScreenRecorder; false on RemoteException.
     */
    public boolean stopScreenRecorder() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().stopScreenRecorder();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Digital microphone list as one string from the service, or null.
     */
    public String getDigitalMicList() {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getDigitalMicList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getDefaultDigitalMic() {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getDefaultDigitalMic();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Selects the default digital microphone by name; use a name returned by getDigitalMicList.
     */
    public boolean setDefaultDigitalMic(String micName) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setDefaultDigitalMic(micName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * CEC settings go through HisenseManager, and these wrappers catch every Exception, not only
     * RemoteException; false is returned on any failure.
     */
    public boolean setCecEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = HisenseManager.getInstance().setCecEnable(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getCecEnable() {
        boolean ret = false;
        try {
            ret = HisenseManager.getInstance().getCecEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * CEC automatic power-off flag through HisenseManager; the getter returns false on any
     * exception.
     */
    public boolean setCecAutoPowerOffEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = HisenseManager.getInstance().setCecAutoPowerOffEnable(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getCecAutoPowerOffEnable() {
        boolean ret = false;
        try {
            ret = HisenseManager.getInstance().getCecAutoPowerOffEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * CEC automatic wake-up flag; same pattern as the other CEC wrappers.
     */
    public boolean setCecAutoWakeUpEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = HisenseManager.getInstance().setCecAutoWakeUpEnable(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getCecAutoWakeUpEnable() {
        boolean ret = false;
        try {
            ret = HisenseManager.getInstance().getCecAutoWakeUpEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * CEC IR control flag read; false on any exception.
     */
    public boolean getCecIrControlEnable() {
        boolean ret = false;
        try {
            ret = HisenseManager.getInstance().getCecIrControlEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setCecIrControlEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = HisenseManager.getInstance().setCecIrControlEnable(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sets the default launcher by package name through HisenseManager; void, so failures are only
     * printed.
     */
    public void setDefaultLauncher(String pkgName) {
        try {
            HisenseManager.getInstance().setDefaultLauncher(pkgName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default launcher package name, or null if the manager throws.
     */
    public String getDefaultLauncher() {
        String ret = null;
        try {
            ret = HisenseManager.getInstance().getDefaultLauncher();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Stores a monitor id through HisenseManager; getMonitorId returns null on failure.
     */
    public boolean setMonitorId(String id) {
        boolean ret = false;
        try {
            ret = HisenseManager.getInstance().setMonitorId(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getMonitorId() {
        String ret = null;
        try {
            ret = HisenseManager.getInstance().getMonitorId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Writes a key and value into the settings database at the given level and type;
     * getSettingsDatabase reads by level and key only.
     */
    public boolean setSettingsDatabase(int level, int type, String key, String value) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setSettingsDatabase(level, type, key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getSettingsDatabase(int level, String key) {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getSettingsDatabase(level, key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Passes a palm type code to the system service; the value is not checked here.
     */
    public boolean setPalmType(int type) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setPalmType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Package names from the service's touch whitelist, or null on failure; callers must handle
     * null as well as an empty list.
     */
    public List<String> getNotProcessTouchPackageNameWhitelist() {
        List<String> ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getNotProcessTouchPackageNameWhitelist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Class-name counterpart of the package whitelist, also null on failure.
     */
    public List<String> getNotProcessTouchClassNameWhitelist() {
        List<String> ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getNotProcessTouchClassNameWhitelist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Humidity reading, -1 on failure; the sensor getters below share this convention.
     */
    public int getHumidity() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getHumidity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Light sensor value from the service, or -1.
     */
    public int getLightSensorValue() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getLightSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int getTemperatureSensorValue() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getTemperatureSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Particulate readings for three sizes are read one by one; each returns -1 independently if
     * its own call fails.
     */
    public int getSensorPM1P0Value() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getSensorPM1P0Value();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int getSensorPM2P5Value() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getSensorPM2P5Value();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int getSensorPM10Value() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getSensorPM10Value();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * TVOC reading, or -1 when the call fails.
     */
    public int getSensorTVOCValue() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getSensorTVOCValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * CO2 reading, or -1 when the call fails.
     */
    public int getSensorCO2Value() {
        int ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getSensorCO2Value();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Distance sensor readings are floats; -1 stands for a failed call here too.
     */
    public float getSensorDistanceEValue() {
        float ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getSensorDistanceEValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public float getSensorDistance2EValue() {
        float ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getSensorDistance2EValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public float getSensorDistance3EValue() {
        float ret = -1;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getSensorDistance3EValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Auto wake-up switch status as an int, -1 on failure; setAutoWakeUpSwStatus takes the same
     * int form.
     */
    public int getAutoWakeUpSwStatus() {
        int value = -1;
        try {
            value = XbhAidlApi.getInstance().getSystemInterface().getAutoWakeUpSwStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public boolean setAutoWakeUpSwStatus(int value) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setAutoWakeUpSwStatus(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Air ionizer enable flag; the mode is stored separately through setAirIonizerMode.
     */
    public boolean setAirIonizerEnable(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setAirIonizerEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getAirIonizerEnable() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getAirIonizerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean setAirIonizerMode(int mode) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setAirIonizerMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Ionizer mode code, or -1 on failure.
     */
    public int getAirIonizerMode() {
        int mode = -1;
        try {
            mode = XbhAidlApi.getInstance().getSystemInterface().getAirIonizerMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mode;
    }

    /**
     * Codec version string for the given type, or null.
     */
    public String getCodecVer(int type) {
        String ver = null;
        try {
            ver = XbhAidlApi.getInstance().getSystemInterface().getCodecVer(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ver;
    }

    /**
     * Project ID version text from the system service; it is separate from getProjectId, which
     * applies a local default.
     */
    public String getProjectIDVersion() {
        String projectIDVersion = null;
        try {
            projectIDVersion = XbhAidlApi.getInstance().getSystemInterface().getProjectIDVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return projectIDVersion;
    }

    /**
     * Always passes 1 as the first argument to the service, so callers cannot choose another
     * target through this helper.
     */
    public boolean getSourceTouchState() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getSourceTouchState(1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Uses the same fixed first argument of 1 as getSourceTouchState.
     */
    public boolean setSourceTouchState(boolean enable) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setSourceTouchState(1, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    //start：挂载usb----
    public boolean mountUsb(String devPath) {
        // Returns true as soon as the remote call returns normally; the service gives no result
        // here, so true does not confirm that the mount succeeded.
        boolean ret = false;
        try {
            XbhAidlApi.getInstance().getSystemInterface().mountUsb(devPath);
            ret = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
    //end----

    //start：获取黑屏状态----
    public int getScreenBlankStatus() {
        // Returns the blank status code from the service, or 0 if the call fails. powerOff
        // compares it with 1 and 2.
        int blankStatus = 0;
        try {
            blankStatus = XbhAidlApi.getInstance().getSystemInterface().getScreenBlankStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return blankStatus;
    }
    //end----

    public boolean setEmmcEnv(String envName, String envValue) {
        // Writes a named eMMC environment entry; setSerialNum uses it for first_SN.
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setEmmcEnv(envName, envValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Reads a named eMMC environment entry; null when the binder call fails, which callers such as
     * setSerialNum treat as empty.
     */
    public String getEmmcEnv(String envName) {
        String ret = null;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getEmmcEnv(envName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
    //---start：设置wol wake开机时，控制wor接口 ----
    public boolean setWoRCtl(boolean state) {
        // Unlike most system wrappers, this one catches every Exception, so runtime errors are
        // also turned into false.
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setWoRCtl(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getWoRCtl() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getWoRCtl();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }
    //---end----

    //---start：设置GT9903二代tp屏 projectKey----
    public boolean setProjectId(String projectKey){
        // Stores the project key through the system service; getProjectId reads it back with a
        // default applied.
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setProjectId(projectKey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the stored project key, with "43" used when the service gives null, an empty string
     * or "1". If the remote call throws, the default is not applied and null is returned.
     */
    public String getProjectId(){
        String projectKey = null;
        try {
            projectKey = XbhAidlApi.getInstance().getSystemInterface().getProjectId();
            if(TextUtils.isEmpty(projectKey) || projectKey.equals("1")){
                projectKey = "43";
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return projectKey;
    }
    //---end----

    public String getHXAgingTimer() {
        // Reads the aging timer property as a string, with "0" when the property is unset; null
        // only when the binder call fails.
        String timer = null;
        try {
            timer =XbhAidlApi.getInstance().getDatabaseInterface().getSystemProperties(FACTORY_AGING_TIMER,"0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return timer;
    }
    /**
     * Starts showing an internal image pattern through HisenseManager; stoptShowInternalImage ends
     * it and setInternalImagepattern changes the level.
     */
    public void startShowInternalImage(int pattern) {
        try {
            HisenseManager.getInstance().startShowInternalImage(pattern);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void stoptShowInternalImage() {
        try {
            HisenseManager.getInstance().stoptShowInternalImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setInternalImagepattern(int level) {
        try {
            HisenseManager.getInstance().setInternalImagepattern(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stores a to-fac-UI state code through HisenseManager; getToFacUiState returns 0 on any
     * exception.
     */
    public void setToFacUiState(int state) {
        try {
            HisenseManager.getInstance().setToFacUiState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getToFacUiState() {
        int state=0;
        try {
            state = HisenseManager.getInstance().getToFacUiState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * Factory state setter; getFactoryState returns 0 when the manager throws.
     */
    public void setFactoryState(int state) {
        try {
            HisenseManager.getInstance().setFactoryState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getFactoryState() {
        int state=0;
        try {
             state= HisenseManager.getInstance().getFactoryState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }
    /**
     * Factory write operations with no arguments and no result; failures are only printed, so
     * callers cannot detect them.
     */
    public void setFactoryMac() {
        try {
            HisenseManager.getInstance().setFactoryMac();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setFactoryHdcp22() {
        try {
            HisenseManager.getInstance().setFactoryHdcp22();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setFactoryHdcp14() {
        try {
            HisenseManager.getInstance().setFactoryHdcp14();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setFactoryCountry() {
        try {
            HisenseManager.getInstance().setFactoryCountry();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stores a country value in the environment through HisenseManager; setFactoryCountry applies
     * the factory country, and getFactoryCountry returns "" on any exception.
     */
    public void setFactoryCountryEnv(String Country) {
        try {
            HisenseManager.getInstance().setFactoryCountryEnv(Country);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public String getFactoryCountry() {
        String country="";
        try {
            country = HisenseManager.getInstance().getFactoryCountry();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return country;
    }
    /**
     * Screen check pattern selection; void, so failures only print.
     */
    public void setScreenCheck(int pattern) {
        try {
            HisenseManager.getInstance().setScreenCheck(pattern);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void clearMotherBlock() {
        try {
            HisenseManager.getInstance().clearMotherBlock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts factory state through HisenseManager; stopFactoryState is the matching call.
     */
    public void startFactoryState() {
        try {
            HisenseManager.getInstance().startFactoryState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void stopFactoryState() {
        try {
            HisenseManager.getInstance().stopFactoryState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Energy saving mode code, or 0 if the manager throws; setEnergySavingMode writes it.
     */
    public int getEnergySavingMode() {
        int mode=0;
        try {
            mode = HisenseManager.getInstance().getEnergySavingMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mode;
    }
    public void setEnergySavingMode(int mode) {
        try {
            HisenseManager.getInstance().setEnergySavingMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Aging mode start and stop through HisenseManager; getAgingModeState reports the state and
     * returns 0 on any exception.
     */
    public void startAgingMode() {
        try {
            HisenseManager.getInstance().startAgingMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void stopAgingMode() {
        try {
            HisenseManager.getInstance().stopAgingMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public int getAgingModeState() {
        int state = 0;
        try {
            state = HisenseManager.getInstance().getAgingModeState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * Forwards with no try block, so exceptions from HisenseManager reach the caller.
     */
    public void showSnowPattern(boolean show){
         HisenseManager.getInstance().showSnowPattern(show);
    }

    /**
     * Returns the manager's usage time directly, also without catching anything.
     */
    public int getUsageTime(){
        return HisenseManager.getInstance().getUsageTime();
    }

    /**
     * Usage time setter; unlike the getter, it catches and prints exceptions.
     */
    public void setUsageTime(int time) {
        try {
            HisenseManager.getInstance().setUsageTime(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Factory language string, or "" on any exception; setFactoryLanguageEnv stores a value and
     * setFactoryLanguage applies it.
     */
    public String getFactoryLanguage() {
        String language="";
        try {
            language= HisenseManager.getInstance().getFactoryLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return language;
    }
    public void setFactoryLanguageEnv(String language){
        try {
            HisenseManager.getInstance().setFactoryLanguageEnv(language);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setFactoryLanguage() {
        try {
            HisenseManager.getInstance().setFactoryLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //---start：管局跳哪个FactoryUI进行工控复位----
    public void setFactoryResetState(int state){
        // Reset state setter with no try block; getFactoryResetState also lets exceptions through.
        HisenseManager.getInstance().setFactoryResetState(state);
    }
    public int getFactoryResetState(){
        return HisenseManager.getInstance().getFactoryResetState();
    }
    //--end----

    //--start：设置时区----

    /**设置对应时区**/
    public void setTimeZone(String timeZoneValue){
        try {
            // Time zone value passed to HisenseManager as given; no format check is done here.
            HisenseManager.getInstance().setTimeZone(timeZoneValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //--end----

    //--start：设置系统语言----
    public void updateSystemLanguage(Locale locale) {
        // Changes the system locale through the activity manager by reflection: it gets the
        // manager object, reads its current Configuration, sets the locale, marks the locale as
        // user-set, and writes the configuration back as persistent. Any failure in the chain,
        // such as a missing class, method or field or a permission error, is caught and printed,
        // and the method returns silently.
        try {
            //获取 IActivityManager 对象
            Class<?> clzIActMag = Class.forName("android.app.IActivityManager");

            //获取 ActivityManagerNative 对象
            Class clzActMagNative = Class.forName("android.app.ActivityManagerNative");

            //获取 ActivityManagerNative 的 getDefault方法
            Method mtdActMagNative$getDefault = clzActMagNative.getDeclaredMethod(
                    "getDefault");

            //获取 AMS 服务对象, 即 IActivityManager 的实现的对象
            Object objIActMag = mtdActMagNative$getDefault.invoke(
                    clzActMagNative);

            //获取 系统 本地设置 对象
            Method mtdIActMag$getConfiguration =
                    clzIActMag.getDeclaredMethod("getConfiguration");
            // The current configuration must be fetched first so that only the locale changes and
            // the other configuration fields are written back as they were.
            Configuration config = (Configuration) mtdIActMag$getConfiguration.invoke(
                    objIActMag);

            //当前系统的locale对象
            config.setLocale(locale);

            // The FLAG with the same name is of Configuration named userSetLocale -- System Api
            Field userSetLocale = Class.forName("android.content.res.Configuration")
                                       .getField("userSetLocale");

            // userSetLocale is a public field on Configuration reached by reflection; it is set on
            // the same object that gets passed to the update call below.
            userSetLocale.set(config, true);

            //更新配置
            Class[] clzParams = { Configuration.class };

            // updatePersistentConfiguration is looked up with a single Configuration parameter; a
            // different signature makes getDeclaredMethod throw, which the outer catch handles.
            Method mtdIActMag$updateConfiguration =
                    clzIActMag.getDeclaredMethod("updatePersistentConfiguration",
                            clzParams);
            //更新配置
            mtdIActMag$updateConfiguration.invoke(objIActMag, config);

            //备份系统设置, 让设置在重启之后保存
            BackupManager.dataChanged("com.android.providers.settings");
        } catch (Exception e) {
            // Reached on any reflection or invocation failure; the BackupManager.dataChanged
            // notice is then skipped as well.
            e.printStackTrace();
        }
    }
    //--end----

    //---- 厂测里tcon_I2C type类型选择----
    public int getTconType(){
        // Returns 1 when HisenseManager throws, otherwise the manager's type value.
        int type = 1;
        try {
            type = HisenseManager.getInstance().getTconType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    public int[] getTconDevAddr(int type){
        // The three-element array is only a fallback: on success it is replaced by the manager's
        // array, whatever its length or null; on exception the caller gets three zeros.
        int[] devaddr = new int[3];
        try {
            devaddr = HisenseManager.getInstance().getTconDevAddr(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return devaddr;
    }
    //----  end
    // Vcom
    public int getVcomValue(){
        // Vcom value from the picture interface, 0 on any exception.
        int vcomvalue =0;
        try {
            vcomvalue = XbhAidlApi.getInstance().getPicInterface().getVcomvalue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vcomvalue;
    }

    public boolean setVcomvalue(int value){
        boolean res = false;
        try {
            // Converts the picture interface's int result into a boolean: only a result of exactly
            // 1 counts as true.
            res = (XbhAidlApi.getInstance().getPicInterface().setVcomvalue(value)==1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
    /**
     * Shows or hides the Vcom view through HisenseManager.
     */
    public void showVcomView(boolean flag){
        try {
            HisenseManager.getInstance().showVcomView(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    public void processF6saveVcom(){
        try {
            // Runs the picture interface's VcomContorl call with no arguments; failures are only
            // printed.
            XbhAidlApi.getInstance().getPicInterface().VcomContorl();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--start：非厂商相关，根据项目需要，定义工厂菜单中的modelName/FactoryVersion----
    public String getCustomModelName(){
        // Builds the model name as project id plus the fixed suffix. With the default project id
        // this gives "43DM66D"; if getProjectId returned null, string concatenation yields
        // "nullDM66D".
        String customModelName = "";
        try {
            customModelName = getProjectId() + "DM66D";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customModelName;
    }

    public String getCustomFactoryVersion(){
        // Joins model name, build version and the first eight characters of the build time with
        // dots. Example: "43DM66D", "V1" and "1234567890xx" give "43DM66D.V1.12345678". A null
        // build time or one shorter than eight characters throws, and the catch then leaves the
        // result as "".
        String customFactoryVersion = "";
        try {
            customFactoryVersion = getCustomModelName() +"."+ getCurrentBuildVersion() +
                    "."+ getCurrentBuildTime().substring(0, 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customFactoryVersion;
    }
    //--end----

    //---start：项目自定义设置yuv pow on logo延迟开机时间相关时间（1080p/4k lcd<==>tv等）---
    public boolean setPowerOnDelayEnable(boolean flag){
        // Power-on delay enable and delay value go to HisenseManager with no try block, so any
        // exception reaches the caller.
        return HisenseManager.getInstance().setPowerOnDelayEnable(flag);
    }

    public boolean getPowerOnDelayEnable(){
        return HisenseManager.getInstance().getPowerOnDelayEnable();
    }

    public boolean setPowerOnDelay(int value){
        return HisenseManager.getInstance().setPowerOnDelay(value);
    }

    public int getPowerOnDelay(){
        return HisenseManager.getInstance().getPowerOnDelay();
    }
    //---end----

    //---start：定时关机TV假关机----
    public void setFakePowerOff(boolean flag){
        // Sets the fake power-off flag that powerOff reads to pick screen blanking over a real
        // power-off.
        HisenseManager.getInstance().setFakePowerOff(flag);
    }
    /**
     * Read by powerOff; it is not wrapped here, and powerOff catches only RemoteException.
     */
    public boolean getFakePowerOff(){
        return HisenseManager.getInstance().getFakePowerOff();
    }
    //---end----

    //---start：log设置接口---
    public void setLogEnable(boolean flag){
        // Log enable switch through the system service; these two methods catch every Exception.
        try {
            XbhAidlApi.getInstance().getSystemInterface().setLogEnable(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public boolean getLogEnable(){
        boolean flag = false;
        try {
            flag = XbhAidlApi.getInstance().getSystemInterface().getLogEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    //---end----

    //---start：屏保接口---
    public void setDreamStartTime(long dreamStartTime){
        // Dream start time as a long, stored through HisenseManager; the getter returns 0 on any
        // exception.
        try {
            HisenseManager.getInstance().setDreamStartTime(dreamStartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getDreamStartTime(){
        long dreamStartTime = 0;
        try {
            dreamStartTime = HisenseManager.getInstance().getDreamStartTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dreamStartTime;
    }

    /**
     * Dream control enable flag; false on any exception.
     */
    public boolean getDreamControlEnable(){
        boolean enable = false;
        try {
            enable = HisenseManager.getInstance().getDreamControlEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enable;
    }

    public boolean setDreamControlEnable(boolean enable){
        boolean ret = false;
        try {
            ret = HisenseManager.getInstance().setDreamControlEnable(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Dream content path, or null if the manager throws; setDreamPath stores it.
     */
    public String getDreamPath(){
        String path = null;
        try {
            path = HisenseManager.getInstance().getDreamPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    public void setDreamPath(String path){
        try {
            HisenseManager.getInstance().setDreamPath(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dream type code, or 0 on any exception.
     */
    public int getDreamType(){
        int type = 0;
        try {
            type = HisenseManager.getInstance().getDreamType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    public void setDreamType(int type){
        try {
            HisenseManager.getInstance().setDreamType(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //---end----

    //---start：温度保护标志接口 ----
    public void setFirstTempProtectFlag(boolean flag){
        // First of three temperature protection flags kept by HisenseManager; each getter returns
        // false when the manager throws.
        try {
            HisenseManager.getInstance().setFirstTempProtectFlag(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getFirstTempProtectFlag(){
        boolean tempFlag = false;
        try {
            tempFlag = HisenseManager.getInstance().getFirstTempProtectFlag();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempFlag;
    }

    /**
     * Second temperature protection flag; same handling as the first.
     */
    public void setSecondTempProtectFlag(boolean flag){
        try {
            HisenseManager.getInstance().setSecondTempProtectFlag(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getSecondTempProtectFlag(){
        boolean tempFlag = false;
        try {
            tempFlag = HisenseManager.getInstance().getSecondTempProtectFlag();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempFlag;
    }

    /**
     * Third temperature protection flag; same handling as the other two.
     */
    public void setThirdTempProtectFlag(boolean flag){
        try {
            HisenseManager.getInstance().setThirdTempProtectFlag(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getThirdTempProtectFlag(){
        boolean tempFlag = false;
        try {
            tempFlag = HisenseManager.getInstance().getThirdTempProtectFlag();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempFlag;
    }
    //---end----

    //---start：日志自动导出接口----
    public void autoExportLog(String path, boolean isAuto){
        // Passes the log export path and the auto flag to the system service; void, so failures
        // only print.
        try {
            XbhAidlApi.getInstance().getSystemInterface().autoExportLog(path, isAuto);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    //---end----

    //---start：获取HDR输入源类型接口----
    public int getHDRType() {
        // HDR type code from the system service, or 0 when the call fails.
        int dynamicRange = 0;
        try {
            dynamicRange = XbhAidlApi.getInstance().getSystemInterface().getHDRType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return dynamicRange;
    }
    //---end----

    //---start：无操作自动关机设置接口----
    public boolean setNoOpreationStandbyTime(int nTime){
        // Standby time after no operation, stored through HisenseManager; the getter returns 0 on
        // any exception.
        boolean ret = false;
        try {
            ret = HisenseManager.getInstance().setNoOpreationStandbyTime(nTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int getNoOpreationStandbyTime(){
        int time = 0;
        try {
            time = HisenseManager.getInstance().getNoOpreationStandbyTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
    //---end----

    //---start：厂测 开关WoW功能接口设置----
    public boolean setWowStatus(boolean enable){
        // WoW switch through the system service; both methods catch every Exception and return
        // false on failure.
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setWowStatus(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getWowStatus(){
        boolean enable =  false;
        try {
            enable = XbhAidlApi.getInstance().getSystemInterface().getWowStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enable;
    }
    //---end----

    //---start ：遥控器、按键板、菜单、多屏及USB锁定接口---
    public void setIRRemoteControllerLockStatus(boolean status) {
        // Logs the requested value under TAG before forwarding it; the lock state is kept by the
        // system service.
        try {
            PlatformLogUtil.d(TAG, "setIRRemoteControllerLockStatus =" + status);
            XbhAidlApi.getInstance().getSystemInterface().setIRRemoteControllerLockStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getIRRemoteControllerLockStatus() {
        boolean ret = false;
        try {
            // Logging makes its own remote call, so the logged value and the returned value come
            // from two separate reads and can differ if the lock changes between them.
            PlatformLogUtil.d(TAG, "getIRRemoteControllerLockStatus =" + XbhAidlApi.getInstance().getSystemInterface().getIRRemoteControllerLockStatus());
            ret = XbhAidlApi.getInstance().getSystemInterface().getIRRemoteControllerLockStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Sets the "once" form of the IR remote lock, kept separately from the persistent lock above.
     */
    public void setOnceIRRemoteControllerLockStatus(boolean status) {
        try {
            PlatformLogUtil.d(TAG, "setOnceIRRemoteControllerLockStatus =" + status);
            XbhAidlApi.getInstance().getSystemInterface().setOnceIRRemoteControllerLockStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getOnceIRRemoteControllerLockStatus() {
        boolean ret = false;
        try {
            // As with the persistent IR getter, the logged value comes from a separate remote read
            // from the returned one.
            PlatformLogUtil.d(TAG, "getOnceIRRemoteControllerLockStatus =" + XbhAidlApi.getInstance().getSystemInterface().getOnceIRRemoteControllerLockStatus());
            ret = XbhAidlApi.getInstance().getSystemInterface().getOnceIRRemoteControllerLockStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Key pad lock persistent setting; the "once" variant below is stored separately by the
     * service.
     */
    public void setKeyPadControllerLockStatus(boolean status) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().setKeyPadControllerLockStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getKeyPadControllerLockStatus() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getKeyPadControllerLockStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void setOnceKeyPadControllerLockStatus(boolean status) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().setOnceKeyPadControllerLockStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getOnceKeyPadControllerLockStatus() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getOnceKeyPadControllerLockStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Menu lock persistent setting; getOnceMenuLockStatus and setOnceMenuLockStatus handle the
     * "once" form.
     */
    public void setMenuLockStatus(boolean status) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().setMenuLockStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getMenuLockStatus() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getMenuLockStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean getOnceMenuLockStatus() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getOnceMenuLockStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void setOnceMenuLockStatus(boolean status) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().setOnceMenuLockStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Multi-screen lock persistent setting; the "once" pair below is separate.
     */
    public void setMultiScreenLockStatus(boolean status) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().setMultiScreenLockStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getMultiScreenLockStatus() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getMultiScreenLockStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void setOnceMultiScreenLockStatus(boolean status) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().setOnceMultiScreenLockStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getOnceMultiScreenLockStatus() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getOnceMultiScreenLockStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * "Once" USB enable, kept apart from setUsbEnable.
     */
    public void setOnceUsbEnable(boolean enable) {
        try {
            XbhAidlApi.getInstance().getSystemInterface().setOnceUsbEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getOnceUsbEnable() {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getOnceUsbEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Stores the lock password through the system service; the string is passed on as given.
     */
    public boolean setPermissionLockPassword(String password) {
        boolean ret = false;
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().setPermissionLockPassword(password);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getPermissionLockPassword() {
        // Returns the preset default string only if the remote call throws; a null from the
        // service is returned as null.
        String ret = "0000";
        try {
            ret = XbhAidlApi.getInstance().getSystemInterface().getPermissionLockPassword();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Forwards the timed switch: whether it is the off or on timer, its state, hour, minute and
     * type. No range check is done here; false on any exception.
     */
    public boolean setTimedSwitch(boolean isPowerOff, boolean state, int hour, int minute, int type) {
        boolean ret = false;
        try {
            ret = HisenseManager.getInstance().setTimedSwitch(isPowerOff, state, hour, minute, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Sets the CA from a path through HisenseManager with no try block; exceptions reach the
     * caller.
     */
    public boolean setCA(String path){
        return HisenseManager.getInstance().setCA(path);
    }

    /**
     * Returns the manager's CA value directly; exceptions are not caught.
     */
    public String getCA(){
        return HisenseManager.getInstance().getCA();
    }

}
