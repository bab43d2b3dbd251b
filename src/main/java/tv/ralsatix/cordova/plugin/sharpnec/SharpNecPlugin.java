/*
 * Exposes display-control SDK functions to a Cordova web app, choosing the call by action name.
 * initialize connects the OpenSDK singleton with the application context and onDestroy disconnects
 * it, so execute's calls rely on that session being open. execute sends each action to one helper
 * and reports through the CallbackContext; an unknown action, or any exception raised while
 * reading arguments or calling a helper, becomes an error callback and a false return.
 * setOnOffTimer builds power-on and power-off schedules from positional arguments, turning weekday
 * numbers into SDK values through getWeekdays.
 */
package tv.ralsatix.cordova.plugin.sharpnec;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.renvivex.sdk.OpenSDK;
import com.renvivex.sdk.SDKAudioHelper;
import com.renvivex.sdk.SDKConfigureHelper;
import com.renvivex.sdk.SDKDeviceHelper;
import com.renvivex.sdk.SDKPictureHelper;
import com.renvivex.sdk.SDKSystemHelper;
import com.renvivex.sdk.SDKSystemInfoHelper;
import com.renvivex.sdk.model.SDKPowerControlTask;
import com.renvivex.sdk.model.SDKTimeTable;
import com.renvivex.sdk.model.SDKWeekDay;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharpNecPlugin extends CordovaPlugin {
   public static final String INTENT_ACTION_REBOOT = "tv.ralsatix.watchdog.action.REBOOT";

   public static boolean isReady = false;

   @Override
   public void initialize(CordovaInterface cordova, CordovaWebView webView) {
      System.out.println("SHARP NEC PLUGIN INIT");
      System.out.println(this);
      Activity activity = cordova.getActivity();
      Context context = activity.getApplicationContext();

      // The SDK connection uses the application context rather than the activity, so it is not
      // tied to a single activity instance.
      OpenSDK.getInstance().connect(context);
      super.initialize(cordova, webView);
   }

   @Override
   public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
      Activity activity = cordova.getActivity();
      activity.getApplicationContext();

      // This single try covers every branch, so a JSONException from a missing or wrongly typed
      // argument reaches the error callback with its message instead of propagating to Cordova.
      try {
         if (action.equals("getSerialNumber")) {
            callbackContext.success(SDKConfigureHelper.I.getMachineSN());
         } else if (action.equals("getCpuTemperature")) {
            callbackContext.success(SDKSystemInfoHelper.I.getCpuTemperature());
         } else if (action.equals("setScreenStatus")) {
            /**
             * setScreenStatus(on)
             * set panel status
             * @param on
             * Boolean, screen on(true), screen off(false)
             */
            System.out.println("tv.ralsatix.player: " + args.getBoolean(0));
            // args[0] must be a JSON boolean or boolean-like value: true turns the panel on and
            // false turns it off.
            SDKDeviceHelper.I.setScreenStatus(args.getBoolean(0));
            callbackContext.success("true");
         } else if (action.equals("setAutoSleepTime")) {
            SDKDeviceHelper.I.setAutoSleepTime(args.getInt(0));
            callbackContext.success("true");
         } else if (action.equals("setAutoUpgrade")) {
            SDKConfigureHelper.I.setAutoUpgrade(args.getBoolean(0));
            callbackContext.success("true");
         } else if (action.equals("reboot")) {
            SDKSystemHelper.I.reboot();
            callbackContext.success("true");
         } else if (action.equals("resetOnOffTimer")) {
            SDKSystemHelper.I.clearPowerControlTask();
            callbackContext.success("true");
         } else if (action.equals("setOnOffTimer")) {
            // Expects args as [onHour, onMin, onDays, offHour, offMin, offDays], with each half
            // read in its own try. The weekday array is read last, so a time table is built only
            // when all three of its values parsed. For example, [7, 30, [1,2,3,4,5]] yields a
            // power-on table for weekdays at 07:30 and a null power-off table.
            SDKPowerControlTask task;
            SDKTimeTable onTimeTable = null;
            SDKTimeTable offTimeTable = null;

            int onHour = 0;
            int onMin = 0;
            JSONArray onWeekDays = null;
            int offHour = 0;
            int offMin = 0;
            JSONArray offWeekDays = null;

            try {
               onHour = args.getInt(0);
               onMin = args.getInt(1);
               onWeekDays = args.getJSONArray(2);
            } catch (Exception e) {

            }

            try {
               offHour = args.getInt(3);
               offMin = args.getInt(4);
               offWeekDays = args.getJSONArray(5);
            } catch (Exception e) {

            }

            if (onWeekDays != null) {
               onTimeTable = SDKTimeTable.newInstance(onHour, onMin, getWeekdays(onWeekDays));
            }

            if (offWeekDays != null) {
               offTimeTable = SDKTimeTable.newInstance(offHour, offMin, getWeekdays(offWeekDays));
            }

            // The task is always built with true as its first argument, and either table may be
            // null when its half of the arguments was missing.
            task = new SDKPowerControlTask(true, onTimeTable, offTimeTable);

            // The index returned by addPowerControlTask goes back to JavaScript as a number.
            int index = SDKSystemHelper.I.addPowerControlTask(task);
            callbackContext.success(index);
         } else if (action.equals("installAPKSilent")) {
            // Takes two string arguments and reports the boolean result as the string "true" or
            // "false", the same convention used by setVolume and setMute.
            callbackContext.success(SDKSystemHelper.I.installAPKSilent(args.getString(0), args.getString(1)) ? "true" : "false");
         } else if (action.equals("setVolume")) {
            callbackContext.success(SDKAudioHelper.I.setVolume(args.getInt(0)) ? "true" : "false");
         } else if (action.equals("setMute")) {
            // The second argument to setMute is always false; only the first, args[0], comes from
            // the caller.
            callbackContext.success(SDKAudioHelper.I.setMute(args.getBoolean(0), false) ? "true" : "false");
         } else if (action.equals("setBacklight")) {
            SDKPictureHelper.I.setBackLight(args.getInt(0));
            callbackContext.success("true");
         } else if (action.equals("getBacklight")) {
            callbackContext.success(SDKPictureHelper.I.getBackLight());
         } else if (action.equals("getDeviceInfos")) {
            // Collects every value into one object, so if any helper call throws, the outer catch
            // reports an error and no partial object is sent.
            JSONObject infos = new JSONObject();
            infos.put("serialNumber", SDKConfigureHelper.I.getMachineSN());
            infos.put("productModel", SDKSystemInfoHelper.I.getProductModel());
            infos.put("isUnknownSourceEnabled", SDKSystemHelper.I.isUnknownSourceEnabled());
            infos.put("maxPowerControlTasks", SDKSystemHelper.I.getMaxSupportedPowerControlTaskNumber());
            infos.put("cpuTemperature", SDKSystemInfoHelper.I.getCpuTemperature());
            infos.put("boardType", SDKSystemInfoHelper.I.getBoardType());
            infos.put("releaseVersion", SDKSystemInfoHelper.I.getSystemInfo().getReleaseVersion());
            infos.put("uptime", SDKSystemInfoHelper.I.getRunningTime());
            infos.put("assetTag", SDKDeviceHelper.I.getAssetTag());
            infos.put("deviceId", SDKDeviceHelper.I.getDeviceId());
            infos.put("luxSensor", SDKDeviceHelper.I.getCurrentLuxSensorValue());
            infos.put("autoSleepTime", SDKDeviceHelper.I.getAutoSleepTime());
            infos.put("screenState", SDKDeviceHelper.I.isScreenOn());
            infos.put("autoUpgradeEnabled", SDKConfigureHelper.I.isAutoUpgradeEnable());
            callbackContext.success(infos);
         } else {
            // Returning false tells Cordova the action was not handled, and the explicit error
            // callback gives the caller a message.
            callbackContext.error("Invalid action");
            return false;
         }
      } catch (Exception e) {
         System.err.println("SharpNecPlugin Exception: " + e.getMessage());
         callbackContext.error(e.getMessage());
         return false;
      }
      return true;
   }

   @Override
   public void onDestroy() {
      System.out.println("calling disconnect on nec opensdk");
      OpenSDK.getInstance().disconnect();
   }

   /**
    * Maps 1 to Monday through 7 to Sunday and drops any other number, keeping duplicates in order;
    * [1, 3, 8] gives [MON, WED]. An entry that is not an integer throws JSONException, which
    * execute's catch turns into an error callback.
    */
   private List<SDKWeekDay> getWeekdays(JSONArray days) throws JSONException {
      List<SDKWeekDay> weekDays = new ArrayList<SDKWeekDay>();
      for (int i = 0; i < days.length(); i++) {
         switch (days.getInt(i)) {
            case 1:
               weekDays.add(SDKWeekDay.MON);
               break;
            case 2:
               weekDays.add(SDKWeekDay.TUES);
               break;
            case 3:
               weekDays.add(SDKWeekDay.WED);
               break;
            case 4:
               weekDays.add(SDKWeekDay.THUR);
               break;
            case 5:
               weekDays.add(SDKWeekDay.FRI);
               break;
            case 6:
               weekDays.add(SDKWeekDay.SAT);
               break;
            case 7:
               weekDays.add(SDKWeekDay.SUN);
               break;
         }
      }
      return weekDays;
   }

   /**
    * Copies each entry as an int in order and throws JSONException on the first entry that is not
    * numeric.
    */
   private int[] json2intArray(JSONArray jsonDays) throws JSONException {
      int[] days = new int[jsonDays.length()];
      for (int i = 0; i < jsonDays.length(); i++) {
         days[i] = jsonDays.getInt(i);
      }
      return days;
   }

   /**
    * Finds every receiver matching the intent and sends each one its own copy addressed to that
    * receiver's component, so receivers declared in manifests get it even where the platform
    * restricts implicit broadcasts. If nothing matches, nothing is sent.
    */
   private void sendImplicitBroadcast(Context ctxt, Intent intent) {
      PackageManager pm = ctxt.getPackageManager();
      List<ResolveInfo> matches = pm.queryBroadcastReceivers(intent, 0);

      for (ResolveInfo resolveInfo : matches) {
         System.out.println("MATCH APP: " + resolveInfo.activityInfo.applicationInfo.packageName);
         Intent explicit = new Intent(intent);
         ComponentName cn = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName,
               resolveInfo.activityInfo.name);
         explicit.setComponent(cn);
         ctxt.sendBroadcast(explicit);
      }
   }
}
