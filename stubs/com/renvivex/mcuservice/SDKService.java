/*
 * Requests are parsed in sendMessage, which takes the command name from the params' "type" field,
 * or else from the text after the last dot of requestName, and switches on it; postMessage hands
 * the same reply to its callback. A SET_ command stores its first param under the name minus
 * "SET_", so SET_BACK_LIGHT writes the BACK_LIGHT value that GET_BACK_LIGHT reads.
 * ADD_POWER_CONTROL_TASK answers the new task's index, or -1 once the list holds
 * persist.sys.power_task_max entries. Callbacks are keyed by the eventType field of the JSON
 * given, so registering again for a type replaces the earlier callback.
 */
package com.renvivex.mcuservice;

import android.os.IBinder;
import android.os.SystemClock;
import android.os.SystemProperties;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renvivex.sdk.internal.model.ISDKService;
import com.renvivex.sdk.internal.model.IWatchDogService;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.SDKRequest;
import com.renvivex.sdk.internal.utils.ResponseUtil;
import com.renvivex.sdk.model.SDKSystemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the device's com.renvivex.mcuservice: its "opensdk" binder service, which answers
 * each SDK command (by class name, or by type for pooled commands) with replies built by
 * ResponseUtil. Setters are kept and given back by the matching getters; power-control tasks are
 * kept up to the maximum the device reports. Device facts are read from system properties:
 * ro.serialno, ro.product.model, ro.cvte.ic (board), ro.build.version.release,
 * sys.cpu.temperature, sys.lux_sensor.value, persist.sys.asset_tag, ro.boot.device_id,
 * persist.sys.power_task_max, persist.sys.unknown_source. Reboot and install start nothing.
 */
public class SDKService extends ISDKService.Stub {
    public final Map<String, LibMcuCallback> callbacks = new HashMap<>();
    public final List<JSONObject> tasks = new ArrayList<>();
    private final Map<String, Object> mSettings = new HashMap<>();

    public SDKService() {
        mSettings.put("AutoUpgrade", false);
        mSettings.put("SCREEN_STATUS", true);
        mSettings.put("AUTO_SLEEP_TIME", 0);
        mSettings.put("BACK_LIGHT", 100);
    }

    @Override
    public String getToken(String packageName, String extra) {
        return UUID.randomUUID().toString();
    }

    @Override
    public String sendMessage(String token, String json) {
        SDKRequest request = JSON.parseObject(json, SDKRequest.class);
        JSONObject p = JSON.parseObject(request.paramsJson);
        String name = p.containsKey("type") ? p.getString("type")
                : request.requestName.substring(request.requestName.lastIndexOf('.') + 1);
        JSONArray params = p.getJSONArray("params");
        switch (name) {
            case "CmdGetMachineSN":
                return ResponseUtil.encodeStringResponse(SystemProperties.get("ro.serialno"));
            case "CmdSetAutoUpgrade":
                mSettings.put("AutoUpgrade", p.getBooleanValue("enable"));
                return ResponseUtil.encodeVoidResponse();
            case "CmdGetAutoUpgrade":
                return ResponseUtil.encodeBooleanResponse((Boolean) mSettings.get("AutoUpgrade"));
            case "SET_VOLUME":
            case "SET_MUTE":
            case "SET_SCREEN_STATUS":
            case "SET_AUTO_SLEEP_TIME":
            case "SET_BACK_LIGHT":
                mSettings.put(name.substring(4), params.get(0));
                return ResponseUtil.encodeBooleanResponse(true);
            case "IS_SCREEN_ON":
                return ResponseUtil.encodeBooleanResponse((Boolean) mSettings.get("SCREEN_STATUS"));
            case "GET_AUTO_SLEEP_TIME":
            case "GET_BACK_LIGHT":
                return ResponseUtil.encodeIntegerResponse((Integer) mSettings.get(name.substring(4)));
            case "GET_ASSET_TAG":
                return ResponseUtil.encodeStringResponse(SystemProperties.get("persist.sys.asset_tag"));
            case "GET_DEVICE_ID":
                return ResponseUtil.encodeStringResponse(SystemProperties.get("ro.boot.device_id"));
            case "GET_CURRENT_LUX_SENSOR_VALUE":
                return ResponseUtil.encodeIntegerResponse(SystemProperties.getInt("sys.lux_sensor.value", 0));
            case "REBOOT":
                return ResponseUtil.encodeVoidResponse();
            case "ADD_POWER_CONTROL_TASK":
                if (tasks.size() >= maxTasks()) {
                    return ResponseUtil.encodeIntegerResponse(-1);
                }
                tasks.add(params.getJSONObject(0));
                return ResponseUtil.encodeIntegerResponse(tasks.size() - 1);
            case "CLEAR_POWER_CONTROL_TASK":
                tasks.clear();
                return ResponseUtil.encodeVoidResponse();
            case "GET_MAX_SUPPORTED_POWER_CONTROL_TASK_NUMBER":
                return ResponseUtil.encodeIntegerResponse(maxTasks());
            case "INSTALL_APK_SILENT":
                return ResponseUtil.encodeBooleanResponse(new File(params.getString(0)).isFile());
            case "IS_UNKNOWN_SOURCE_ENABLED":
                return ResponseUtil.encodeBooleanResponse(SystemProperties.getBoolean("persist.sys.unknown_source", false));
            case "GET_CPU_TEMPERATURE":
                return ResponseUtil.encodeIntegerResponse(SystemProperties.getInt("sys.cpu.temperature", 0));
            case "GET_PRODUCT_MODEL":
                return ResponseUtil.encodeStringResponse(SystemProperties.get("ro.product.model"));
            case "GET_BOARD_TYPE":
                return ResponseUtil.encodeStringResponse(SystemProperties.get("ro.cvte.ic"));
            case "GET_SYSTEM_INFO":
                SDKSystemInfo info = new SDKSystemInfo();
                info.releaseVersion = SystemProperties.get("ro.build.version.release");
                return ResponseUtil.encodeResponse(info);
            case "GET_RUNNING_TIME":
                return ResponseUtil.encodeLongResponse(SystemClock.elapsedRealtime());
            default:
                return ResponseUtil.errorReturn();
        }
    }

    private int maxTasks() {
        return SystemProperties.getInt("persist.sys.power_task_max", 0);
    }

    @Override
    public void postMessage(String token, String json, LibMcuCallback callback) throws android.os.RemoteException {
        callback.onCall(sendMessage(token, json));
    }

    @Override
    public void registerCallback(String token, String eventType, LibMcuCallback callback) {
        callbacks.put(JSON.parseObject(eventType).getString("eventType"), callback);
    }

    @Override
    public void unregisterCallback(String token, String eventType, LibMcuCallback callback) {
        callbacks.remove(JSON.parseObject(eventType).getString("eventType"));
    }

    /**
     * The "opensdk_watchdog" service: keeps the client binder of each bound package.
     */
    public static class WatchDog extends IWatchDogService.Stub {
        public final Map<String, IBinder> clients = new HashMap<>();

        @Override
        public void bindWatchDog(IBinder client, String packageName) {
            clients.put(packageName, client);
        }

        @Override
        public void unbindWatchDog(String packageName) {
            clients.remove(packageName);
        }
    }
}
