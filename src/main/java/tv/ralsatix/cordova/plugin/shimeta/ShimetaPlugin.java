/*
 * Exposes a device-management manager to JavaScript running in a Cordova WebView. Each call names
 * an action and passes positional arguments, and the plugin answers through that call's
 * CallbackContext. initialize obtains the manager once and stores it in a static field that every
 * later call uses. execute walks a long chain of string comparisons, reads the arguments the
 * matched action needs, makes one synchronous manager call and returns the result, turning float
 * results into text, string arrays and lists into JSON arrays, and several integer codes into
 * names. Copy, install, uninstall, backup and recovery are started with callbacks that only print,
 * and any exception while handling an action becomes an error callback.
 */
package tv.ralsatix.cordova.plugin.shimeta;

import android.app.Activity;
import android.app.smdt.NetworkInfoData;
import android.app.smdt.SmdtManagerNew;
import android.content.Context;
import android.os.RemoteException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova routes every JavaScript exec call for this plugin into execute. Apart from the shared
 * manager, no state is kept between calls, so each action is answered only from its own arguments.
 */
public class ShimetaPlugin extends CordovaPlugin {
    /**
     * Static, so all plugin instances in the process share one manager handle. It is null until
     * initialize runs, and every branch of execute dereferences it without a check.
     */
    public static SmdtManagerNew manager =  null;
    /**
     * Cordova creates plugins through this no-argument constructor; all setup waits for
     * initialize.
     */
    public ShimetaPlugin() {
    }

    /**
     * Runs once per plugin instance before Cordova delivers any action to execute. It fetches the
     * manager through getInstance with the application context, which lives for the whole process
     * rather than for a single Activity, and then calls the base implementation.
     */
    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        // Both lines print to standard output, which Android routes to logcat. The second line
        // prints the instance's default toString, which shows which plugin instance was
        // initialized.
        System.out.println("Shimeta PLUGIN INIT!!");
        System.out.println(this);

