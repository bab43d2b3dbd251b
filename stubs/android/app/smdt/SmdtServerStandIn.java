/*
 * Keeps every setting in one in-memory map keyed by a name plus any ids, so values last only as
 * long as this object and an unset getter returns the fixed default written beside its key.
 */
package android.app.smdt;

import android.app.smdt.util.ErrorCode;
import android.app.smdt.util.MethodUtil;
import android.app.smdt.util.VariableUtil;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stands for the board's "smdtserver" system service (ISmdtManagerNew). A setting keeps what its
 * setter gave (switches as 1/0) and its getter returns it; lists take add, delete and "clean".
 * Device facts come from Build or Android, else from the system property ro.smdt.NAME. Copy,
 * install, uninstall, backup and recovery call their callback with a finished status; nothing is
 * really installed, rebooted, shut down or updated.
 */
public class SmdtServerStandIn extends ISmdtManagerNew.Stub {
    private static final int OK = ErrorCode.RET_API_OK;
    private static final int NG = ErrorCode.RET_API_ERR_NG;
    private final Map<String, Object> store = new HashMap<>();

    private int set(String key, Object value) {
        store.put(key, value);
        return OK;
    }

    private int set(String key, boolean on) {
        return set(key, (Object) (on ? 1 : 0));
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T unset) {
        return store.containsKey(key) ? (T) store.get(key) : unset;
    }

    @SuppressWarnings("unchecked")
    private List<String> list(String key) {
        return (List<String>) store.computeIfAbsent(key, k -> new ArrayList<String>());
    }

    private int add(String key, String item) {
        list(key).add(item);
        return OK;
    }

    /** "clean" empties the list; deleting what it does not hold fails. */
    private int del(String key, String item) {
        if ("clean".equals(item)) {
            list(key).clear();
            return OK;
        }
        return list(key).remove(item) ? OK : NG;
    }

    private static String fact(String name) {
        return SystemProperties.get("ro.smdt." + name);
    }

    private static int factInt(String name) {
        return SystemProperties.getInt("ro.smdt." + name, 0);
    }

    private static DisplayMetrics screen() {
        return Resources.getSystem().getDisplayMetrics();
    }

    private int network(String type, int model, NetworkInfoData info) {
        set("netInfo" + type, info);
        return set("netModel" + type, model);
    }

    /** type 1 is the next power-on, 0 the next power-off. */
    private int power(boolean enable, int[] week, String on, String off) {
        set("powerWeek", week == null ? new int[0] : week);
        set("power1", on);
        set("power0", off);
        return set("powerOnOff", enable);
    }

    private int[] camera(int cameraId) {
        return (int[]) store.computeIfAbsent("camera" + cameraId, k -> new int[8]);
    }

    private static String part(String kind, int type, int deviceId, int areaId, int addr) {
        return kind + type + "/" + deviceId + "/" + areaId + "/" + addr;
    }

