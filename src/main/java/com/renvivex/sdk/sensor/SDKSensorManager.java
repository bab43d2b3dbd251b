/*
 * Singleton that connects clients to the service registered as "sensor_service". Each
 * registerCallBack call looks the service up again through init, wraps the client's
 * ISDKSensorCallback in a Binder stub and sends it to the service. After a successful remote call
 * it records the client under its tag, so reConnect can replay every registration against a fresh
 * service binder.
 */
package com.renvivex.sdk.sensor;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.renvivex.sdk.internal.utils.SDKServiceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 传感器管理器
 */
public class SDKSensorManager {

    private static final String TAG = "SDKSensorManager";

    private static SDKSensorManager sInstance = null;

    private ISensorSocketService mSensorSocketService;

    /**
     * Maps tag to client callback and is written only after the remote register call returns
     * without an exception. Registering the same tag again replaces the stored callback.
     */
    private Map<String, ISDKSensorCallback> mClientList = new HashMap<>();

    private SDKSensorManager() {
    }

    public static SDKSensorManager getInstance() {
        if (null == sInstance) {
            sInstance = new SDKSensorManager();
        }

        return sInstance;
    }

    /**
     * Looks the service up again on every call. If the lookup fails, any earlier proxy stays in
     * mSensorSocketService.
     */
    private boolean init() {
        boolean hasService = false;

        IBinder binder = SDKServiceManager.i().getService("sensor_service");

        if (null != binder) {
            mSensorSocketService = ISensorSocketService.Stub.asInterface(binder);
            hasService = true;
        }

        return hasService;
    }

    /**
     * 重连传感器服务
     */
    public void reConnect() {
        Log.i(TAG, "reConnect: ");

        if (null != mClientList && !mClientList.isEmpty()) {
            // registerCallBack writes back the same keys; put on an existing key is not a
            // structural change, so iterating keySet meanwhile does not throw. Each replay creates
            // a new Binder stub.
            for (String tag : mClientList.keySet()) {
                registerCallBack(tag, mClientList.get(tag));
            }
        }
    }

    /**
     * 注册传感器数据回调
     *
     * @param tag      调用者标识
     * @param callback 回调接口
     */
    public boolean registerCallBack(String tag, final ISDKSensorCallback callback) {
        Log.d(TAG, "registerCallBack: " + tag);
        boolean hasService = init();

        // Proceeds even when this lookup failed, as long as an earlier lookup left a proxy here.
        if (null != mSensorSocketService) {
            try {
                mSensorSocketService.registerCallBack(tag, new ISensorSocketCallback.Stub() {
                    @Override
                    public void onSensorChanged(float x, float y, float z, float gx, float gy, float gz, long timeStamp) throws RemoteException {
                        // The six floats are packed in a fixed order: indices 0–2 hold x, y, z and
                        // indices 3–5 hold gx, gy, gz.
                        final float[] eventValues = {x, y, z, gx, gy, gz};
                        callback.onSensorChanged(eventValues, timeStamp);
                    }
                });
                if (mClientList != null) {
                    mClientList.put(tag, callback);
                }
            } catch (RemoteException e) {
                Log.e(TAG, "registerCallBack: ", e);
            }
        }
        // Reflects the lookup and the proxy, not the remote call: a caught RemoteException still
        // yields true when the service was found.
        return hasService && null != mSensorSocketService;
    }

}
