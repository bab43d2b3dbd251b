package cn.fenvinor.toolbox.service;

import android.os.SystemProperties;

import cn.fenvinor.toolbox.IToolBoxService;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the binder of the toolbox app's service cn.fenvinor.toolbox/.service.ReceiverService:
 * keeps each setting setConfig gives under its type and answers getConfig with it; the screen status
 * follows turnOnOffScreen and the Android serial comes from ro.serialno. Installs nothing.
 */
public class ReceiverService extends IToolBoxService.Stub {
    private final Map<String, String> configs = new HashMap<>();

    @Override
    public synchronized int setConfig(String type, String value) {
        configs.put(type, value);
        // The screen switches answer 1 for success, the other settings 0.
        return type.equals("turnOnOffScreen") || type.equals("ScreenOnOff") ? 1 : 0;
    }

    @Override
    public synchronized String getConfig(String type) {
        switch (type) {
            case "getScreenStatus":
                return configs.getOrDefault("turnOnOffScreen", "true");
            case "getAndroidSn":
                return SystemProperties.get("ro.serialno");
            default:
                return configs.get(type);
        }
    }
}
