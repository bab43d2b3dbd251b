/*
 * Settings that have a getter live in private fields: the setter overwrites the field and the
 * getter returns it, so brightness and both rotations start at zero and display density starts at
 * the context's densityDpi. Every setter that returns boolean answers true, while screenCapture,
 * install and uninstall answer false and suExec answers null.
 */
package android.huidu;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.SystemProperties;
import android.util.Log;

/**
 * Stand-in for the Fenvinor platform service that getSystemService("fenvinor") returns from API 29.
 * Device facts come from system properties and Build, settings are kept and read back, the time
 * zone goes to the AlarmManager; nothing is really installed, run, captured, shut down or rebooted.
 */
public class HuiduSupport {
    private static final String TAG = "HuiduSupport";
    private final Context context;
    private IpConfig ethIpConfig = new IpConfig();
    private int brightness;
    private int screenRotation;
    private int cameraRotation;
    private int displayDensity;
    private long systemTime;
    private int alarmPowerOn;
    private boolean navigationBar;
    private boolean statusBar;

    public HuiduSupport(Context context) {
        this.context = context;
        displayDensity = context.getResources().getDisplayMetrics().densityDpi;
    }

    public int getApiVersion() {
        return SystemProperties.getInt("ro.fenvinor.api.version", 0);
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getKernelVersion() {
        return System.getProperty("os.version");
    }

    public String getFirmwareVersion() {
        return SystemProperties.get("ro.build.display.id");
    }

    public String getDeviceModel() {
        return SystemProperties.get("ro.product.model");
    }

    public String getDeviceID() {
        return SystemProperties.get("ro.fenvinor.device.id");
    }

    public String getEthMac() {
        return SystemProperties.get("ro.fenvinor.eth.mac");
    }

    public String getWifiMac() {
        return SystemProperties.get("ro.fenvinor.wifi.mac");
    }

    public boolean setEthIpConfig(IpConfig config) {
        ethIpConfig = config;
        return true;
    }

    public IpConfig getEthIpConfig() {
        return ethIpConfig;
    }

    public String getInternalSdPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public String getExternalSdPath() {
        return SystemProperties.get("ro.fenvinor.sd.path");
    }

    public String getUsbStoragePath() {
        return SystemProperties.get("ro.fenvinor.usb.path");
    }

    public long getTotalMemory() {
        return memoryInfo().totalMem;
    }

    public long getAvailableMemory() {
        return memoryInfo().availMem;
    }

    private ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public void setBrightness(int value) {
        brightness = value;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setSystemTime(long when) {
        systemTime = when;
    }

    public void setSystemTimeZone(String id) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setTimeZone(id);
    }

    public void shutdown() {
        Log.i(TAG, "shutdown");
    }

    public void reboot() {
        Log.i(TAG, "reboot");
    }

    public boolean alarmPowerOn(int on) {
        alarmPowerOn = on;
        return true;
    }

    public int getDisplayDensity() {
        return displayDensity;
    }

    public boolean setDisplayDensity(int dpi) {
        displayDensity = dpi;
        return true;
    }

    public int getScreenRotation() {
        return screenRotation;
    }

    public boolean setScreenRotation(int rotation) {
        screenRotation = rotation;
        return true;
    }

    public int getCameraRotation() {
        return cameraRotation;
    }

    public boolean setCameraRotation(int rotation) {
        cameraRotation = rotation;
        return true;
    }

    public boolean screenCapture(String pathname) {
        return false;
    }

    public void showNavigationBar(boolean enable) {
        navigationBar = enable;
    }

    public void showStatusBar(boolean enable) {
        statusBar = enable;
    }

    public boolean install(String pathName) {
        return false;
    }

    public boolean uninstall(String packageName) {
        return false;
    }

    public String suExec(String... cmd) {
        return null;
    }
}