    // Section: debug and info
    public int sys_setApiDebugLevel(int level) { return set("apiDebugLevel", level); }
    public int sys_getApiDebugLevel() { return get("apiDebugLevel", 0); }
    public String sys_getErrorDescription(int errorCode) {
        switch (errorCode) {
            case OK: return "success";
            case NG: return "failure";
            case ErrorCode.RET_API_ERR_EXCEPTION: return "exception";
            default: return "unknown error " + errorCode;
        }
    }
    public void sys_printApiDebug(int error_level, String msg) { Log.d(MethodUtil.TAG, msg); }
    public String info_getApiVersion() { return fact("api_version"); }
    public String info_getBoardType() { return Build.BOARD; }
    public String info_getModel() { return Build.MODEL; }
    public String info_getSerialNumber() { return get("serial", SystemProperties.get("ro.serialno")); }
    public int info_setSerialNumber(String serialnumber) { return set("serial", serialnumber); }
    public String info_getFactoryCompany() { return Build.MANUFACTURER; }
    public String info_getAndroidVersion() { return Build.VERSION.RELEASE; }
    public String info_getSoftwareVersion() { return Build.DISPLAY; }
    public String info_getHardwareVersion() { return Build.HARDWARE; }
    public String info_getKernelVersion() { return System.getProperty("os.version"); }
    public String info_getMCUVersion() { return fact("mcu_version"); }
    public String info_getSecurityVersion() { return Build.VERSION.SECURITY_PATCH; }
    public int info_getFaceDetectSupport() { return factInt("face_detect"); }
    public String info_getNPUVersion() { return fact("npu_version"); }
    public String info_getTotalMemory() { return fact("total_memory"); }
    public String info_getAvailMemory() { return fact("avail_memory"); }
    public String info_getTotalStorage() { return fact("total_storage"); }
    public String info_getAvailStorage() { return fact("avail_storage"); }
    public String info_getCpuId() { return fact("cpu_id"); }
    public String info_getCpuTemperature() { return fact("cpu_temperature"); }
    public String info_getCpuFrequency() { return fact("cpu_frequency"); }
    public String info_getCpuUsage() { return fact("cpu_usage"); }
    public String info_getAppUsedMemory(int pid) { return fact("app_used_memory." + pid); }
    public float info_getDeviceTemperature() { return Float.parseFloat(SystemProperties.get("ro.smdt.device_temperature", "0")); }
    public String info_getWebViewVersion() { return fact("webview_version"); }

    // Section: display
    public int disp_setDispParams(String params) { return set("dispParams", params); }
    public String disp_getDispParams() { return get("dispParams", null); }
    public int disp_getScreenModel() { return factInt("screen_model"); }
    public int disp_setLcdBackLight(int screen_id, int brightness, int frequency, boolean save) {
        set("pwm" + screen_id, frequency);
        return set("backlight" + screen_id, brightness);
    }
    public int disp_getLcdBackLight(int screen_id) { return get("backlight" + screen_id, 0); }
    public int disp_getLcdPwmFrequency(int screen_id) { return get("pwm" + screen_id, 0); }
    public int disp_getLcdBackLightMaxMin(int screen_id, String type) { return factInt("backlight_" + type); }
    public int disp_setLcdBackLightEnable(int screen_id, boolean enable) { return set("backlightOn" + screen_id, enable); }
    public int disp_getLcdBackLightEnable(int screen_id) { return get("backlightOn" + screen_id, 1); }
    public int disp_setDisplayOverScan(int screen_id, String direction, int value) { return set("overscan" + screen_id + direction, value); }
    public int[] disp_getDisplayOverScan(int screen_id) {
        String k = "overscan" + screen_id;
        return new int[] {get(k + "left", 0), get(k + "top", 0), get(k + "right", 0), get(k + "bottom", 0)};
    }
    public int disp_setDisplayDensity(int value) { return set("density", value); }
    public int disp_getDisplayDensity() { return get("density", screen().densityDpi); }
    public int disp_getScreenWidth(int screen_id) { return screen().widthPixels; }
    public int disp_getScreenHeight(int screen_id) { return screen().heightPixels; }
    /**
     * Returns a blank ARGB_8888 bitmap sized from the display metrics, not what is on the screen.
     */
    public Bitmap disp_getScreenShotBitmap() { return Bitmap.createBitmap(screen().widthPixels, screen().heightPixels, Bitmap.Config.ARGB_8888); }
    public int disp_getScreenShot(String filepath) {
        try (FileOutputStream out = new FileOutputStream(filepath)) {
            return disp_getScreenShotBitmap().compress(Bitmap.CompressFormat.PNG, 100, out) ? OK : NG;
        } catch (IOException e) {
            return NG;
        }
    }
    public int disp_setDisplayRotation(int screen_id, int degree) { return set("rotation" + screen_id, degree); }
    public int disp_getDisplayRotation(int screen_id) { return get("rotation" + screen_id, 0); }
    public int disp_setBootLogo(String filepath) { return set("bootLogo", filepath); }
    public String disp_getBootLogo() { return get("bootLogo", null); }
    public int disp_setBootAnimation(String filepath) { return set("bootAnimation", filepath); }
    public String disp_getBootAnimation() { return get("bootAnimation", null); }
    public int disp_setStatusBar(boolean enable) { return set("statusBar", enable); }
    public int disp_getStatusBar() { return get("statusBar", 1); }
    public int disp_setNavigationBar(boolean enable) { return set("navigationBar", enable); }
    public int disp_getNavigationBar() { return get("navigationBar", 1); }
    public int disp_setStatusBarDrag(boolean enable) { return set("statusBarDrag", enable); }
    public int disp_getStatusBarDrag() { return get("statusBarDrag", 1); }
    public int disp_setGestureBar(boolean enable) { return set("gestureBar", enable); }
    public int disp_getGestureBar() { return get("gestureBar", 0); }
    public int disp_setSystemUIMode(boolean enable) { return set("systemUIMode", enable); }
    public int disp_getSystemUIMode() { return get("systemUIMode", 0); }
    public int disp_addAppLauncherHideList(String packageName) { return add("launcherHide", packageName); }
    public List<String> disp_getAppLauncherHideList() { return list("launcherHide"); }
    public int disp_delAppLauncherHideList(String packageName) { return del("launcherHide", packageName); }
    public int disp_getHdmiInStatus() { return factInt("hdmi_in"); }
    public int disp_setHdmiInAudio(boolean enable) { return set("hdmiInAudio", enable); }
    public int disp_getHdmiInAudio() { return get("hdmiInAudio", 0); }
    public int disp_setHdmiOutStatus(boolean enable) { return set("hdmiOut", enable); }
    public int disp_getHdmiOutStatus() { return get("hdmiOut", 1); }
    public int disp_setMediaMode(boolean enable) { return set("mediaMode", enable); }
    public int disp_getMediaMode() { return get("mediaMode", 0); }

