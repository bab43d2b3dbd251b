/*
 * Bridges Cordova JavaScript calls to a FenvinorTech device manager. initialize builds the manager
 * from the application context and stores it in a static field, which execute uses for every
 * action. execute matches the action name, reads arguments by position from the JSONArray, calls
 * the manager and answers through the CallbackContext, with success (with or without a value) or
 * error. Any exception, including a JSONException from a missing or mistyped argument, is caught,
 * sent through error and turned into a false return.
 */
package tv.ralsatix.cordova.plugin.huidutech;

import android.app.Activity;
import android.content.Context;

import cn.fenvinor.toolkit.FenvinorTech;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class FenvinorTechPlugin extends CordovaPlugin {

  /**
   * Static, so all plugin instances share one manager; it stays null until initialize runs and is
   * replaced by each later initialize.
   */
  public static FenvinorTech manager = null;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        System.out.println("FenvinorTech PLUGIN INIT!!");
        System.out.println(this);
        Activity activity = cordova.getActivity();
        Context context = activity.getApplicationContext();
        manager = new FenvinorTech(context);

        super.initialize(cordova, webView);
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        Activity activity = cordova.getActivity();
        activity.getApplicationContext();

        try {

          if(action.equals("getDeviceID")){
            callbackContext.success(manager.getDeviceID());
          }
          else if(action.equals("getDeviceModel")){
            callbackContext.success(manager.getDeviceModel());
          }
          else if(action.equals("getFirmwareVersion")){
            callbackContext.success(manager.getFirmwareVersion());
          }
          else if(action.equals("getApiVersion")){
            callbackContext.success(manager.getApiVersion());
          }
          else if(action.equals("getScreenStatus")){
            // CallbackContext has no boolean success overload, so the state is sent as the string
            // "true" or "false".
            callbackContext.success(manager.getScreenStatus() ? "true" : "false");
          }
          else if(action.equals("getBrightness")){
            callbackContext.success(manager.getBrightness());
          }
          else if(action.equals("setBrightness")){
            manager.setBrightness( args.getInt(0) );
            callbackContext.success();
          }
          else if(action.equals("setPowerOnOffByWeek")){
            // Expects seven arrays at positions 0 to 6, passed in that order; an empty array
            // becomes null through json2listArray.
            manager.setPowerOnOffByWeek(
              json2listArray(args.getJSONArray(0)),
              json2listArray(args.getJSONArray(1)),
              json2listArray(args.getJSONArray(2)),
              json2listArray(args.getJSONArray(3)),
              json2listArray(args.getJSONArray(4)),
              json2listArray(args.getJSONArray(5)),
              json2listArray(args.getJSONArray(6))
            );
            callbackContext.success();
          }
          else if(action.equals("resetPowerOnOffTimers")){
            // Passes null for all seven days, the same value an empty array yields in the branch
            // above.
            manager.setPowerOnOffByWeek(null,null,null,null,null,null,null);
            callbackContext.success();
          }
          else if(action.equals("showNavigationBar")){
            manager.showNavigationBar(args.getBoolean(0));
            callbackContext.success();
          }
          else if(action.equals("showStatusBar")){
            manager.showStatusBar(args.getBoolean(0));
            callbackContext.success();
          }
          else if(action.equals("setSystemTime")){
            manager.setSystemTime(args.getLong(0));
            callbackContext.success();
          }
          else if(action.equals("setSystemTimeZone")){
            manager.setSystemTimeZone(args.getString(0));
            callbackContext.success();
          }
          else if(action.equals("reboot")){
            manager.reboot();
            callbackContext.success();
          }
          else if(action.equals("installAndStart")){
            manager.installAndStart(args.getString(0),args.getString(1),args.getString(2));
            callbackContext.success();
          }
          else if(action.equals("setScreenRotation")){
            manager.setScreenRotation(args.getInt(0));
            callbackContext.success();
          }
          else if(action.equals("getScreenRotation")){
            callbackContext.success(manager.getScreenRotation());
          }
          else if(action.equals("turnOffScreen")){
            manager.turnOffScreen();
            callbackContext.success();
          }
          else if(action.equals("turnOnScreen")){
            manager.turnOnScreen();
            callbackContext.success();
          }
          else {
            // An unknown action gets an "Invalid action" error callback and a false return.
            callbackContext.error("Invalid action");
            return false;
          }
          return true;
        } catch (Exception e) {
          System.err.println("FenvinorTechPlugin Exception: " + e.getMessage());
          callbackContext.error(e.getMessage());
          return false;
        }
    }

    @Override
    public void onDestroy() {
        // Only logs; the static manager is left in place.
        System.out.println("calling ondestroy huidutech manager");
    }

    private int[] json2intArray( JSONArray jsonDays ) throws JSONException {
      int days[] = new int[jsonDays.length()];
      for(int i=0;i<jsonDays.length();i++){
        days[ i ] =  jsonDays.getInt( i );
      }
      return days;
    }

    /**
     * Reads every element with getString; an empty array yields null rather than an empty list,
     * and setPowerOnOffByWeek receives that null unchanged.
     */
    private List<String> json2listArray( JSONArray arr ) throws JSONException {
      List<String> data = new ArrayList<String>();

      for(int i=0;i<arr.length();i++){
        data.add( arr.getString( i ) );
      }

      if(data.size() == 0){
        data = null;
      }

      return data;
    }

}
