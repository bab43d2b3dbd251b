/*
 * Client singleton that binds to the service registered as "opensdk", gets a per-package token
 * from it, and forwards JSON-encoded commands and event subscriptions over AIDL. connect or
 * connectAsUser runs innerConnect; on success bindSDK posts ACTION_CONNECTED to a main-looper
 * Handler, which replays stored event callbacks if needed and drains the queued OnSdkConnected
 * callbacks. When the remote binder dies, state is cleared and ACTION_RECONNECT retries once a
 * second, starting the service package between attempts, until innerConnect succeeds. If the
 * service package is not installed, connection callbacks fire at once and commands become no-ops.
 * SDKRequest envelopes are reused through a small pool.
 */
package com.renvivex.sdk;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.UserHandle;
import android.util.Log;

import com.renvivex.hiddenapi.UserHandleInsider;
import com.renvivex.sdk.interfaces.OnSdkConnected;
import com.renvivex.sdk.internal.model.ISDKService;
import com.renvivex.sdk.internal.model.IWatchDogService;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKEventType;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKRequest;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespVoidResult;
import com.renvivex.sdk.internal.utils.SDKServiceManager;
import com.renvivex.sdk.mcu.SDKMcuDataManager;
import com.renvivex.sdk.pcremotesp20.SDKPCRemoteSp20Command;
import com.renvivex.sdk.sensor.SDKSensorManager;
import com.renvivex.sdk.touch.SDKTouch;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.RLog;
import com.renvivex.sdk.util.pool.SDKPoolObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <h1>AIDL</h1>
 *
 * 提供了和SDKService进行交互的方法；
 * 需要避免Context的内存泄漏
 */
@SuppressWarnings("unused")
public class OpenSDK {
    private static final String TAG = "OpenSDK";
    private static final String SDK_SERVICE_PACKAGE_NAME = "com.renvivex.mcuservice";
    /**
     * Handler message codes: one retry of innerConnect, and the post-bind step that runs on the
     * main looper.
     */
    private static final int ACTION_RECONNECT = 1001;
    private static final int ACTION_CONNECTED = 1002;

    /**
     * Reusable SDKRequest envelopes, touched only through the synchronized popRequest and
     * pushRequest; the pool gains an entry whenever a request is created while it is empty.
     */
    private LinkedList<SDKRequest> mRequestPool = new LinkedList<>();

    /**
     * 已注册的事件Callback，断开重连后用于重新注册
     */
    private Map<Class<?>, LibMcuCallback> mEventCallbackMaps = new HashMap<>();

    /**
     * Application context set by connect; stays null until the first connect, and the send and
     * register paths check for that.
     */
    private Context mContext;
    private ISDKService mSDKService;
    private IWatchDogService mWatchDogService;
    /**
     * Token from getToken in bindSDK; it is passed with every sendMessage, postMessage and
     * (un)registerCallback call, and a rebind replaces it.
     */
    private String mToken;

    /**
     * 等待SDKService连接完成后执行的回调
     */
    private ConcurrentLinkedQueue<OnSdkConnected> mOnSdkConnected = new ConcurrentLinkedQueue<>();
    /**
     * 注册的Callback在SDK断开连接后失效
     */
    private boolean mIsRegisterAgainNecessary = false;
    /**
     * 当前连接所使用的用户ID，默认为{@link UserHandleInsider#USER_SYSTEM}
     */
    private int mUserId = UserHandleInsider.USER_SYSTEM;