    // Section: network
    public String net_getMacAddress(String type) { return fact("mac." + type); }
    public String net_getCurrentNetType() { return fact("net_type"); }
    public int net_setNetWork(String type, boolean enable) { return set("net" + type, enable); }
    public int net_getNetWork(String type) { return get("net" + type, 1); }
    public int net_setNetWorkModel(String type, int model, String ip, String gaw, String mask, String dns1, String dns2) {
        NetworkInfoData info = new NetworkInfoData();
        info.setIp(ip);
        info.setGateway(gaw);
        info.setNetmask(mask);
        info.setDns1(dns1);
        info.setDns2(dns2);
        return network(type, model, info);
    }
    public int net_getNetWorkModel(String type) { return get("netModel" + type, VariableUtil.MODE_DHCP); }
    public NetworkInfoData net_getNetWorkInf(String type) { return get("netInfo" + type, new NetworkInfoData()); }
    public int net_setWifiConnect(String account, String pwd, int type, int mode, NetworkInfoData info) { return network(VariableUtil.TYPE_WLAN, mode, info); }
    public int net_getWifiRssi(int level) { return factInt("wifi_rssi"); }
    public int net_setWifiAp(boolean enable) { return set("wifiAp", enable); }
    public int net_getWifiAp() { return get("wifiAp", 0); }
    public int net_setNetworkProtect(boolean enable, int type, long time, String ip_internet, String ip_intranet, String log_path, boolean reboot) {
        set("protectConfig", Arrays.asList("" + type, "" + time, ip_internet, ip_intranet, log_path, "" + reboot));
        return set("protect", enable);
    }
    public int net_getNetworkProtectEnable() { return get("protect", 0); }
    public List<String> net_getNetworkProtectConfig() { return get("protectConfig", new ArrayList<>()); }
    public String net_getImeiNumber() { return fact("imei"); }
    public String net_getIccidNumber() { return fact("iccid"); }
    public String net_getImsiNumber() { return fact("imsi"); }
    public int net_setNetworkPriority(String[] types) { return set("netPriority", types); }
    public String[] net_getNetworkPriority() { return get("netPriority", new String[0]); }
    public int net_setNetworkMultiEnable(boolean enable) { return set("netMulti", enable); }
    public int net_getNetworkMultiEnable() { return get("netMulti", 0); }

