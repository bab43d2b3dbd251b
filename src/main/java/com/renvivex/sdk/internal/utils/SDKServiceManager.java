/*
 * Resolves system service binders by name through one process-wide instance, and init must run
 * before lookups. Init stores the context, then decides from board, Android version and app checks
 * whether lookups go through a remote ISDKServiceManager or directly to ServiceManager or
 * ServiceManagerCompat. On the remote path it binds a service in another package and also peeks
 * for an already running binder. getService routes each lookup down the chosen path. Failed binds
 * and disconnects schedule a rebind on the main looper after 3 seconds.
 */
package com.renvivex.sdk.internal.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.renvivex.hiddenapi.utils.Insider;
import com.renvivex.sdk.internal.model.ISDKServiceManager;
import com.renvivex.sdk.util.BoardTypeUtils;
import com.renvivex.sdk.util.PlatformUtils;

public class SDKServiceManager {
    private Context mContext;
    private ServiceConnection mConnection;
    private boolean mIsAllowStartSDKService;
    /**
     * This flag selects the path in getService; init sets it, and reconnect can later switch it
     * on.
     */
    private boolean mIsUseSDKServiceManager;
    private Handler mHandler;
    /**
     * Null until a connection or peek succeeds, and again after a disconnect; getService returns
     * null on the remote path meanwhile.
     */
    private ISDKServiceManager mSDKServiceManager;

    public static SDKServiceManager i() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        /**
         * The holder class is initialized on the first call to i(), so the instance is created
         * lazily, and the JVM guarantees it is created only once.
         */
        private static final SDKServiceManager INSTANCE = new SDKServiceManager();
    }

    private SDKServiceManager() {
        // Bound to the main looper, so delayed rebinds always run on the main thread.
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    public void init(Context context) {
        this.mContext = context;
        this.mIsAllowStartSDKService = isAllowStartSDKServiceInner();
        this.mIsUseSDKServiceManager = isUseSDKServiceManagerInner();
        if (this.mIsUseSDKServiceManager) {
            initServiceConnect();
        }
        // The compat layer is initialized whichever path is chosen, because the direct path in
        // getService may consult it.
        ServiceManagerCompat.i().init(this.mContext);
    }

    private void initServiceConnect() {
        this.mConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                mSDKServiceManager = ISDKServiceManager.Stub.asInterface(iBinder);
            }

            public void onServiceDisconnected(ComponentName componentName) {
                mSDKServiceManager = null;
                // A disconnect clears the binder and tries to bind again after 3 seconds.
                bindServiceManagerDelay();
            }
        };
        bindServiceManager();
    }

    public void reconnect() {
        // Returns early when the remote path is already in use or the platform reports the system
        // service; otherwise it switches to the remote path and starts binding.
        if (this.mIsUseSDKServiceManager || PlatformUtils.isOpenSdkSystemService()) {
            return;
        }
        Log.d("SDKServiceManager", "reconnect to bind opensdk service");
        this.mIsUseSDKServiceManager = true;
        initServiceConnect();
    }

    public IBinder getService(String name) {
        IBinder binder = null;
        if (this.mIsUseSDKServiceManager) {
            try {
                if (this.mSDKServiceManager != null) {
                    binder = this.mSDKServiceManager.getService(name);
                }
            } catch (RemoteException e) {
                Log.e("SDKServiceManager", "REMOTE_EXCEPTION", e);
            }
        } else {
            ServiceManagerCompat compat = ServiceManagerCompat.i();
            // On the direct path, the compat lookup is preferred only when its own init chose to
            // use it.
            if (compat.isUseCompat()) {
                binder = ServiceManagerCompat.i().getService(name);
            } else {
                binder = ServiceManager.getService(name);
            }
        }
        return binder;
    }

    public boolean isAllowStartSDKService() {
        return this.mIsAllowStartSDKService;
    }

    private boolean isAllowStartSDKServiceInner() {
        // Allowed below Android P (API 28) on any app, and on P or later only for system apps.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || CommonUtils.isSystemApplication(this.mContext, this.mContext.getPackageName())) {
            return true;
        }
        return false;
    }

    private boolean isUseSDKServiceManagerInner() {
        // True in three cases: a 9950 board that is not on Android 11 with a non-system app, a
        // 9950 board on Android 11 where isOpenSdkSystemService(false) is false, or any board
        // where isOpenSdkSystemService() is false.
        if ((BoardTypeUtils.is9950Machine() && !isAndroid11() && !CommonUtils.isSystemApplication(this.mContext, this.mContext.getPackageName())) || ((BoardTypeUtils.is9950Machine() && isAndroid11() && !PlatformUtils.isOpenSdkSystemService(false)) || !PlatformUtils.isOpenSdkSystemService())) {
            return true;
        }
        return false;
    }

    private boolean isAndroid11() {
        // Matches only API 30 exactly, so later versions are not treated as Android 11.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.R;
    }

    private void bindServiceManager() {
        Intent intent = new Intent("com.ifpdos.opensdk.SERVICE_MANAGER").setPackage("com.renvivex.mcuservice");
        // BIND_AUTO_CREATE starts the service if needed. A false return schedules a retry, so
        // binding repeats every 3 seconds for as long as bindService keeps failing.
        if (!this.mContext.bindService(intent, this.mConnection, Context.BIND_AUTO_CREATE)) {
            Log.e("SDKServiceManager", "SDKServiceManager connecting fail!");
            bindServiceManagerDelay();
        } else {
            // A successful bind still waits for onServiceConnected, so the peek tries to obtain
            // the binder sooner.
            tryPeekServiceManager(intent);
        }
    }

    private void bindServiceManagerDelay() {
        this.mHandler.postDelayed(new Runnable() {
            public void run() {
                bindServiceManager();
            }
        }, 3000);
    }

    private void tryPeekServiceManager(Intent intent) {
        try {
            String resolvedType = intent.resolveTypeIfNeeded(this.mContext.getContentResolver());
            String callingPackage = Insider.callMethod(this.mContext, "getOpPackageName");
            // Through Insider, it fetches the activity manager and asks peekService for the binder
            // of an already running service without waiting for the connection callback.
            Object activityManager = Insider.callStaticMethod(ActivityManager.class, "getService");
            IBinder binder = Insider.callMethod(activityManager, "peekService", intent, resolvedType, callingPackage);
            if (binder != null) {
                Log.i("SDKServiceManager", "peekService: " + binder);
                this.mSDKServiceManager = ISDKServiceManager.Stub.asInterface(binder);
            }
        } catch (Exception e) {
            // Failure here is only logged; onServiceConnected can still deliver the binder later.
            Log.e("SDKServiceManager", "peekService: ", e);
        }
    }
}