        // The Activity is used only to reach the application context.
        Activity activity = cordova.getActivity();
        Context context = activity.getApplicationContext();
        // Assigning through this still writes the static field, so an initialize on another
        // instance replaces the handle for all of them.
        this.manager = SmdtManagerNew.getInstance(context);
        super.initialize(cordova, webView);
    }

    /**
     * Dispatches on the exact, case-sensitive action name by testing each equals in turn; the
     * first match wins, and an unknown name falls through to the final else. Each matched branch
     * reads its positional arguments, calls one manager method on the calling thread, and passes
     * the result to callbackContext.success. A manager result that signals failure through its
     * value still arrives on the success side, so JavaScript callers must inspect the returned
     * value themselves.
     */
    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        Activity activity = this.cordova.getActivity();
        Context context = activity.getApplicationContext();
        // One try block covers every branch. A missing or wrongly typed argument (a JSONException
        // from getInt, getString, getBoolean or getLong), a malformed time string, or any
        // exception thrown by the manager is caught at the end and reported as an error callback.
        try {
            // Section: Info
            if (action.equals("getSerialNumber")) {
                // Plain getters pass their value straight through. Which success overload runs
                // (String, int, JSONArray and so on) depends on the manager method's return type,
                // so changing that return type changes the type JavaScript receives.
                callbackContext.success(manager.info_getSerialNumber());
            } else if (action.equals("getApiVersion")) {
                callbackContext.success(manager.info_getApiVersion());
            } else if (action.equals("getAndroidVersion")) {
                callbackContext.success(manager.info_getAndroidVersion());
            } else if (action.equals("getFirmwareVersion")) {
                callbackContext.success(manager.info_getSoftwareVersion());
            } else if (action.equals("getHardwareVersion")) {
                callbackContext.success(manager.info_getHardwareVersion());
            } else if (action.equals("getKernelVersion")) {
                callbackContext.success(manager.info_getKernelVersion());
            } else if (action.equals("getMCUVersion")) {
                callbackContext.success(manager.info_getMCUVersion());
            } else if (action.equals("getSecurityVersion")) {
                callbackContext.success(manager.info_getSecurityVersion());
            } else if (action.equals("getNPUVersion")) {
                callbackContext.success(manager.info_getNPUVersion());
            } else if (action.equals("getWebViewVersion")) {
                callbackContext.success(manager.info_getWebViewVersion());
            } else if (action.equals("getTotalMemory")) {
                callbackContext.success(manager.info_getTotalMemory());
            } else if (action.equals("getAvailMemory")) {
                callbackContext.success(manager.info_getAvailMemory());
            } else if (action.equals("getTotalStorage")) {
                callbackContext.success(manager.info_getTotalStorage());
            } else if (action.equals("getAvailStorage")) {
                callbackContext.success(manager.info_getAvailStorage());
            } else if (action.equals("getAppUsedMemory")) {
                // The only Info action with an argument. args[0] must be an integer; otherwise
                // getInt throws and the caller gets the error callback.
                callbackContext.success(manager.info_getAppUsedMemory(args.getInt(0)));
            } else if (action.equals("getBoardType")) {
                callbackContext.success(manager.info_getBoardType());
            } else if (action.equals("getDeviceModel")) {
                callbackContext.success(manager.info_getModel());
            } else if (action.equals("getFactoryCompany")) {
                callbackContext.success(manager.info_getFactoryCompany());
            } else if (action.equals("getCpuTemperature")) {
                callbackContext.success(manager.info_getCpuTemperature());
            } else if (action.equals("getCpuFrequency")) {
                callbackContext.success(manager.info_getCpuFrequency());
            } else if (action.equals("getCpuUsage")) {
                callbackContext.success(manager.info_getCpuUsage());
            } else if (action.equals("getDeviceTemperature")) {
                // CallbackContext.success has no float overload, so the temperature is sent as
                // text. For example, 41.5f arrives in JavaScript as the string "41.5" and must be
                // parsed there.
                float temp = manager.info_getDeviceTemperature();
                callbackContext.success(Float.toString(temp));

            // Section: Display
            } else if (action.equals("setDisplayParams")) {
                // The display parameters travel as one opaque string in args[0]; nothing is parsed
                // or validated here.
                callbackContext.success(manager.disp_setDispParams(args.getString(0)));
            } else if (action.equals("getDisplayParams")) {
                callbackContext.success(manager.disp_getDispParams());
            } else if (action.equals("getScreenWidth")) {
                // args[0] is an integer screen id. The same kind of id is taken by the backlight
                // and rotation actions below.
                callbackContext.success(manager.disp_getScreenWidth(args.getInt(0)));
            } else if (action.equals("getScreenHeight")) {
                callbackContext.success(manager.disp_getScreenHeight(args.getInt(0)));

            } else if (action.equals("setLcdBackLight")) {
                // Arguments arrive positionally as [screenId, brightness, frequency] and are not
                // range-checked here. The fourth manager argument is fixed to true, so JavaScript
                // cannot change it.
                int screen_id = args.getInt(0);
                int brightness = args.getInt(1);
                int frequency = args.getInt(2);
                int result = manager.disp_setLcdBackLight(screen_id, brightness, frequency, true);
                // The manager's integer goes out through success(int), so a failure code is still
                // delivered on the success path.
                callbackContext.success(result);
            } else if (action.equals("getLcdBackLightBrightness")) {
                callbackContext.success(manager.disp_getLcdBackLight(args.getInt(0)));
            } else if (action.equals("getLcdBackLightBrightnessMax")) {
                // Maximum and minimum share one manager method, chosen by the literal selector
                // strings "max" and "min". The volume limits further down use the same pattern.
                callbackContext.success(manager.disp_getLcdBackLightMaxMin(args.getInt(0), "max"));
            } else if (action.equals("getLcdBackLightBrightnessMin")) {
                callbackContext.success(manager.disp_getLcdBackLightMaxMin(args.getInt(0), "min"));
            } else if (action.equals("setLcdBackLightEnabled")) {
                // Takes [screenId, enabled]. org.json's getBoolean accepts a JSON boolean or the
                // strings "true" and "false"; anything else throws and ends in the error callback.
                callbackContext.success(manager.disp_setLcdBackLightEnable(args.getInt(0), args.getBoolean(1)));
            } else if (action.equals("getLcdBackLightEnabled")) {
                callbackContext.success(manager.disp_getLcdBackLightEnable(args.getInt(0)));

            } else if (action.equals("setDisplayDensity")) {
                //[write]
                callbackContext.success(manager.disp_setDisplayDensity(args.getInt(0)));
            } else if (action.equals("getDisplayDensity")) {
                //[read]
                callbackContext.success(manager.disp_getDisplayDensity());
            } else if (action.equals("getScreenshot")) {
                // args[0] is a path string passed through unchanged. What is written there and
                // what the result means are decided by the manager.
                callbackContext.success(manager.disp_getScreenShot(args.getString(0)));
            } else if (action.equals("setDisplayRotation")) {
                // Takes [screenId, degree]. The degree is forwarded unchecked, so an unsupported
                // value shows up only in the manager's return value.
                int screen_id = args.getInt(0);
                int degree = args.getInt(1);
                callbackContext.success(manager.disp_setDisplayRotation(screen_id, degree));
            } else if (action.equals("getDisplayRotation")) {
                callbackContext.success(manager.disp_getDisplayRotation(args.getInt(0)));
            } else if (action.equals("setBootLogo")) {
                //[write]
                callbackContext.success(manager.disp_setBootLogo(args.getString(0)));
            } else if (action.equals("getBootLogo")) {
                //[read]
                callbackContext.success(manager.disp_getBootLogo());
            } else if (action.equals("setBootAnimation")) {
                //[write]
                callbackContext.success(manager.disp_setBootAnimation(args.getString(0)));
            } else if (action.equals("getBootAnimation")) {
                //[read]
                callbackContext.success(manager.disp_getBootAnimation());
            } else if (action.equals("setStatusBarVisible")) {
                //[write]
                callbackContext.success(manager.disp_setStatusBar(args.getBoolean(0)));
            } else if (action.equals("getStatusBarVisible")) {
                //[read]
                callbackContext.success(manager.disp_getStatusBar());
            } else if (action.equals("setNavigationBarVisible")) {
                //[write]
                callbackContext.success(manager.disp_setNavigationBar(args.getBoolean(0)));
            } else if (action.equals("getNavigationBarVisible")) {
                //[read]
                callbackContext.success(manager.disp_getNavigationBar());
            } else if (action.equals("setStatusBarDragEnabled")) {
                //[write]
                callbackContext.success(manager.disp_setStatusBarDrag(args.getBoolean(0)));
            } else if (action.equals("getStatusBarDragEnabled")) {
                //[read]
                callbackContext.success(manager.disp_getStatusBarDrag());
            } else if (action.equals("setPullNavigationBarWithGestureEnabled")) {
                //[write]
                callbackContext.success(manager.disp_setGestureBar(args.getBoolean(0)));
            } else if (action.equals("getPullNavigationBarWithGestureEnabled")) {
                //[read]
                callbackContext.success(manager.disp_getGestureBar());
            } else if (action.equals("setSystemUIModeEnabled")) {
                //[write]
                callbackContext.success(manager.disp_setSystemUIMode(args.getBoolean(0)));
            } else if (action.equals("getSystemUIModeEnabled")) {
                //[read]
                callbackContext.success(manager.disp_getSystemUIMode());
            } else if (action.equals("addToAppLauncherHideList")) {
                //[write]
                callbackContext.success(manager.disp_addAppLauncherHideList(args.getString(0)));
            } else if (action.equals("getAppLauncherHideList")) {
                //[read]
                List<String> list = manager.disp_getAppLauncherHideList();
                // The manager's list is wrapped with the JSONArray collection constructor, so
                // JavaScript receives an array of strings. For example, two hidden package names
                // arrive as a two-element array.
                callbackContext.success(new JSONArray(list));
            } else if (action.equals("deleteFromAppLauncherHideList")) {
                //[write]
                callbackContext.success(manager.disp_delAppLauncherHideList(args.getString(0)));
            } else if (action.equals("clearAppLauncherHideList")) {
                //[write]
                callbackContext.success(manager.disp_delAppLauncherHideList("clean"));
            } else if (action.equals("getHdmiInStatus")) {
                //[read]
                callbackContext.success(manager.disp_getHdmiInStatus());
            } else if (action.equals("setHdmiInAudioEnabled")) {
                //[write]
                callbackContext.success(manager.disp_setHdmiInAudio(args.getBoolean(0)));
            } else if (action.equals("getHdmiInAudioEnabled")) {
                //[read]
                callbackContext.success(manager.disp_getHdmiInAudio());
            } else if (action.equals("turnOffScreen")) {
                //[write]
                callbackContext.success(manager.disp_setHdmiOutStatus(false));
            } else if (action.equals("turnOnScreen")) {
                //[write]
                callbackContext.success(manager.disp_setHdmiOutStatus(true));
            } else if (action.equals("getScreenStatus")) {
                //[read]
                callbackContext.success(manager.disp_getHdmiOutStatus());

            // Section: Network
            } else if (action.equals("getMacAddress")) {
                //[read]
                callbackContext.success(manager.net_getMacAddress(args.getString(0)));
            } else if (action.equals("getCurrentNetworkType")) {
                //[read]
                callbackContext.success(manager.net_getCurrentNetType());
            } else if (action.equals("getNetworkInfo")) {
                //[read]
                NetworkInfoData info = manager.net_getNetWorkInf(args.getString(0));
                // NetworkInfoData is not converted field by field; JavaScript receives whatever
                // its toString produces. args[0] is a string selector forwarded unchanged.
                callbackContext.success(info.toString());
            } else if (action.equals("getWifiRssi")) {
                //[read]
                callbackContext.success(manager.net_getWifiRssi(args.getInt(0)));
            } else if (action.equals("getImeiNumber")) {
                //[read]
                callbackContext.success(manager.net_getImeiNumber());
            } else if (action.equals("getIccidNumber")) {
                //[read]
                callbackContext.success(manager.net_getIccidNumber());
            } else if (action.equals("getImsiNumber")) {
                //[read]
                callbackContext.success(manager.net_getImsiNumber());
            } else if (action.equals("setNetworkEnabled")) {
                //[write]
                callbackContext.success(manager.net_setNetWork(args.getString(0), args.getBoolean(1)));
            } else if (action.equals("getNetworkEnabled")) {
                //[read]
                callbackContext.success(manager.net_getNetWork(args.getString(0)));
            } else if (action.equals("setNetworkModel")) {
                //[write]
                String type = args.getString(0);
                // setNetworkModel reads seven positional arguments in the order [type, model, ip,
                // gateway, mask, dns1, dns2]. Only model is an integer, and none of the values is
                // validated before the manager call.
                int model = args.getInt(1);
                String ip = args.getString(2);
                String gaw = args.getString(3);
                String mask = args.getString(4);
                String dns1 = args.getString(5);
                String dns2 = args.getString(6);
                callbackContext.success(manager.net_setNetWorkModel(type, model, ip, gaw, mask, dns1, dns2));
            } else if (action.equals("getNetworkModel")) {
                //[read]
                int result = manager.net_getNetWorkModel(args.getString(0));
                // Translates the manager's integer code into a name: 0 becomes "dynamic", 1
                // becomes "static", and any other value is sent as decimal text, so -1 arrives as
                // "-1". setNetworkModel forwards a raw integer instead, so callers map the name
                // back to a number before setting.
                String model;
                if (result == 0) { model = "dynamic"; }
                else if (result == 1) { model = "static"; }
                else { model = Integer.toString(result); }
                callbackContext.success(model);
            } else if (action.equals("setWifiHotspotEnabled")) {
                //[write]
                callbackContext.success(manager.net_setWifiAp(args.getBoolean(0)));
            } else if (action.equals("getWifiHotspotEnabled")) {
                //[read]
                callbackContext.success(manager.net_getWifiAp());
            } else if (action.equals("setWifiConnect")) {
                //[write]
                String account = args.getString(0);
                // setWifiConnect takes [account, password, type, mode, addressJson]. args[4] is a
                // JSON object serialized as a string, not a nested object, and is parsed here with
                // new JSONObject; text that is not a valid object throws JSONException.
                String pwd = args.getString(1);
                int type = args.getInt(2);
                int mode = args.getInt(3);
                JSONObject obj = new JSONObject(args.getString(4));
                NetworkInfoData info = new NetworkInfoData();
                // All five keys (ip, gateway, netmask, dns1, dns2) are read with getString, so
                // each must be present whatever the mode. A missing key throws JSONException, and
                // the caller gets the error callback before the manager is called.
                info.setIp(obj.getString("ip"));
                info.setGateway(obj.getString("gateway"));
                info.setNetmask(obj.getString("netmask"));
                info.setDns1(obj.getString("dns1"));
                info.setDns2(obj.getString("dns2"));
                callbackContext.success(manager.net_setWifiConnect(account, pwd, type, mode, info));
            } else if (action.equals("setNetworkProtect")) {
                //[write]
                boolean enable = args.getBoolean(0);
                // setNetworkProtect takes [enable, type, time, internetIp, intranetIp, logPath,
                // reboot]. time is read with getLong, so values beyond the int range are kept, and
                // all seven values are forwarded unchanged.
                int type = args.getInt(1);
                long time = args.getLong(2);
                String ip_internet = args.getString(3);
                String ip_intranet = args.getString(4);
                String log_path = args.getString(5);
                boolean reboot = args.getBoolean(6);
                callbackContext.success(manager.net_setNetworkProtect(enable, type, time, ip_internet, ip_intranet, log_path, reboot));
            } else if (action.equals("getNetworkProtectEnabled")) {
                //[read]
                callbackContext.success(manager.net_getNetworkProtectEnable());
            } else if (action.equals("getNetworkProtectConfig")) {
                //[read]
                List<String> list = manager.net_getNetworkProtectConfig();
                callbackContext.success(new JSONArray(list));
            } else if (action.equals("setNetworkPriority")) {
                //[write]
                JSONArray jsonArray = new JSONArray(args.getString(0));
                // The priority list arrives in args[0] as a JSON-encoded string and is parsed
                // here, unlike setWeekPowerOnOff, which reads a real nested array. Element order
                // is kept, so types[0] is the first entry of that string.
                String[] types = new String[jsonArray.length()];
                for (int i=0; i<jsonArray.length(); i++) {
                    types[i] = jsonArray.getString(i);
                }
                int result = manager.net_setNetworkPriority(types);
                // The manager's integer result is returned as is.
                callbackContext.success(result);
            } else if (action.equals("getNetworkPriority")) {
                //[read]
                String[] result = manager.net_getNetworkPriority();
                // A String[] cannot go through the JSONArray collection constructor, so elements
                // are copied one by one in order. A null array would make the for-each throw,
                // which the catch turns into an error callback.
                JSONArray json = new JSONArray();
                for (String item : result) {
                    json.put(item);
                }
                callbackContext.success(json);
            } else if (action.equals("setNetworkMultiEnabled")) {
                //[write]
                callbackContext.success(manager.net_setNetworkMultiEnable(args.getBoolean(0)));
            } else if (action.equals("getNetworkMultiEnabled")) {
                //[read]
                callbackContext.success(manager.net_getNetworkMultiEnable());

            // Section: System
            } else if (action.equals("setBluetoothEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setBluetooth(args.getBoolean(0)));
            } else if (action.equals("getBluetoothEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getBluetooth());
            } else if (action.equals("setHwStackEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setHwStack(args.getBoolean(0)));
            } else if (action.equals("getHwStackEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getHwStack());
            } else if (action.equals("setAirplaneModeEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setAirPlane(args.getBoolean(0)));
            } else if (action.equals("getAirplaneModeEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getAirPlane());
            } else if (action.equals("setLocationMode")) {
                //[write]
                callbackContext.success(manager.sys_setLocation(args.getInt(0)));
            } else if (action.equals("getLocationMode")) {
                //[read]
                int result = manager.sys_getLocation();
                // Location mode codes become names: 0 is off, 1 is on, 2 is powerSaving and 3 is
                // highAccuracy; any other value, for example 7, is sent as "7". setLocationMode,
                // by contrast, forwards its integer argument unchanged.
                String mode;
                if (result == 0) { mode = "off"; }
                else if (result == 1) { mode = "on"; }
                else if (result == 2) { mode = "powerSaving"; }
                else if (result == 3) { mode = "highAccuracy"; }
                else { mode = Integer.toString(result); }
                callbackContext.success(mode);
            } else if (action.equals("setSoftKeyboardEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setSoftKeyboard(args.getBoolean(0)));
            } else if (action.equals("getSoftKeyboardEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getSoftKeyboard());
            } else if (action.equals("setKeyReportEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setKeyReport(args.getBoolean(0)));
            } else if (action.equals("getKeyReportEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getKeyReport());
            } else if (action.equals("setTouchReportEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setTouchReport(args.getBoolean(0)));
            } else if (action.equals("getTouchReportEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getTouchReport());
            } else if (action.equals("copyFile")) {
                // copyFile takes [sourcePath, destinationPath]. The copy is handed to the manager
                // with a callback that only prints progress and the finish code to standard
                // output. Success is sent as soon as sys_copyFile returns, so JavaScript learns
                // neither the progress nor the outcome.
                String oldpath = args.getString(0);
                String newpath = args.getString(1);
                SmdtManagerNew.CopyCallback callback = new SmdtManagerNew.CopyCallback() {
                    @Override
                    public void onCopyProgress(int progress) throws RemoteException {
                        System.out.println("SHIMETA_PLUGIN: Copying file... Progress: " + Integer.toString(progress));
                        return;
                    }
                    @Override
                    public void onCopyFinished(int what, String errorInfo) throws RemoteException {
                        // The status integer and error text are printed as received and not stored
                        // anywhere, so the result is visible only in the device log.
                        System.out.println("SHIMETA_PLUGIN: Copying finished. " + Integer.toString(what) + " " + errorInfo);
                        return;
                    }
                };
                manager.sys_copyFile(oldpath, newpath, callback);
                callbackContext.success();
            } else if (action.equals("setDefaultInputMethod")) {
                //[write]
                callbackContext.success(manager.sys_setDefInputMethod(args.getString(0)));
            } else if (action.equals("getDefaultInputMethod")) {
                //[read]
                callbackContext.success(manager.sys_getDefInputMethod());
            } else if (action.equals("getDefaultInputMethodList")) {
                //[read]
                String[] result = manager.sys_getDefInputMethodList();
                // Converted element by element for the same reason as getNetworkPriority. An empty
                // array yields an empty JSON array.
                JSONArray json = new JSONArray();
                for (String item : result) {
                    json.put(item);
                }
                callbackContext.success(json);
            } else if (action.equals("setSystemFontSize")) {
                //[write]
                callbackContext.success(manager.sys_setSystemFontSize((float) args.getDouble(0)));
            } else if (action.equals("getSystemFontSize")) {
                //[read]
                callbackContext.success(String.valueOf(manager.sys_getSystemFontSize()));
            } else if (action.equals("setNtpServer")) {
                //[write]
                callbackContext.success(manager.sys_setNtpServer(args.getString(0)));
            } else if (action.equals("getNtpServer")) {
                //[read]
                callbackContext.success(manager.sys_getNtpServer());
            } else if (action.equals("setCountryAndLanguage")) {
                //[write]
                callbackContext.success(manager.sys_setNationallanguage(args.getString(0), args.getString(1)));
            } else if (action.equals("getCountryAndLanguage")) {
                //[read]
                callbackContext.success(manager.sys_getNationallanguage());
            } else if (action.equals("setTimeZone")) {
                //[write]
                callbackContext.success(manager.sys_setTimeZone(args.getString(0)));
            } else if (action.equals("getTimeZone")) {
                //[read]
                callbackContext.success(manager.sys_getTimeZone());
            } else if (action.equals("setTimeFormat")) {
                //[write]
                callbackContext.success(manager.sys_setTimeFormat(args.getString(0)));
            } else if (action.equals("getTimeFormat")) {
                //[read]
                callbackContext.success(manager.sys_getTimeFormat());
            } else if (action.equals("setTime")) {
                //[write]
                callbackContext.success(manager.sys_setTime(args.getLong(0)));
            } else if (action.equals("setNetworkTimeSyncEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setNetworkTimeSync(args.getBoolean(0)));
            } else if (action.equals("getNetworkTimeSyncEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getNetworkTimeSync());
            } else if (action.equals("setDefaultLauncher")) {
                //[write]
                callbackContext.success(manager.sys_setDefaultLauncher(args.getString(0)));
            } else if (action.equals("getDefaultLauncher")) {
                //[read]
                callbackContext.success(manager.sys_getDefaultLauncher());
            } else if (action.equals("setSystemBootApp")) {
                //[write]
                callbackContext.success(manager.sys_setSystemBootApp(args.getString(0)));
            } else if (action.equals("resetSystemBootApp")) {
                //[write]
                callbackContext.success(manager.sys_setSystemBootApp(null));
            } else if (action.equals("getSystemBootApp")) {
                //[read]
                callbackContext.success(manager.sys_getSystemBootApp());
            } else if (action.equals("setDaemonsActivity")) {
                //[write]
                String packageName = args.getString(0);
                // setDaemonsActivity takes [packageName, time_millisecond, broadcastEnabled]. The
                // time is read as a long so large millisecond values are not truncated.
                long time_millisecond = args.getLong(1);
                boolean broadcast_enable = args.getBoolean(2);
                callbackContext.success(manager.sys_setDaemonsActivity(packageName, time_millisecond, broadcast_enable));
            } else if (action.equals("getDaemonsActivity")) {
                //[read]
                callbackContext.success(manager.sys_getDaemonsActivity());
            } else if (action.equals("doSilentInstallApp")) {
                // The install starts with a callback whose only effect is a printed line holding
                // the package name, status and error text. args[0] is forwarded unchanged, and
                // success is sent right after the call returns, before any install outcome is
                // known.
                SmdtManagerNew.InstallCallback callback = new SmdtManagerNew.InstallCallback() {
                    @Override
                    public void onInstallFinished(String pkgName, int status, String errorInfo) throws RemoteException {
                        System.out.println("SHIMETA_PLUGIN: Install finished: " + pkgName + " " + Integer.toString(status) + " " + errorInfo);
                        return;
                    }
                };
                manager.sys_doSilentInstallApp(args.getString(0), callback);
                callbackContext.success();
            } else if (action.equals("doSilentUninstallApp")) {
                // Same shape as silent install: args[0] goes to the manager, the delete callback
                // only prints, and success is reported at once.
                SmdtManagerNew.DeleteCallback callback = new SmdtManagerNew.DeleteCallback() {
                    @Override
                    public void onDeleteFinished(String pkgName, int status, String errorInfo) throws RemoteException {
                        System.out.println("SHIMETA_PLUGIN: Uninstall finished: " + pkgName + " " + Integer.toString(status) + " " + errorInfo);
                        return;
                    }
                };
                manager.sys_doSilentUninstallApp(args.getString(0), callback);
                callbackContext.success();
            } else if (action.equals("addToBlackWhiteList")) {
                //[write]
                callbackContext.success(manager.sys_addBlackWhiteList(args.getString(0), args.getInt(1), args.getInt(2)));
            } else if (action.equals("getBlackWhiteList")) {
                //[read]
                List<String> list = manager.sys_getBlackWhiteList(args.getInt(0), args.getInt(1));
                // getBlackWhiteList takes two integers that are forwarded as given to choose what
                // is read, and the resulting list becomes a JSON array of strings. The clear
                // action below reuses the delete call with the literal "clean" and zeros for both
                // integers.
                callbackContext.success(new JSONArray(list));
            } else if (action.equals("deleteFromBlackWhiteList")) {
                //[write]
                callbackContext.success(manager.sys_delBlackWhiteList(args.getString(0), args.getInt(1), args.getInt(2)));
            } else if (action.equals("clearBlackWhiteList")) {
                //[write]
                callbackContext.success(manager.sys_delBlackWhiteList("clean", 0, 0));
            } else if (action.equals("backupApplication")) {
                // backupApplication passes args[0] and a callback with three hooks: progress,
                // finish and path. Each hook only prints, so the backup path reported by the
                // manager never reaches JavaScript. Success is sent as soon as the call is issued.
                SmdtManagerNew.BackUpCallback callback = new SmdtManagerNew.BackUpCallback() {
                    @Override
                    public void onBackUpProgress(int progress) throws RemoteException {
                        System.out.println("SHIMETA_PLUGIN: Performing backup. Progress: " + Integer.toString(progress));
                        return;
                    }
                    @Override
                    public void onBackUpFinished(int status, String errorInfo) throws RemoteException {
                        System.out.println("SHIMETA_PLUGIN: Backup finished. Code " + Integer.toString(status) + " " + errorInfo);
                        return;
                    }
                    @Override
                    public void onBackUpPath(String backup_path) throws RemoteException {
                        System.out.println("SHIMETA_PLUGIN: onBackUpPath callback: " + backup_path);
                        return;
                    }
                };
                manager.sys_backupApplication(args.getString(0), callback);
                callbackContext.success();
            } else if (action.equals("recoveryApplication")) {
                // Recovery mirrors backup: the same three-hook callback shape, the same immediate
                // success, and progress, status and path appear only in the printed log.
                SmdtManagerNew.RecoveryCallback callback = new SmdtManagerNew.RecoveryCallback() {
                    @Override
                    public void onRecoveryProgress(int progress) throws RemoteException {
                        System.out.println("SHIMETA_PLUGIN: Performing recovery. Progress: " + Integer.toString(progress));
                        return;
                    }
                    @Override
                    public void onRecoveryFinished(int status, String errorInfo) throws RemoteException {
                        System.out.println("SHIMETA_PLUGIN: Recovery finished. Code " + Integer.toString(status) + " " + errorInfo);
                        return;
                    }
                    @Override
                    public void onRecoveryPath(String recovery_path) throws RemoteException {
                        System.out.println("SHIMETA_PLUGIN: onRecoveryPath callback: " + recovery_path);
                        return;
                    }
                };
                manager.sys_recoveryApplication(args.getString(0), callback);
                callbackContext.success();
            } else if (action.equals("setAutoInstallEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setAutoInstallEnable(args.getBoolean(0)));
            } else if (action.equals("getAutoInstallEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getAutoInstallEnable());
            } else if (action.equals("addToAutoInstallAppList")) {
                //[write]
                callbackContext.success(manager.sys_addAutoInstallAppList(args.getString(0), args.getString(1)));
            } else if (action.equals("getAutoInstallAppList")) {
                //[read]
                List<String> list = manager.sys_getAutoInstallAppList();
                // The auto-install list is returned as a JSON array of strings. The add and delete
                // actions each take two strings, and the clear action reuses the delete call with
                // "clean" and a null second argument.
                callbackContext.success(new JSONArray(list));
            } else if (action.equals("deleteFromAutoInstallAppList")) {
                //[write]
                callbackContext.success(manager.sys_delAutoInstallAppList(args.getString(0), args.getString(1)));
            } else if (action.equals("clearAutoInstallAppList")) {
                //[write]
                callbackContext.success(manager.sys_delAutoInstallAppList("clean", null));
            } else if (action.equals("setVolume")) {
                //[write]
                callbackContext.success(manager.sys_setVolume(args.getInt(0)));
            } else if (action.equals("getVolume")) {
                //[read]
                callbackContext.success(manager.sys_getVolume());
            } else if (action.equals("getMaxVolume")) {
                //[read]
                callbackContext.success(manager.sys_getVolumeMaxMin("max"));
            } else if (action.equals("getMinVolume")) {
                //[read]
                callbackContext.success(manager.sys_getVolumeMaxMin("min"));
            } else if (action.equals("setVolumeMuted")) {
                //[write]
                callbackContext.success(manager.sys_setVolumeMute(args.getBoolean(0)));
            } else if (action.equals("getVolumeMuted")) {
                //[read]
                callbackContext.success(manager.sys_getVolumeMute());
            } else if (action.equals("setSpeakerOutVolume")) {
                //[write]
                callbackContext.success(manager.sys_setOutVolume(1, args.getInt(0)));
            } else if (action.equals("setHeadphoneOutVolume")) {
                //[write]
                callbackContext.success(manager.sys_setOutVolume(2, args.getInt(0)));
            } else if (action.equals("setHdmiOutVolume")) {
                //[write]
                callbackContext.success(manager.sys_setOutVolume(3, args.getInt(0)));
            } else if (action.equals("getSpeakerOutVolume")) {
                //[read]
                callbackContext.success(manager.sys_getOutVolume(1));
            } else if (action.equals("getHeadphoneOutVolume")) {
                //[read]
                callbackContext.success(manager.sys_getOutVolume(2));
            } else if (action.equals("getHdmiOutVolume")) {
                //[read]
                callbackContext.success(manager.sys_getOutVolume(3));
            } else if (action.equals("setAudioOutput")) {
                //[write]
                callbackContext.success(manager.sys_setAudioOutput(args.getInt(0)));
            } else if (action.equals("getAudioOutput")) {
                //[read]
                int result = manager.sys_getAudioOutput();
                // The output codes follow a pattern visible in the table: speaker is 1, headphone
                // is 2 and hdmi is 4, and combinations add, so 5 = 1 + 4 gives "speakerAndHdmi"
                // and 7 gives all three. 0 is "automatic", and any other value is sent as decimal
                // text. This numbering is separate from the 1/2/3 channel numbers the speaker,
                // headphone and HDMI volume actions pass to the manager.
                String output;
                switch (result) {
                    case 0: output = "automatic"; break;
                    case 1: output = "speaker"; break;
                    case 2: output = "headphone"; break;
                    case 3: output = "speakerAndHeadphone"; break;
                    case 4: output = "hdmi"; break;
                    case 5: output = "speakerAndHdmi"; break;
                    case 6: output = "headphoneAndHdmi"; break;
                    case 7: output = "speakerAndHeadphoneAndHdmi"; break;
                    default: output = Integer.toString(result); break;
                }
                // Every case assigns a string, so this action always answers JavaScript with a
                // string.
                callbackContext.success(output);
            } else if (action.equals("setAudioInput")) {
                //[write]
                callbackContext.success(manager.sys_setAudioInput(args.getInt(0)));
            } else if (action.equals("getAudioInput")) {
                //[read]
                int result = manager.sys_getAudioInput();
                // Input codes map 0 to automatic, 1 to microphone and 2 to headphone, and other
                // values come back as decimal text. setAudioInput forwards its integer unchanged,
                // so callers send the number, not the name.
                String input;
                switch(result) {
                    case 0: input = "automatic"; break;
                    case 1: input = "microphone"; break;
                    case 2: input = "headphone"; break;
                    default: input = Integer.toString(result); break;
                }
                callbackContext.success(input);
            } else if (action.equals("setPowerNextOnOff")) {
                //[write]
                // NOTE: This does not support UTC offsets
                String onTime = args.getString(0);
                // Both times arrive as "HH:mm" strings in [onTime, offTime]. Each is split on the
                // colon and its first two parts are parsed, so "07:30" yields hour 7 and minute
                // 30. A string without a colon throws ArrayIndexOutOfBoundsException and a
                // non-number throws NumberFormatException, both ending in the error callback.
                // Extra parts such as seconds are ignored, and out-of-range hours or minutes are
                // passed on unchecked.
                String offTime = args.getString(1);
                int on_hour = Integer.parseInt(onTime.split(":")[0]);
                int on_min = Integer.parseInt(onTime.split(":")[1]);
                int off_hour = Integer.parseInt(offTime.split(":")[0]);
                int off_min = Integer.parseInt(offTime.split(":")[1]);
                // In this call the week argument is null; supplying a day array instead is the
                // only difference from the setWeekPowerOnOff call below, and enable is true in
                // both.
                int result = manager.sys_setAutoPowerOnOff(true, null, on_hour, on_min, off_hour, off_min);
                callbackContext.success(result);
            } else if (action.equals("setWeekPowerOnOff")) {
                //[write]
                // NOTE: This does not support UTC offsets
                String onTime = args.getString(0);
                // Uses the same time parsing as setPowerNextOnOff, plus args[2], which must be a
                // real JSON array of integers rather than a string. Its values are copied in order
                // into week and forwarded without range checks.
                String offTime = args.getString(1);
                JSONArray jsonArray = args.getJSONArray(2);
                int[] week = new int[jsonArray.length()];
                for (int i=0; i<jsonArray.length(); i++) {
                    week[i] = jsonArray.getInt(i);
                }
                int on_hour = Integer.parseInt(onTime.split(":")[0]);
                int on_min = Integer.parseInt(onTime.split(":")[1]);
                int off_hour = Integer.parseInt(offTime.split(":")[0]);
                int off_min = Integer.parseInt(offTime.split(":")[1]);
                // The time values go in the order onHour, onMinute, offHour, offMinute, after the
                // enable flag and the week array.
                int result = manager.sys_setAutoPowerOnOff(true, week, on_hour, on_min, off_hour, off_min);
                callbackContext.success(result);
            } else if (action.equals("resetPowerOnOffTimers")) {
                //[write]
                int result = manager.sys_setAutoPowerOnOff(false, null, 0, 0, 0, 0);
                // Reset calls the same method with enable false, a null week and all four time
                // values zero.
                callbackContext.success(result);
            } else if (action.equals("getPowerOnOffEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getAutoPowerOnOffEnable());
            } else if (action.equals("getNextPowerOn")) {
                //[read]
                callbackContext.success(manager.sys_getAutoPowerOnOff(1));
            } else if (action.equals("getNextPowerOff")) {
                //[read]
                callbackContext.success(manager.sys_getAutoPowerOnOff(0));
            } else if (action.equals("getPowerOnOffRepeat")) {
                //[read]
                int[] result = manager.sys_getAutoPowerOnOffRepeat();
                // The repeat setting comes back as int[] and is copied element by element into the
                // JSON array, keeping order. The next power-on and power-off getters above share
                // one manager method, selected by 1 and 0 respectively.
                JSONArray json = new JSONArray();
                for (int el: result) {json.put(el);}
                callbackContext.success(json);
            } else if (action.equals("setAutoPowerOnOffTime")) {
                //[write]
                // Both times are expected as "yyyy-MM-dd HH:mm" in the device's time zone
                String onTimeStr = args.getString(0);
                String offTimeStr = args.getString(1);
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead
                // of failing: minute 75 becomes the next hour plus 15. Only text that does not
                // match the pattern from its start throws ParseException, which reaches the error
                // callback. Creating the formatter per call keeps it unshared, which matters
                // because SimpleDateFormat is not thread-safe.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date onTimeDate = format.parse(onTimeStr);
                Date offTimeDate = format.parse(offTimeStr);
                // getTime gives milliseconds since the Unix epoch, the form passed to
                // sys_setAutoPowerOnOffTime. Nothing here checks that the on time comes before the
                // off time.
                long onTime = onTimeDate.getTime();
                long offTime = offTimeDate.getTime();
                int result = manager.sys_setAutoPowerOnOffTime(true, onTime, offTime);
                callbackContext.success(result);
            } else if (action.equals("setWatchDog")) {
                //[write]
                callbackContext.success(manager.sys_setWatchDog(args.getBoolean(0), args.getInt(1)));
            } else if (action.equals("getWatchDog")) {
                //[read]
                callbackContext.success(manager.sys_getWatchDog());
            } else if (action.equals("feedWatchDog")) {
                //[write]
                callbackContext.success(manager.sys_setWatchDogFeed());
            } else if (action.equals("getWatchDogShutDownTime")) {
                //[read]
                callbackContext.success(manager.sys_getWatchDogShutDownTime());
            } else if (action.equals("setPointerLoctionEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setPointerLoction(args.getBoolean(0)));
            } else if (action.equals("getPointerLoctionEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getPointerLoction());
            } else if (action.equals("shutdown")) {
                //[write]
                callbackContext.success(manager.sys_setPowerOff());
            } else if (action.equals("reboot")) {
                //[write]
                callbackContext.success(manager.sys_setReboot());
            } else if (action.equals("setDeveloperOptionsEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setDeveloperOptions(args.getBoolean(0)));
            } else if (action.equals("getDeveloperOptionsEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getDeveloperOptions());
            } else if (action.equals("doUpdatePackage")) {
                //[write]
                callbackContext.success(manager.sys_doUpdatePackage(0, args.getString(0)));
            } else if (action.equals("resetToFactorySettings")) {
                //[write]
                callbackContext.success(manager.sys_rebootRecovery());
            } else if (action.equals("setSystemLog")) {
                //[write]
                boolean enabled = args.getBoolean(0);
                // setSystemLog takes [enabled, types, dirPath, maxFileSize, boot]. If args[1] is
                // JSON null or absent, type stays null and the manager receives null. Otherwise
                // the array is copied in order, so [1, 3] becomes int[]{1, 3}.
                int[] type = null;
                if (!args.isNull(1)){
                    JSONArray jsonArray = args.getJSONArray(1);
                    type = new int[jsonArray.length()];
                    for (int i=0; i<jsonArray.length(); i++) {
                        type[i] = jsonArray.getInt(i);
                    }
                }
                String dirpath = args.getString(2);
                // Read as a long so sizes above the int range survive. args[2] and args[4] are
                // still required and throw if missing.
                long fileMaxSize = args.getLong(3);
                boolean boot = args.getBoolean(4);
                // The five values are forwarded in the same order they were read.
                callbackContext.success(manager.sys_setSystemLog(enabled, type, dirpath, fileMaxSize, boot));
            } else if (action.equals("getSystemLogEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getSystemLog());
            } else if (action.equals("getProcessAnrLog")) {
                //[read]
                callbackContext.success(manager.sys_getProcessAnrLog(args.getString(0)));
            } else if (action.equals("setAdbUsbDebugEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setAdbDebug(0, args.getBoolean(0)));
            } else if (action.equals("setAdbNetworkDebugEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setAdbDebug(1, args.getBoolean(0)));
            } else if (action.equals("getAdbUsbDebugEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getAdbDebug(0));
            } else if (action.equals("getAdbNetworkDebugEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getAdbDebug(1));
            } else if (action.equals("setOTGMode")) {
                //[write]
                callbackContext.success(manager.sys_setOTGMode(args.getInt(0)));
            } else if (action.equals("getOTGMode")) {
                //[read]
                callbackContext.success(manager.sys_getOTGMode());
            } else if (action.equals("setFloatBallEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setFloatBall(args.getBoolean(0)));
            } else if (action.equals("getFloatBallEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getFloatBall());
            } else if (action.equals("setUpdateExStateEnabled")) {
                //[write]
                callbackContext.success(manager.sys_setUpdateExState(args.getBoolean(0)));
            } else if (action.equals("getUpdateExStateEnabled")) {
                //[read]
                callbackContext.success(manager.sys_getUpdateExState());
            } else if (action.equals("setApiDebugLevel")) {
                //[write]
                callbackContext.success(manager.sys_setApiDebugLevel(args.getInt(0)));
            } else if (action.equals("getApiDebugLevel")) {
                //[read]
                callbackContext.success(manager.sys_getApiDebugLevel());
            } else if (action.equals("getErrorDescription")) {
                //[read]
                callbackContext.success(manager.sys_getErrorDescription(args.getInt(0)));
            } else if (action.equals("setBrightness")) {
                //[write]

                /////////////////
                // UNIMPLEMENTED
                /////////////////

                callbackContext.success();
            } else {
                // An unmatched action gets an "Invalid action" error and a false return, which
                // Cordova treats as an unknown action.
                callbackContext.error("Invalid action");
                return false;
            }
            // Every matched branch ends here with true once its response has been sent, whatever
            // value the manager returned.
            return true;
        } catch (Exception e) {
            // The message is printed to standard error and passed as the error payload; the
            // exception type and stack trace are not sent to JavaScript.
            System.err.println("ShimetaPlugin Exception: " + e.getMessage());
            callbackContext.error(e.getMessage());
            return false;
        }
    }

    /**
     * Only logs. The static manager is left in place, so a plugin instance created later in the
     * same process still sees the earlier handle until its own initialize replaces it.
     */
    @Override
    public void onDestroy() {
        System.out.println("calling ondestroy shimeta manager");
    }

    private int[] json2intArray(JSONArray jsonDays) throws JSONException {
        int[] weekdays = new int[jsonDays.length()];
        for (int i=0; i<jsonDays.length(); i++) {
            weekdays[i] = jsonDays.getInt(i);
        }
        return weekdays;
    }
    private List<String> json2listArray(JSONArray arr) throws JSONException {
        List<String> data = new ArrayList<String>();
        for (int i=0; i<arr.length(); i++) {
            data.add(arr.getString(i));
        }
        if (data.size() == 0) {
            data = null;
        }
        return data;
    }
}