    // Section: system
    public int sys_setBluetooth(boolean enable) { return set("bluetooth", enable); }
    public int sys_getBluetooth() { return get("bluetooth", 0); }
    public int sys_setHwStack(boolean enable) { return set("hwStack", enable); }
    public int sys_getHwStack() { return get("hwStack", 0); }
    public int sys_setAirPlane(boolean enable) { return set("airPlane", enable); }
    public int sys_getAirPlane() { return get("airPlane", 0); }
    public int sys_setLocation(int mode) { return set("location", mode); }
    public int sys_getLocation() { return get("location", 0); }
    public int sys_setNtpServer(String url) { return set("ntpServer", url); }
    public String sys_getNtpServer() { return get("ntpServer", null); }
    public int sys_setSoftKeyboard(boolean enable) { return set("softKeyboard", enable); }
    public int sys_getSoftKeyboard() { return get("softKeyboard", 1); }
    public int sys_setKeyReport(boolean enable) { return set("keyReport", enable); }
    public int sys_getKeyReport() { return get("keyReport", 0); }
    public int sys_setTouchReport(boolean enable) { return set("touchReport", enable); }
    public int sys_getTouchReport() { return get("touchReport", 0); }
    public int sys_setPointerLoction(boolean enable) { return set("pointerLocation", enable); }
    public int sys_getPointerLoction() { return get("pointerLocation", 0); }
    public void sys_copyFile(String oldpath, String newpath, ICopyObserver callback) throws RemoteException {
        try {
            Files.copy(Paths.get(oldpath), Paths.get(newpath), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            callback.onCopyFinished(NG, e.toString());
            return;
        }
        callback.onCopyProgress(100);
        callback.onCopyFinished(OK, null);
    }
    public int sys_setNationallanguage(String national, String language) { return set("locale", language + "_" + national); }
    public String sys_getNationallanguage() { return get("locale", null); }
    public int sys_setDefInputMethod(String default_input_method) { return set("inputMethod", default_input_method); }
    public String sys_getDefInputMethod() { return get("inputMethod", null); }
    public String[] sys_getDefInputMethodList() { return TextUtils.split(fact("input_methods"), ","); }
    public int sys_setTimeZone(String timeZone) { return set("timeZone", timeZone); }
    public String sys_getTimeZone() { return get("timeZone", TimeZone.getDefault().getID()); }
    public int sys_setTimeFormat(String format) { return set("timeFormat", format); }
    public String sys_getTimeFormat() { return get("timeFormat", null); }
    /**
     * The argument is ignored and OK is returned, so the clock does not change.
     */
    public int sys_setTime(long time_millisecond) { return OK; }
    public int sys_setSystemFontSize(float size) { return set("fontSize", size); }
    public float sys_getSystemFontSize() { return get("fontSize", Resources.getSystem().getConfiguration().fontScale); }
    public int sys_setNetworkTimeSync(boolean enable) { return set("timeSync", enable); }
    public int sys_getNetworkTimeSync() { return get("timeSync", 1); }
    public int sys_setDefaultLauncher(String packageName) { return set("launcher", packageName); }
    public String sys_getDefaultLauncher() { return get("launcher", null); }
    public int sys_setSystemBootApp(String packageName) { return set("bootApp", packageName); }
    public String sys_getSystemBootApp() { return get("bootApp", null); }
    public int sys_setDaemonsActivity(String packageName, long time_millisecond, boolean broadcast_enable) { return set("daemon", packageName); }
    public String sys_getDaemonsActivity() { return get("daemon", null); }
    public void sys_doSilentInstallApp(String apkPath, IAppInstallObserver callback) throws RemoteException { callback.onInstallFinished(apkPath, OK, null); }
    public void sys_doSilentUninstallApp(String packageName, IAppDeleteObserver callback) throws RemoteException { callback.onDeleteFinished(packageName, OK, null); }
    public int sys_addBlackWhiteList(String packageName, int type, int function) { return add("list" + type + "/" + function, packageName); }
    public List<String> sys_getBlackWhiteList(int type, int function) { return list("list" + type + "/" + function); }
    public int sys_delBlackWhiteList(String packageName, int type, int function) { return del("list" + type + "/" + function, packageName); }
    public void sys_backupApplication(String packageName, IBackUpObserver callback) throws RemoteException { callback.onBackUpFinished(OK, null); }
    public void sys_recoveryApplication(String packageName, IRecoveryObserver callback) throws RemoteException { callback.onRecoveryFinished(OK, null); }
    public int sys_setAutoInstallEnable(boolean enable) { return set("autoInstall", enable); }
    public int sys_getAutoInstallEnable() { return get("autoInstall", 0); }
    public int sys_addAutoInstallAppList(String path, String packageName) { return add("autoInstallList", path); }
    public List<String> sys_getAutoInstallAppList() { return list("autoInstallList"); }
    public int sys_delAutoInstallAppList(String path, String packageName) { return del("autoInstallList", path); }
    public int sys_setVolume(int value) { return set("volume", value); }
    public int sys_getVolume() { return get("volume", 0); }
    public int sys_getVolumeMaxMin(String type) { return factInt("volume_" + type); }
    public int sys_setVolumeMute(boolean enable) { return set("mute", enable); }
    public int sys_getVolumeMute() { return get("mute", 0); }
    public int sys_setOutVolume(int type, int value) { return set("outVolume" + type, value); }
    public int sys_getOutVolume(int type) { return get("outVolume" + type, 0); }
    public int sys_setInVolume(int type, boolean enable) { return set("in" + type, enable); }
    public int sys_getInVolume(int type) { return get("in" + type, 0); }
    public int sys_setAudioOutput(int type) { return set("audioOutput", type); }
    public int sys_getAudioOutput() { return get("audioOutput", 0); }
    public int sys_setAudioInput(int type) { return set("audioInput", type); }
    public int sys_getAudioInput() { return get("audioInput", 0); }
    public int sys_setGpioDirection(int io, int direction, int value) { set("gpioValue" + io, value); return set("gpioDir" + io, direction); }
    public int sys_getGpioDirection(int io) { return get("gpioDir" + io, 0); }
    public int sys_getGpioValue(int io) { return get("gpioValue" + io, 0); }
    public int sys_setExGpioDirection(int io, int direction, int value) { return sys_setGpioDirection(1000 + io, direction, value); }
    public int sys_getExGpioDirection(int io) { return sys_getGpioDirection(1000 + io); }
    public int sys_getExGpioValue(int io) { return sys_getGpioValue(1000 + io); }
    public int sys_setControl(int type, boolean enable) { return set("control" + type, enable); }
    public int sys_getControl(int type) { return get("control" + type, 0); }
    public int sys_setWatchDog(boolean enable, int poweroff_time) { set("watchDogTime", poweroff_time); return set("watchDog", enable); }
    public int sys_getWatchDog() { return get("watchDog", 0); }
    public int sys_setWatchDogFeed() { return OK; }
    public int sys_getWatchDogShutDownTime() { return get("watchDogTime", 0); }
    public int sys_setAutoPowerOnOff(boolean enable, int[] week, int onHour, int onMinute, int offHour, int offMinute) {
        return power(enable, week, String.format("%02d:%02d", onHour, onMinute), String.format("%02d:%02d", offHour, offMinute));
    }
    public int sys_getAutoPowerOnOffEnable() { return get("powerOnOff", 0); }
    public String sys_getAutoPowerOnOff(int type) { return get("power" + type, null); }
    public int[] sys_getAutoPowerOnOffRepeat() { return get("powerWeek", new int[0]); }
    public int sys_setAutoPowerOnOffTime(boolean enable, long onTimeMillis, long offTimeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return power(enable, null, format.format(new Date(onTimeMillis)), format.format(new Date(offTimeMillis)));
    }
    public int sys_setPowerOff() { return OK; }
    public int sys_setReboot() { return OK; }
    public int sys_setRebootByMcu() { return OK; }
    public int sys_setDeveloperOptions(boolean enable) { return set("developer", enable); }
    public int sys_getDeveloperOptions() { return get("developer", 0); }
    public int sys_doUpdatePackage(int type, String filepath) { return OK; }
    public int sys_doUpdatePackageAB(String filepath, IUpdateObserver listener) { return OK; }
    public int sys_rebootRecovery() { return OK; }
    public int sys_setSystemLog(boolean enable, int[] type, String dirpath, long fileMaxSize, boolean boot) { return set("systemLog", enable); }
    public int sys_getSystemLog() { return get("systemLog", 0); }
    /**
     * The callback is never called, so no log lines ever arrive.
     */
    public void sys_getProcessLogcat(ILogObserver callback) { }
    public int sys_getProcessAnrLog(String filepath) { return OK; }
    public int sys_setAdbDebug(int type, boolean enable) { return set("adb" + type, enable); }
    public int sys_getAdbDebug(int type) { return get("adb" + type, 0); }
    public int sys_setOTGMode(int mode) { return set("otg", mode); }
    public int sys_getOTGMode() { return get("otg", VariableUtil.OTG_HOST); }
    public int sys_setFloatBall(boolean enable) { return set("floatBall", enable); }
    public int sys_getFloatBall() { return get("floatBall", 0); }
    public int sys_setUpdateExState(boolean enable) { return set("updateEx", enable); }
    public int sys_getUpdateExState() { return get("updateEx", 0); }
    public int sys_setPcbaCloudService(boolean enable) { return set("pcbaCloud", enable); }
    public int sys_getPcbaCloudService() { return get("pcbaCloud", 0); }

    // Section: devices
    public String dev_getSDcardPath() { return fact("sdcard_path"); }
    public List<String> dev_getUdiskPath() { return Arrays.asList(TextUtils.split(fact("udisk_paths"), ",")); }
    /**
     * Returns OK without unmounting anything.
     */
    public int dev_unmountExternalStorage(String path, boolean force, boolean removeEncryption) { return OK; }
    public int dev_getPublicPartitionSize(int type, int deviceId) { return factInt("partition_size"); }
    public byte[] dev_readPublicPartition(int type, int deviceId, int areaId, int start_addr, int size) { return get(part("public", type, deviceId, areaId, start_addr), new byte[size]); }
    public int dev_writePublicPartition(int type, int deviceId, int areaId, int start_addr, int size, byte[] buf) { return set(part("public", type, deviceId, areaId, start_addr), buf); }
    public byte[] dev_readPrivatePartition(int type, int deviceId, int areaId, int start_addr, int size) { return get(part("private", type, deviceId, areaId, start_addr), new byte[size]); }
    public int dev_writePrivatePartition(int type, int deviceId, int areaId, int start_addr, int size, byte[] buf) { return set(part("private", type, deviceId, areaId, start_addr), buf); }
    public byte[] dev_readMipsPartition(int type, int deviceId, int areaId, int start_addr, int size) { return get(part("mips", type, deviceId, areaId, start_addr), new byte[size]); }
    public int dev_writeMipsPartition(int type, int deviceId, int areaId, int start_addr, int size, byte[] buf) { return set(part("mips", type, deviceId, areaId, start_addr), buf); }
    public String dev_getAuthStatus() { return get("authLic", null); }
    public int dev_setAuthLic(String licMessage) { return set("authLic", licMessage); }
    public String dev_getUartPath(String uart) { return fact("uart." + uart); }
    public int dev_openUart(String uartNode, int baudrate, int databits, int stopbits, int parity, int flow_ctrl) { return OK; }
    public int dev_closeUart(String uartNode) { return OK; }
    public int dev_sendUart(String uartNode, String data, boolean hex) { return OK; }
    /**
     * The callback is never called, so no UART data ever arrives.
     */
    public void dev_receiveUart(String uartNode, IDataReceiveObserver callback) { }
    public int[] dev_getCameraConfig(int cameraId) { return camera(cameraId).clone(); }
    public int dev_setCameraDirection(int cameraId, int cameraDirection) { camera(cameraId)[0] = cameraDirection; return OK; }
    public int dev_setCameraRotationMode(int cameraId, int rotationMode, int lockRotation) {
        camera(cameraId)[1] = rotationMode;
        camera(cameraId)[2] = lockRotation;
        return OK;
    }
    public int dev_setCameraMirror(int cameraId, boolean previewMirrorHorizontal, boolean imageMirrorHorizontal, boolean imageMirrorVertical) {
        camera(cameraId)[3] = previewMirrorHorizontal ? 1 : 0;
        camera(cameraId)[4] = imageMirrorHorizontal ? 1 : 0;
        camera(cameraId)[5] = imageMirrorVertical ? 1 : 0;
        return OK;
    }
    public int dev_setCameraImageRotation(int cameraId, int rotation) { camera(cameraId)[6] = rotation; return OK; }
    public int dev_setCameraVideoRotation(int cameraId, int rotation) { camera(cameraId)[7] = rotation; return OK; }
    public int dev_openI2c(String i2cNode) { return OK; }
    public int dev_closeI2c() { return OK; }
    public int dev_writeI2c(int slave, int reg, byte[] data) { return set("i2c" + slave + "/" + reg, data); }
    public byte[] dev_readI2c(int slave, int reg, int len) { return get("i2c" + slave + "/" + reg, new byte[len]); }
    public int dev_openSpi(String spiNode) { return OK; }
    public int dev_closeSpi() { return OK; }
    public byte[] dev_readSpi(int len) { return get("spi", new byte[len]); }
    public int dev_writeSpi(byte[] data) { return set("spi", data); }
    public int dev_openCan(String canNode, int baudrate) { return OK; }
    public int dev_closeCan(String canNode) { return OK; }
    public int dev_receiveCan() { return OK; }
    public int dev_sendCan(long canid, byte[] data) { return OK; }
    public int dev_setUsbPower(int type, int usbId, boolean enable) { return set("usb" + type + "/" + usbId, enable); }
    public int dev_getUsbPower(int type, int usbId) { return get("usb" + type + "/" + usbId, 1); }
    public int dev_setLedLighted(String ledColor, boolean lighted) { return set("led" + ledColor, lighted); }
    public int dev_getLedState(String ledColor) { return get("led" + ledColor, 0); }

    // Section: custom
    public int custom_sendWiegandCard(String idCard, int transformat) { return OK; }
    public int custom_sendWiegandCardHIDPID(String HID_value, String PID_value, int transformat) { return OK; }
    /**
     * The callback is never called, so no card data ever arrives.
     */
    public void custom_readWiegandData(IWiegandObserver callback) { }
    public int custom_releaseWiegandRead() { return OK; }
    public int custom_setRelayIoMode(int mode, int delay) { return set("relayMode", mode); }
    public int custom_getRelayIoMode() { return get("relayMode", 0); }
    public int custom_setRelayIoEnable(boolean enable) { return set("relay", enable); }
    public int custom_getRelayIoEnable() { return get("relay", 0); }
    public int custom_dial(String number) { return OK; }
    public int custom_endCall() { return OK; }
    public int custom_cleanRecentTasks() { return OK; }
    public int custom_killPidProcess(int pid) { return OK; }
    /**
     * Always fails, whatever package is named, and custom_getPidProcessInfo below always gives
     * null.
     */
    public int custom_getPidProcess(String packageName) { return NG; }
    public String custom_getPidProcessInfo(int pid) { return null; }
    public int custom_addAppliesEncryption(String packageName, String oldpwd, String pwd) { return add("encryption" + packageName, pwd); }
    public List<String> custom_getAppliesEncryption(String packageName) { return list("encryption" + packageName); }
    public int custom_delAppliesEncryption(String packageName, String pwd) { return del("encryption" + packageName, pwd); }
    public int custom_getLedBrightness(int id) { return get("ledBrightness" + id, 0); }
    public int custom_setLedBrightness(int id, int value) { return set("ledBrightness" + id, value); }
    public int custom_getEncryptionResult(int cusResult) { return OK; }
    public int custom_setDesktopApp(String packageName) { return set("desktopApp", packageName); }
    public String custom_getDesktopApp() { return get("desktopApp", null); }
}