    /**
     * 扩展Callback监听;
     * 尽可能避免在此接口执行其他操作，尽可能快的返回
     */
    public interface IExtendCallbackRegister{
        void registerCallback(Class<?> clazz, LibMcuCallback callback);
        void unregisterCallback(Class<?> clazz, LibMcuCallback callback);
    }
    /**
     * Copy-on-write, so observers can be added or removed while registerCallback or
     * unregisterCallback is iterating.
     */
    private List<IExtendCallbackRegister> mExpandCallbackRegisters = new CopyOnWriteArrayList<IExtendCallbackRegister>();
    public void addExpandCallbackRegister(IExtendCallbackRegister observer) {
        mExpandCallbackRegisters.add(observer);
    }
    public void removeExpandCallbackRegister(IExtendCallbackRegister observer) {
        mExpandCallbackRegisters.remove(observer);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_RECONNECT:
                    RLog.w(TAG, "SDKService reconnecting...");
                    // On failure the service package is started and another attempt is scheduled
                    // 1000 ms later; the loop continues until innerConnect returns true or
                    // disconnect clears the messages.
                    if (!innerConnect()) {
                        RLog.e(TAG, "SDKService connecting fail!");
                        startSDKService();
                        mHandler.sendEmptyMessageDelayed(ACTION_RECONNECT, 1000);
                    }
                    break;
                case ACTION_CONNECTED:
                    // Drops any retry still pending, so a successful bind does not start another
                    // innerConnect.
                    mHandler.removeMessages(ACTION_RECONNECT);
                    RLog.i(TAG, "SDKService connected!");
                    // Set by binderDied, or by registerCallback while no service was bound; the
                    // replay sends every stored registration again with the new token.
                    if (mIsRegisterAgainNecessary) {
                        registerCallbacksAgain();
                        mIsRegisterAgainNecessary = false;
                    }
                    // Polls until the queue is empty, so callbacks added before this drain
                    // finishes also run here.
                    while (true) {
                        OnSdkConnected callback = mOnSdkConnected.poll();
                        if (callback == null) {
                            break;
                        }
                        callback.onSdkConnected();
                    }
                    break;
            }
        }
    };

    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            RLog.e(TAG, "SDKService connection interrupt!");
            processWhenDisconnected();
            // Set after the state is cleared and before the retry is posted, so the next
            // ACTION_CONNECTED replays the registrations.
            mIsRegisterAgainNecessary = true;
            mHandler.sendEmptyMessage(ACTION_RECONNECT);
        }
    };

    private OpenSDK() {
    }

    /**
     * Holder idiom: the instance is created the first time getInstance is called, and class
     * initialization makes that thread-safe.
     */
    private static class Holder {
        private static final OpenSDK INSTANCE = new OpenSDK();
    }

    public static OpenSDK getInstance() {
        return Holder.INSTANCE;
    }

    public void connect(Context context) {
        connect(context, null);
    }

    /**
     * @param context app
     */
    public void connect(Context context, OnSdkConnected sdkConnectCallback) {
        // Only the application context is kept, so an Activity passed in is not retained by the
        // singleton.
        mContext = context.getApplicationContext();
        // Without the service package nothing is bound and the callback runs synchronously;
        // otherwise it is queued until ACTION_CONNECTED unless already connected.
        if (isSDKServiceNotExist()) {
            if (sdkConnectCallback != null) {
                sdkConnectCallback.onSdkConnected();
            }
        } else {
            SDKServiceManager.i().init(mContext);
            addSDKConnectedCallback(sdkConnectCallback);
            if (!innerConnect()) {
                mHandler.sendEmptyMessage(ACTION_RECONNECT);
            }
        }
    }

    public void connectAsUser(Context context, UserHandle userHandle) {
        connectAsUser(context, null, userHandle);
    }

    public void connectAsUser(Context context, OnSdkConnected sdkConnectCallback, UserHandle userHandle) {
        // userHandle未被使用，用户ID取自当前进程
        mContext = context.getApplicationContext();
        // Read by bindSDK to choose the package name sent to getToken; disconnect resets it.
        mUserId = UserHandleInsider.myUserId();
        if (isSDKServiceNotExist()) {
            if (sdkConnectCallback != null) {
                sdkConnectCallback.onSdkConnected();
            }
        } else {
            SDKServiceManager.i().init(mContext);
            addSDKConnectedCallback(sdkConnectCallback);
            if (!innerConnect()) {
                mHandler.sendEmptyMessage(ACTION_RECONNECT);
            }
        }
    }

    /**
     * Disconnect an active connection to the {@link SDKService} if it exists.
     */
    public void disconnect() {
        if (!isSDKServiceNotExist()) {
            // Removes every pending reconnect and connected message before the binder is unlinked,
            // so no retry follows a deliberate disconnect.
            mHandler.removeCallbacksAndMessages(null);
            processWhenDisconnected();
            // mUserId falls back to the system user until connectAsUser runs again; a reconnect
            // after binderDied keeps it.
            mUserId = UserHandleInsider.USER_SYSTEM;
        }
    }

    /**
     * @return if {@link SDKService} bind success
     */
    public boolean isConnected() {
        return mSDKService != null;
    }

    public void addSDKConnectedCallback(OnSdkConnected sdkConnectCallback) {
        if (sdkConnectCallback != null) {
            // Runs the callback immediately when connected or when the service package is absent;
            // otherwise it is queued once (a duplicate by equals is ignored) and run by
            // ACTION_CONNECTED.
            if (isSDKServiceNotExist() || isConnected()) {
                sdkConnectCallback.onSdkConnected();
            } else {
                if (!mOnSdkConnected.contains(sdkConnectCallback)) {
                    mOnSdkConnected.add(sdkConnectCallback);
                }
            }
        }
    }

    private void startSDKService() {
        // Whether the service may be started is decided by SDKServiceManager; when it is not
        // allowed, the retry loop just keeps polling.
        if (SDKServiceManager.i().isAllowStartSDKService()){
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(SDK_SERVICE_PACKAGE_NAME, "com.renvivex.mcuservice.McuService"));
            mContext.startService(intent);
        }
    }

    /**
     * reconnect
     */
    private boolean innerConnect() {
        // The other singleton managers reconnect first, then both binders are looked up by name;
        // only a missing "opensdk" binder counts as failure, so a null watchdog binder still
        // returns true.
        SDKServiceManager.i().reconnect();
        SDKTouch.getInstance().reConnect();
        SDKMediaDataManager.getInstance().reConnect();
        SDKSensorManager.getInstance().reConnect();
        SDKPCRemoteSp20Command.getInstance().reConnect();
        SDKMcuDataManager.getInstance().reConnect();

        IBinder opensdk = SDKServiceManager.i().getService("opensdk");
        IBinder opensdkWatchDog = SDKServiceManager.i().getService("opensdk_watchdog");
        if (opensdk != null) {
            try {
                bindSDK(opensdk, mUserId);
                bindWatchDog(opensdkWatchDog);
                return true;
            } catch (RemoteException e) {
                Log.e(TAG, "REMOTE_EXCEPTION", e);
            }
        }
        return false;
    }

    private void registerCallbacksAgain() {
        // Each stored pair goes through registerCallback again, so extend observers are notified
        // again too, and the map entries are overwritten with the same values.
        Set<Class<?>> events = mEventCallbackMaps.keySet();
        for (Class<?> event : events) {
            registerCallback(event, mEventCallbackMaps.get(event));
        }
    }

    /**
     * Death is linked before anything else so a crash during getToken still triggers reconnection.
     * Example: package "com.example.app" with userId 10 is sent as "com.example.app:10"; the
     * system user leaves the name unchanged.
     */
    private void bindSDK(IBinder binder, int userId) throws RemoteException {
        binder.linkToDeath(mDeathRecipient, 0);
        mSDKService = ISDKService.Stub.asInterface(binder);
        String packageName = mContext.getPackageName();
        if (userId != UserHandleInsider.USER_SYSTEM) {
            packageName = packageName + ":" + userId;
        }
        mToken = mSDKService.getToken(packageName, null);
        Log.i(TAG, "SDK connected. Package name: " + packageName);
        mHandler.sendEmptyMessage(ACTION_CONNECTED);
    }

    private void bindWatchDog(IBinder binder) throws RemoteException {
        mWatchDogService = IWatchDogService.Stub.asInterface(binder);
        if (mWatchDogService != null) {
            // A fresh local Binder is handed over with the plain package name; the user suffix is
            // not added here.
            mWatchDogService.bindWatchDog(new Binder(), mContext.getPackageName());
        }
    }

    private void processWhenDisconnected() {
        // After the field is nulled, isConnected is false and sendCommand takes its
        // SERVICE_NOT_FOUND branch until the next bind.
        if (mSDKService != null) {
            // Unlinking keeps a deliberate disconnect from triggering the reconnect loop.
            mSDKService.asBinder().unlinkToDeath(mDeathRecipient, 0);
            mSDKService = null;
        }
        if (mWatchDogService != null) {
            try {
                mWatchDogService.unbindWatchDog(mContext.getPackageName());
            } catch (RemoteException e) {
                RLog.e(TAG, e);
            }
        }
    }

    /**
     * 同步发送命令；失败时返回带错误状态的响应，不会返回null
     */
    SDKResponse sendCommand(SDKParsable object) {
        // response stays null when there is no context, when the service package is absent, or
        // after a RemoteException; in each case the caller gets SDK_NOT_CONNECTED.
        SDKResponse response = null;
        // Read once into a local so a disconnect on another thread cannot null the reference
        // during the call.
        ISDKService service = mSDKService;
        if (mContext == null) {
            Log.e(TAG, Log.getStackTraceString(new SDKNotConnectedException()));
        } else if (isSDKServiceNotExist()) {
            // do nothing
        } else if (service != null) {
            try {
                SDKRequest request = popRequest();
                request.setRequestName(ParseUtil.getClassName(object));
                request.setParamsJson(ParseUtil.encodeJSON(object));
                // The request is serialized before it goes back to the pool, so another thread
                // reusing the envelope cannot change this call's payload.
                String json = ParseUtil.encodeJSON(request);
                pushRequest(request);
                response = ParseUtil.decodeJSON(service.sendMessage(mToken, json), SDKResponse.class);
            } catch (RemoteException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else {
            Log.e(TAG, "SDKService not found! \n[" + mContext.getPackageName() + "]");
            Log.e(TAG, "[sendCommand] " + object.getClass().getSimpleName());
            response = new SDKResponse(SDKResponse.Status.SERVICE_NOT_FOUND);
        }
        // The command object is recycled on every path, including failures, so callers must not
        // use it after this call.
        if (object instanceof SDKPoolObject) {
            ((SDKPoolObject) object).recycle();
        }
        if (response == null) {
            response = new SDKResponse(SDKResponse.Status.SDK_NOT_CONNECTED);
        }
        return response;
    }

    /**
     * post command to mcuservice
     */
    boolean postCommand(SDKParsable object, ResponseCallback callback) {
        // Returns true when the message was posted, or when the service package is absent (then
        // the callback gets an empty RespVoidResult response); false with no context, with no
        // bound service, or after a RemoteException.
        boolean ret = false;
        ISDKService service = mSDKService;
        if (mContext == null) {
            Log.e(TAG, Log.getStackTraceString(new SDKNotConnectedException()));
        } else if (isSDKServiceNotExist()) {
            if (callback != null) {
                callback.onCall(new SDKResponse(new RespVoidResult()));
            }
            ret = true;
        } else if (service != null) {
            try {
                SDKRequest request = popRequest();
                request.setRequestName(ParseUtil.getClassName(object));
                request.setParamsJson(ParseUtil.encodeJSON(object));
                // The reply arrives later through this stub and is decoded into an SDKResponse
                // before it reaches the caller's callback.
                service.postMessage(mToken, ParseUtil.encodeJSON(request), new LibMcuCallback.Stub() {
                    @Override
                    public void onCall(String response) throws RemoteException {
                        if (callback != null) {
                            callback.onCall(ParseUtil.decodeJSON(response, SDKResponse.class));
                        }
                    }
                });
                pushRequest(request);
                ret = true;
            } catch (RemoteException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else {
            Log.e(TAG, "SDKService not found! \n[" + mContext.getPackageName() + "]");
            Log.e(TAG, "[postCommand] " + object.getClass().getSimpleName());
            if (callback != null) {
                callback.onCall(new SDKResponse(SDKResponse.Status.SERVICE_NOT_FOUND));
            }
        }
        if (object instanceof SDKPoolObject) {
            ((SDKPoolObject) object).recycle();
        }
        return ret;
    }

    void registerCallback(Class<?> clazz, LibMcuCallback callback) {
        // Observers are told before the early return, so they see registrations even with no
        // context, no service package, or a null callback.
        for (IExtendCallbackRegister observer : mExpandCallbackRegisters) {
            observer.registerCallback(clazz, callback);
        }
        if (mContext == null || isSDKServiceNotExist() || callback == null) {
            return;
        }
        mEventCallbackMaps.put(clazz, callback);
        ISDKService service = mSDKService;
        if (service != null) {
            try {
                SDKEventType eventType = new SDKEventType();
                eventType.setEventType(clazz.getName());
                service.registerCallback(mToken, ParseUtil.encodeJSON(eventType), callback);
            } catch (RemoteException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else {
            // With no bound service the entry is already stored, and the flag makes the next
            // ACTION_CONNECTED replay it.
            mIsRegisterAgainNecessary = true;
            Log.e(TAG, "SDKService not found! \n[" + mContext.getPackageName() + "]");
            Log.e(TAG, "[register] " + clazz.getSimpleName());
        }
    }

    void unregisterCallback(Class<?> clazz, LibMcuCallback callback) {
        for (IExtendCallbackRegister observer : mExpandCallbackRegisters) {
            observer.unregisterCallback(clazz, callback);
        }
        if (mContext == null || isSDKServiceNotExist() || callback == null) {
            return;
        }
        // The entry is removed by class alone, whichever callback instance was passed in.
        mEventCallbackMaps.remove(clazz);
        ISDKService service = mSDKService;
        if (service != null) {
            try {
                SDKEventType eventType = new SDKEventType();
                eventType.setEventType(clazz.getName());
                service.unregisterCallback(mToken, ParseUtil.encodeJSON(eventType), callback);
            } catch (RemoteException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        } else {
            Log.e(TAG, "SDKService not found! \n[" + mContext.getPackageName() + "]");
            Log.e(TAG, "[unregister] " + clazz.getSimpleName());
        }
    }

    /**
     * @return if SDKService not exist or not support.<br>
     * {@code true} means SDKService not exist or not support.<br>
     * {@code false} normal.
     */
    private boolean isSDKServiceNotExist() {
        boolean ret = false;
        try {
            // MATCH_UNINSTALLED_PACKAGES also matches a package uninstalled with its data kept;
            // this PackageManager query runs on every send, post and register call.
            mContext.getPackageManager().getApplicationInfo(SDK_SERVICE_PACKAGE_NAME,
                    PackageManager.MATCH_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException ignored) {
            ret = true;
        }
        return ret;
    }

    private synchronized SDKRequest popRequest() {
        SDKRequest request;
        // The oldest pooled request is reused first; an empty pool creates a new one, so the pool
        // is never empty when it is needed.
        if (!mRequestPool.isEmpty()) {
            request = mRequestPool.removeFirst();
        } else {
            request = new SDKRequest();
        }
        return request;
    }

    private synchronized void pushRequest(SDKRequest request) {
        mRequestPool.addLast(request);
    }

    public Context getContext() {
        return mContext;
    }

    public String getToken() {
        return mToken;
    }

    public class SDKNotConnectedException extends RuntimeException {
        /**
         * Created only to build a stack trace for the log in sendCommand and postCommand; it is
         * never thrown there.
         */
        SDKNotConnectedException() {
            super("Make sure OpenSDKService has been connected!!!");
        }
    }
}
