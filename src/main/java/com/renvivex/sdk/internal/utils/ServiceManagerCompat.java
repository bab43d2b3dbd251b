/*
 * Offers an alternative way to look up service binders, used only on Android O with SELinux
 * enforcing, for non-system apps targeting O or later. A static table maps service names to
 * components. Init binds each component, and one shared connection stores each delivered binder
 * under its service name. A disconnect removes the binder and rebinds after 3 seconds. getService
 * returns a stored binder or falls back to ServiceManager.
 */
package com.renvivex.sdk.internal.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManagerCompat {
    /**
     * Static and filled by the static block; getServiceName searches it by value to map a
     * connected component back to its name.
     */
    private static final Map<String, ComponentName> SERVICE_NAME_TO_COMPONENT_NAME = new ConcurrentHashMap<>();
    /**
     * Connection callbacks write to this map while getService reads it, and the concurrent map
     * lets both happen without a lock.
     */
    private Map<String, IBinder> mBinderMap;
    private ServiceConnection mConnection;
    private Context mContext;
    private boolean isSupport;

    public static ServiceManagerCompat i() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final ServiceManagerCompat INSTANCE = new ServiceManagerCompat();
    }

    private ServiceManagerCompat() {
        this.mBinderMap = new ConcurrentHashMap<>();
        // One connection object serves every component, and its callbacks tell components apart by
        // name.
        this.mConnection = new ServiceConnection();
    }

    private class ServiceConnection implements android.content.ServiceConnection {
        private ServiceConnection() {
        }

        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            String serviceName = ServiceManagerCompat.getServiceName(componentName);
            // Components not listed in the table are ignored.
            if (serviceName != null) {
                mBinderMap.put(serviceName, iBinder);
            }
        }

        public void onServiceDisconnected(ComponentName componentName) {
            String serviceName = ServiceManagerCompat.getServiceName(componentName);
            if (serviceName != null) {
                mBinderMap.remove(serviceName);
                bindServiceDelay(componentName);
            }
        }
    }

    public void init(Context context) {
        // When unsupported, nothing is bound and mContext stays unset, but getService still works
        // through its fallback.
        this.isSupport = isUseServiceManagerCompat(context);
        if (this.isSupport) {
            Log.i("ServiceManagerCompat", "Use ServiceManagerCompat");
            this.mContext = context;
            for (ComponentName componentName : SERVICE_NAME_TO_COMPONENT_NAME.values()) {
                bindService(componentName);
            }
        }
    }

    public boolean isUseCompat() {
        return this.isSupport;
    }

    public IBinder getService(String name) {
        // For example, getService("opensdk") returns ServiceManager.getService("opensdk") until
        // the opensdk component has connected.
        IBinder iBinder = this.mBinderMap.get(name);
        if (iBinder == null) {
            return ServiceManager.getService(name);
        }
        return iBinder;
    }

    private static boolean isUseServiceManagerCompat(Context context) {
        // All four conditions must hold: API 26 exactly, ro.boot.selinux set to "enforce", a
        // non-system app, and a target SDK of 26 or higher.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && "enforce".equals(SystemProperties.get("ro.boot.selinux")) && !CommonUtils.isSystemApplication(context, context.getPackageName()) && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            return true;
        }
        return false;
    }

    private void bindService(final ComponentName componentName) {
        Intent intent = new Intent();
        intent.setComponent(componentName);
        // A failed bind is retried after 3 seconds, repeating for as long as bindService keeps
        // returning false.
        if (!this.mContext.bindService(intent, this.mConnection, Context.BIND_AUTO_CREATE)) {
            Log.e("ServiceManagerCompat", "bindService failed, component name: " + componentName);
            bindServiceDelay(componentName);
        }
    }

    private void bindServiceDelay(final ComponentName componentName) {
        CommonHandler.getMainHandler().postDelayed(new Runnable() {
            public void run() {
                bindService(componentName);
            }
        }, 3000);
    }

    private static String getServiceName(ComponentName componentName) {
        // The containsValue check rejects unknown components first; the scan then returns the
        // first name whose component is equal.
        if (!SERVICE_NAME_TO_COMPONENT_NAME.containsValue(componentName)) {
            return null;
        }
        for (Map.Entry<String, ComponentName> entry : SERVICE_NAME_TO_COMPONENT_NAME.entrySet()) {
            if (componentName.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    static {
        // This is the only entry in the table: the name "opensdk" maps to the SDK service
        // component.
        SERVICE_NAME_TO_COMPONENT_NAME.put("opensdk", new ComponentName("com.renvivex.mcuservice", "com.renvivex.sdk.service.SDKService"));
    }
}
