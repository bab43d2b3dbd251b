/*
 * Client-side singleton that connects to the binder service registered as "pcremote_sp20" and
 * forwards its SP20 command bytes to SDK callbacks. Each registration looks the service up again,
 * wraps the caller's callback in a binder stub, and remembers it under its key, so reConnect can
 * replay every saved registration after the service comes back.
 */
package com.renvivex.sdk.pcremotesp20;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.renvivex.sdk.internal.utils.SDKServiceManager;
import com.renvivex.sdk.pcremote.IPCRemoteSp20Callback;
import com.renvivex.sdk.pcremote.IPCRemoteSp20Service;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * PCRemoteSp20控制类
 */

public class SDKPCRemoteSp20Command {
    private static SDKPCRemoteSp20Command sInstance;
    private IPCRemoteSp20Service mIPCRemoteSp20Service;
    /**
     * Maps each key to its callback; registering the same key again replaces the stored callback.
     */
    private Map<String, ISDKPcRemoteSp20CommandCallback> mClientList = new HashMap<>();

    private SDKPCRemoteSp20Command() {
    }

    public static SDKPCRemoteSp20Command getInstance() {
        if (sInstance == null) {
            sInstance = new SDKPCRemoteSp20Command();
        }
        return sInstance;
    }

    /**
     * Returns false when the lookup finds nothing, and in that case the proxy obtained earlier is
     * left in place.
     */
    private boolean init() {
        boolean bindResult = true;
        IBinder binder = SDKServiceManager.i().getService("pcremote_sp20");
        if (binder != null) {
            mIPCRemoteSp20Service = IPCRemoteSp20Service.Stub.asInterface(binder);
        } else {
            bindResult = false;
        }
        return bindResult;
    }

    /**
     * 重新注册所有已保存的回调
     */
    public void reConnect() {
        Log.i("SDKPCRemoteSp20Command", "reConnect: ");
        if (mClientList == null || mClientList.isEmpty()) {
            return;
        }
        // registerCallBack only puts keys that already exist back into the map, which makes no
        // structural change, so iterating the key set here does not fail with
        // ConcurrentModificationException.
        Iterator<String> it = mClientList.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            registerCallBack(key, mClientList.get(key));
        }
    }

    /**
     * 注册接收数据的回调
     */
    public boolean registerCallBack(String key, final ISDKPcRemoteSp20CommandCallback callback) {
        Log.d("SDKPCRemoteSp20Command", "registerCallBack: " + key);
        boolean connect = init();
        if (mIPCRemoteSp20Service != null) {
            try {
                // Creates a new stub on each call; the service delivers bytes on a binder thread,
                // and the wrapper passes them straight to the SDK callback.
                mIPCRemoteSp20Service.registerCallBack(key, new IPCRemoteSp20Callback.Stub() {
                    @Override
                    public void onHandleSp20Command(byte[] commandData) throws RemoteException {
                        callback.onHandleSp20Command(commandData);
                    }
                });
                if (mClientList != null) {
                    mClientList.put(key, callback);
                }
            } catch (RemoteException e) {
                Log.e("SDKPCRemoteSp20Command", "registerCallBack: ", e);
            }
        }
        // True only if this call's lookup found the service and a proxy exists; a RemoteException
        // from the remote call does not change the result.
        return connect && mIPCRemoteSp20Service != null;
    }

}
