/*
 * Gives an app one process-wide object that forwards every call of ISmdtManageNew to a system
 * service looked up by name through ServiceManager. getInstance creates the object lazily. Its
 * constructor resolves the service and records once whether the process runs under the system uid.
 * Each public method first calls getService, which keeps the cached ISmdtManagerNew proxy while
 * its binder is alive and looks it up again otherwise, so a restarted service is used on the next
 * call. A missing service or a RemoteException gives a fixed fallback instead of an exception, and
 * the failure is reported through DEBUG.
 */
package android.app.smdt;

import android.app.smdt.util.ErrorCode;
import android.app.smdt.util.MethodUtil;
import android.app.smdt.util.VariableUtil;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.util.List;

/**
 * Implements ISmdtManageNew by delegation. It keeps no device state beyond the proxy and the uid
 * flag, so every answer comes from the service at call time. Callers reach it only through
 * getInstance, because the constructor is private.
 */
public class SmdtManagerNew implements ISmdtManageNew {

    /**
     * Cached AIDL proxy to the service. getService replaces it whenever it is null or its binder
     * is no longer alive, and every forwarding method reads it right after getService returns
     * true.
     */
    private ISmdtManagerNew mService;
    /**
     * Application context taken from the Context passed to the getInstance call that created the
     * singleton; later getInstance calls never replace it.
     */
    private Context mContext;
    /**
     * Set at most once, in the constructor, and never changed afterwards. The uid seen when the
     * singleton is first built therefore decides the gated methods for the life of the process.
     */
    private boolean isSystemApp = false;
    /**
     * The single shared manager. It is volatile so that a thread reading it outside the lock in
     * getInstance sees a fully constructed object once another thread has published it.
     */
    private static volatile SmdtManagerNew instance = null;

    /**
     * Runs once per process, under the lock in getInstance. Resolving the service here means the
     * first API call usually finds a live proxy already; if this lookup fails, getService simply
     * tries again on that call.
     */
    private SmdtManagerNew(Context context) {
        // Using the application context keeps the process-wide singleton from holding a
        // shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
        // The boolean result is ignored here; a failed lookup is retried lazily by each public
        // method.
        getService();
        // uid 1000 is the system uid
        if (Binder.getCallingUid() == Process.SYSTEM_UID) {
            // Outside an incoming Binder transaction, getCallingUid returns this process's own
            // uid, so in the usual case this tests whether the app itself runs as system. The flag
            // stays false otherwise.
            isSystemApp = true;
        }
    }

    /**
     * Double-checked locking. The unsynchronized first test keeps the common path lock-free, and
     * the second test inside the lock stops two threads that both saw null from building two
     * managers. The context argument is used only on the call that creates the instance.
     */
    public static SmdtManagerNew getInstance(Context context) {
        if (instance == null) {
            synchronized (SmdtManagerNew.class) {
                if (instance == null) {
                    instance = new SmdtManagerNew(context);
                }
            }
        }
        return instance;
    }


    /**
     * Returns true when mService holds a proxy whose binder is alive, reconnecting first if
     * needed. Every public method and DEBUG call this before touching mService, which lets the
     * singleton keep working across a service restart without being rebuilt.
     */
    private boolean getService() {
        // The null test runs first so that asBinder is never called on a null proxy.
        if (null == mService || !mService.asBinder().isBinderAlive()) {
            // Looks the service up by the name in MethodUtil.SERVICENAME; when nothing is
            // registered under that name, the binder is null.
            IBinder binder = ServiceManager.getService(MethodUtil.SERVICENAME);
            // For a null binder, the generated Stub.asInterface returns null, and both the check
            // below and the return value handle that case.
            mService = ISmdtManagerNew.Stub.asInterface(binder);
            Log.d("SMDTAPI", "get service binder :" + mService);
            try {
                // linkToDeath is attempted only for a non-null proxy, so a failed lookup skips
                // registration and the method returns false.
                if (null != mService) {
                    // Registers mDeathRecipient so that binderDied runs if the service process
                    // dies. linkToDeath throws RemoteException when the binder is already dead;
                    // the catch then leaves the dead proxy in place, and the final liveness test
                    // rejects it.
                    binder.linkToDeath(mDeathRecipient, 0);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Checks liveness again after the lookup, because a proxy obtained a moment ago can
        // already be dead. A false result sends the caller to its fallback value.
        return mService != null && mService.asBinder().isBinderAlive();
    }

    /**
     * One recipient object is reused for each binder that getService links, so unlinking it from a
     * binder stops further death notices from that binder.
     */
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // Guards against a death notice arriving when no proxy is stored.
            if (null != mService) {
                Log.e("SMDTAPI", "Binder Died!");
                // Removes the registration, so the dead binder no longer references
                // mDeathRecipient.
                mService.asBinder().unlinkToDeath(mDeathRecipient, 0);
                // The dead proxy stays: getService() sees it is not alive and fetches the service
                // again, and a caller already past getService() gets a RemoteException, not a null.
            }
        }
    };

    /**
     * Sends a diagnostic line to the service's own debug output via sys_printApiDebug instead of
     * logcat, so the line is delivered only when a live proxy exists and is dropped otherwise.
     * Each wrapper calls it from its RemoteException handler, where getService gets a chance to
     * reconnect before the line is sent.
     */
    private void DEBUG(int error_level, String msg) {
        if (getService()) {
            try {
                mService.sys_printApiDebug(error_level, msg);
            } catch (RemoteException e) {
                // A failure while reporting is only printed locally and never leads to another
                // DEBUG call, so reporting cannot recurse.
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes level through untouched and returns the service's status. A missing service and a
     * RemoteException both give RET_API_ERR_EXCEPTION, so that value cannot tell the two failures
     * apart.
     */
    @Override
    public int sys_setApiDebugLevel(int level) {
        // This is the guard every forwarding method uses: getService runs first, so mService is
        // non-null and alive just before the remote call.
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setApiDebugLevel(level);
        } catch (RemoteException e) {
            // The exception text goes to the service through DEBUG at DEBUG_LEVEL3; the caller
            // sees only the return code below.
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Returns whatever level the service reports; on failure, RET_API_ERR_EXCEPTION comes back in
     * place of a level.
     */
    @Override
    public int sys_getApiDebugLevel() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getApiDebugLevel();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Asks the service to describe errorCode. This class itself returns null whenever the service
     * is unreachable or the call throws.
     */
    @Override
    public String sys_getErrorDescription(int errorCode) {
        if (!getService()) return null;

        try {
            return mService.sys_getErrorDescription(errorCode);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * The version string comes from the service, not from this client code, so it describes the
     * running service; null on failure.
     */
    @Override
    public String info_getApiVersion() {
        if (!getService()) return null;

        try {
            return mService.info_getApiVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * String getter with the usual null fallback. Nothing is cached, so each call is a fresh
     * Binder round trip that blocks the calling thread until the service replies.
     */
    @Override
    public String info_getBoardType() {
        if (!getService()) return null;

        try {
            return mService.info_getBoardType();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Fetched from the service on every call; null when getService fails or the remote call
     * throws.
     */
    @Override
    public String info_getModel() {
        if (!getService()) return null;

        try {
            return mService.info_getModel();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the service's answer unchanged. This wrapper uses null both for an unreachable
     * service and for a RemoteException.
     */
    @Override
    public String info_getSerialNumber() {
        if (!getService()) return null;

        try {
            return mService.info_getSerialNumber();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Unlike most int wrappers, both the missing-service path and the RemoteException path here
     * return RET_API_ERR_NG rather than RET_API_ERR_EXCEPTION. serialnumber is passed on without
     * any check.
     */
    @Override
    public int info_setSerialNumber(String serialnumber) {
        if (!getService()) return ErrorCode.RET_API_ERR_NG;

        try {
            return mService.info_setSerialNumber(serialnumber);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_NG;
    }
    /**
     * String getter; null covers every local failure, whatever the service would have answered.
     */
    @Override
    public String info_getFactoryCompany() {
        if (!getService()) return null;

        try {
            return mService.info_getFactoryCompany();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Read from the service rather than from anything in this process; null if the call cannot be
     * made.
     */
    @Override
    public String info_getAndroidVersion() {
        if (!getService()) return null;

        try {
            return mService.info_getAndroidVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Same pattern as the other info getters: one remote call, a null fallback and the exception
     * text sent through DEBUG.
     */
    @Override
    public String info_getSoftwareVersion() {
        if (!getService()) return null;

        try {
            return mService.info_getSoftwareVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Null when the service is down or throws; a non-null string is returned exactly as the proxy
     * delivered it.
     */
    @Override
    public String info_getHardwareVersion() {
        if (!getService()) return null;

        try {
            return mService.info_getHardwareVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Each call asks the service again, and no value is kept between calls, so a changed answer
     * shows up at once.
     */
    @Override
    public String info_getKernelVersion() {
        if (!getService()) return null;

        try {
            return mService.info_getKernelVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Remote string getter with a null fallback; any time the service needs to produce the value
     * is spent on the caller's thread.
     */
    @Override
    public String info_getMCUVersion() {
        if (!getService()) return null;

        try {
            return mService.info_getMCUVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the service's string, or null on either failure path.
     */
    @Override
    public String info_getSecurityVersion() {
        if (!getService()) return null;

        try {
            return mService.info_getSecurityVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Returns an int, so failure shows up as RET_API_ERR_EXCEPTION rather than null; any other
     * value is the service's own answer.
     */
    @Override
    public int info_getFaceDetectSupport() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.info_getFaceDetectSupport();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String getter with the standard null fallback and DEBUG report.
     */
    @Override
    public String info_getNPUVersion() {
        if (!getService()) return null;

        try {
            return mService.info_getNPUVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * The amount arrives as a String formatted by the service, so parsing and units are left to
     * the caller; null on failure.
     */
    @Override
    public String info_getTotalMemory() {
        if (!getService()) return null;

        try {
            return mService.info_getTotalMemory();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Evaluated by the service at call time, so two calls can return different strings; null on
     * failure.
     */
    @Override
    public String info_getAvailMemory() {
        if (!getService()) return null;

        try {
            return mService.info_getAvailMemory();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Service-formatted String, passed through unchanged; null when the Binder call cannot be made
     * or throws.
     */
    @Override
    public String info_getTotalStorage() {
        if (!getService()) return null;

        try {
            return mService.info_getTotalStorage();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Like info_getAvailMemory, this is a live value the service produces on each call; null on
     * failure.
     */
    @Override
    public String info_getAvailStorage() {
        if (!getService()) return null;

        try {
            return mService.info_getAvailStorage();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Remote String getter; null is this wrapper's fallback on both failure paths.
     */
    @Override
    public String info_getCpuId() {
        if (!getService()) return null;

        try {
            return mService.info_getCpuId();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Returned as a String, unlike info_getDeviceTemperature, which returns a float; null on
     * failure.
     */
    @Override
    public String info_getCpuTemperature() {
        if (!getService()) return null;

        try {
            return mService.info_getCpuTemperature();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * String produced by the service on each call, with a null fallback.
     */
    @Override
    public String info_getCpuFrequency() {
        if (!getService()) return null;

        try {
            return mService.info_getCpuFrequency();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Service-side measurement returned as a String; the calling thread waits for the whole remote
     * call.
     */
    @Override
    public String info_getCpuUsage() {
        if (!getService()) return null;

        try {
            return mService.info_getCpuUsage();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * pid goes to the service unchecked, so an unknown or negative pid is left to the service;
     * null on local failure.
     */
    @Override
    public String info_getAppUsedMemory(int pid) {
        if (!getService()) return null;

        try {
            return mService.info_getAppUsedMemory(pid);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * The method returns float, so the ErrorCode fallback is converted and reaches the caller as
     * the same number in float form. A caller testing for failure must compare against that
     * converted value.
     */
    @Override
    public float info_getDeviceTemperature() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.info_getDeviceTemperature();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String getter with the standard null fallback; the exception text goes to DEBUG.
     */
    @Override
    public String info_getWebViewVersion() {
        if (!getService()) return null;

        try {
            return mService.info_getWebViewVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * params is handed over as one String for the service to interpret, and nothing is parsed or
     * validated here. Returns the service's status or RET_API_ERR_EXCEPTION.
     */
    @Override
    public int disp_setDispParams(String params) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setDispParams(params);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Getter that returns the service's String as is; null when the service is unreachable.
     */
    @Override
    public String disp_getDispParams() {
        if (!getService()) return null;

        try {
            return mService.disp_getDispParams();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * int getter; RET_API_ERR_EXCEPTION replaces the value on any local failure.
     */
    @Override
    public int disp_getScreenModel() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getScreenModel();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * All four arguments travel to the service in one call. No range check on brightness or
     * frequency is made here, and save is forwarded as given.
     */
    @Override
    public int disp_setLcdBackLight(int screen_id, int brightness, int frequency, boolean save) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setLcdBackLight(screen_id, brightness, frequency, save);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Reads the int the service reports for screen_id; RET_API_ERR_EXCEPTION on failure.
     */
    @Override
    public int disp_getLcdBackLight(int screen_id) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getLcdBackLight(screen_id);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Per-screen int getter with the usual RET_API_ERR_EXCEPTION fallback.
     */
    @Override
    public int disp_getLcdPwmFrequency(int screen_id) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getLcdPwmFrequency(screen_id);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * The type String is forwarded as given, so which values it accepts and what each returns are
     * defined by the service.
     */
    @Override
    public int disp_getLcdBackLightMaxMin(int screen_id, String type) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getLcdBackLightMaxMin(screen_id, type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Forwards screen_id and the flag and returns the service's status code.
     */
    @Override
    public int disp_setLcdBackLightEnable(int screen_id, boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setLcdBackLightEnable(screen_id, enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * The state comes back as an int, so the RET_API_ERR_EXCEPTION fallback shares the return
     * channel with real states.
     */
    @Override
    public int disp_getLcdBackLightEnable(int screen_id) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getLcdBackLightEnable(screen_id);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * screen_id, direction and value pass straight through; direction is a free String that is
     * checked, if at all, by the service.
     */
    @Override
    public int disp_setDisplayOverScan(int screen_id, String direction, int value) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setDisplayOverScan(screen_id, direction, value);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Returns the int array from the proxy as is. Null on local failure must be handled before
     * indexing.
     */
    @Override
    public int[] disp_getDisplayOverScan(int screen_id) {
        if (!getService()) return null;

        try {
            return mService.disp_getDisplayOverScan(screen_id);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Forwards value without bounds checks; RET_API_ERR_EXCEPTION if the call cannot be made.
     */
    @Override
    public int disp_setDisplayDensity(int value) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setDisplayDensity(value);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter with the standard RET_API_ERR_EXCEPTION fallback.
     */
    @Override
    public int disp_getDisplayDensity() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getDisplayDensity();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Returns the width the service reports for screen_id; RET_API_ERR_EXCEPTION on failure.
     */
    @Override
    public int disp_getScreenWidth(int screen_id) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getScreenWidth(screen_id);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Same shape as disp_getScreenWidth, for the height.
     */
    @Override
    public int disp_getScreenHeight(int screen_id) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getScreenHeight(screen_id);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * The Bitmap is unparcelled from the Binder reply by the proxy; null on local failure.
     */
    @Override
    public Bitmap disp_getScreenShotBitmap() {
        if (!getService()) return null;

        try {
            return mService.disp_getScreenShotBitmap();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * filepath is sent as a plain string and only an int status comes back, so no image data
     * crosses Binder in this call.
     */
    @Override
    public int disp_getScreenShot(String filepath) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getScreenShot(filepath);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * degree goes through unchecked; the service decides which values it accepts.
     */
    @Override
    public int disp_setDisplayRotation(int screen_id, int degree) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setDisplayRotation(screen_id, degree);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Per-screen int getter with the RET_API_ERR_EXCEPTION fallback.
     */
    @Override
    public int disp_getDisplayRotation(int screen_id) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getDisplayRotation(screen_id);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * This client never opens the file itself; only the path string is sent to the service.
     */
    @Override
    public int disp_setBootLogo(String filepath) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setBootLogo(filepath);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Unlike most String getters, both failure paths here return an empty string rather than null,
     * so a null test cannot detect failure.
     */
    @Override
    public String disp_getBootLogo() {
        if (!getService()) return "";

        try {
            return mService.disp_getBootLogo();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return "";
    }

    /**
     * Path-only call like disp_setBootLogo; returns a status code or RET_API_ERR_EXCEPTION.
     */
    @Override
    public int disp_setBootAnimation(String filepath) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setBootAnimation(filepath);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Also falls back to an empty string rather than null, so an empty result cannot be told apart
     * from an empty answer sent by the service.
     */
    @Override
    public String disp_getBootAnimation() {
        if (!getService()) return "";

        try {
            return mService.disp_getBootAnimation();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return "";
    }

    /**
     * Boolean setter forwarded as is; returns the service's int status.
     */
    @Override
    public int disp_setStatusBar(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setStatusBar(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * State returned as an int, with RET_API_ERR_EXCEPTION on failure.
     */
    @Override
    public int disp_getStatusBar() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getStatusBar();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Same shape as disp_setStatusBar: one flag forwarded, one status code back.
     */
    @Override
    public int disp_setNavigationBar(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setNavigationBar(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with disp_setNavigationBar.
     */
    @Override
    public int disp_getNavigationBar() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getNavigationBar();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Forwards enable; RET_API_ERR_EXCEPTION when no live service exists.
     */
    @Override
    public int disp_setStatusBarDrag(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setStatusBarDrag(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Getter paired with disp_setStatusBarDrag, with an int result.
     */
    @Override
    public int disp_getStatusBarDrag() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getStatusBarDrag();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Boolean setter with the standard status and fallback handling.
     */
    @Override
    public int disp_setGestureBar(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setGestureBar(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with disp_setGestureBar.
     */
    @Override
    public int disp_getGestureBar() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getGestureBar();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Forwards enable unchanged; the service's status code is returned.
     */
    @Override
    public int disp_setSystemUIMode(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setSystemUIMode(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with disp_setSystemUIMode.
     */
    @Override
    public int disp_getSystemUIMode() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getSystemUIMode();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Sends one package name per call; duplicates and unknown names are left to the service.
     */
    @Override
    public int disp_addAppLauncherHideList(String packageName) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_addAppLauncherHideList(packageName);

        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Returns the List from the proxy. Null on failure is distinct from an empty list sent by the
     * service.
     */
    @Override
    public List<String> disp_getAppLauncherHideList() {
        if (!getService()) return null;

        try {
            return mService.disp_getAppLauncherHideList();

        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Sends one name per call to be removed; the service decides what a name not in the list leads
     * to.
     */
    @Override
    public int disp_delAppLauncherHideList(String packageName) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_delAppLauncherHideList(packageName);

        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int status from the service, with RET_API_ERR_EXCEPTION on local failure.
     */
    @Override
    public int disp_getHdmiInStatus() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getHdmiInStatus();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Boolean setter forwarded unchanged.
     */
    @Override
    public int disp_setHdmiInAudio(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setHdmiInAudio(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with disp_setHdmiInAudio.
     */
    @Override
    public int disp_getHdmiInAudio() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getHdmiInAudio();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Forwards enable and returns the service's status.
     */
    @Override
    public int disp_setHdmiOutStatus(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setHdmiOutStatus(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with disp_setHdmiOutStatus.
     */
    @Override
    public int disp_getHdmiOutStatus() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getHdmiOutStatus();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Boolean setter with the standard fallback.
     */
    @Override
    public int disp_setMediaMode(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_setMediaMode(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with disp_setMediaMode.
     */
    @Override
    public int disp_getMediaMode() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.disp_getMediaMode();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * type is passed unchecked and interpreted by the service; null on failure.
     */
    @Override
    public String net_getMacAddress(String type) {
        if (!getService()) return null;

        try {
            return mService.net_getMacAddress(type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * String getter with the null fallback; the value is computed by the service per call.
     */
    @Override
    public String net_getCurrentNetType() {
        if (!getService()) return null;

        try {
            return mService.net_getCurrentNetType();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Forwards type and enable together; the service's status code or RET_API_ERR_EXCEPTION comes
     * back.
     */
    @Override
    public int net_setNetWork(String type, boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.net_setNetWork(type, enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter keyed by the type String; RET_API_ERR_EXCEPTION on failure.
     */
    @Override
    public int net_getNetWork(String type) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.net_getNetWork(type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * All seven arguments go in one call. The address strings are not validated here, so a
     * malformed ip, gaw, mask or dns value can only show up in the service's return code.
     */
    @Override
    public int net_setNetWorkModel(String type, int model, String ip, String gaw, String mask, String dns1, String dns2) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.net_setNetWorkModel(type, model, ip, gaw, mask, dns1, dns2);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter keyed by type, paired with net_setNetWorkModel.
     */
    @Override
    public int net_getNetWorkModel(String type) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.net_getNetWorkModel(type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * NetworkInfoData is returned through AIDL, so it is a Parcelable rebuilt from the reply; null
     * on failure.
     */
    @Override
    public NetworkInfoData net_getNetWorkInf(String type) {
        if (!getService()) return null;

        try {
            return mService.net_getNetWorkInf(type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * All five arguments, including the NetworkInfoData, are marshalled into one transaction; none
     * is checked here.
     */
    @Override
    public int net_setWifiConnect(String account, String pwd, int type, int mode, NetworkInfoData info) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.net_setWifiConnect(account, pwd, type, mode, info);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * level is forwarded as given and the service's int is returned; RET_API_ERR_EXCEPTION on
     * failure.
     */
    @Override
    public int net_getWifiRssi(int level) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.net_getWifiRssi(level);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Boolean setter forwarded unchanged.
     */
    @Override
    public int net_setWifiAp(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.net_setWifiAp(enable);

        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with net_setWifiAp.
     */
    @Override
    public int net_getWifiAp() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.net_getWifiAp();

        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * time, both ip strings and log_path go through unchecked, and the whole set reaches the
     * service in one call, so partial application is not done by this side.
     */
    @Override
    public int net_setNetworkProtect(boolean enable, int type, long time, String ip_internet, String ip_intranet, String log_path, boolean reboot) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.net_setNetworkProtect(enable, type, time, ip_internet, ip_intranet, log_path, reboot);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter with the standard fallback.
     */
    @Override
    public int net_getNetworkProtectEnable() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.net_getNetworkProtectEnable();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Returns the service's List as is; null on failure.
     */
    @Override
    public List<String> net_getNetworkProtectConfig() {
        if (!getService()) return null;

        try {
            return mService.net_getNetworkProtectConfig();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * String getter; null when the service is unreachable or throws.
     */
    @Override
    public String net_getImeiNumber() {
        if (!getService()) return null;

        try {
            return mService.net_getImeiNumber();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * String getter with the same null fallback as net_getImeiNumber.
     */
    @Override
    public String net_getIccidNumber() {
        if (!getService()) return null;

        try {
            return mService.net_getIccidNumber();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * String getter with the standard null fallback.
     */
    @Override
    public String net_getImsiNumber() {
        if (!getService()) return null;

        try {
            return mService.net_getImsiNumber();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * The types array is sent in the order given, and this side neither sorts nor removes
     * duplicates.
     */
    @Override
    public int net_setNetworkPriority(String[] types) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.net_setNetworkPriority(types);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Returns the array from the proxy; null on failure must be handled before use.
     */
    @Override
    public String[] net_getNetworkPriority() {
        if (!getService()) return null;

        try {
            return mService.net_getNetworkPriority();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Boolean setter forwarded unchanged.
     */
    @Override
    public int net_setNetworkMultiEnable(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.net_setNetworkMultiEnable(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with net_setNetworkMultiEnable.
     */
    @Override
    public int net_getNetworkMultiEnable() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.net_getNetworkMultiEnable();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Forwards enable and returns the service's status; RET_API_ERR_EXCEPTION on failure.
     */
    @Override
    public int sys_setBluetooth(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setBluetooth(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setBluetooth.
     */
    @Override
    public int sys_getBluetooth() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getBluetooth();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Boolean setter with the standard fallback.
     */
    @Override
    public int sys_setHwStack(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setHwStack(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setHwStack.
     */
    @Override
    public int sys_getHwStack() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getHwStack();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Forwards enable unchanged.
     */
    @Override
    public int sys_setAirPlane(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setAirPlane(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setAirPlane.
     */
    @Override
    public int sys_getAirPlane() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getAirPlane();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * mode is forwarded as an int without checks; the service defines its valid values.
     */
    @Override
    public int sys_setLocation(int mode) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setLocation(mode);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setLocation.
     */
    @Override
    public int sys_getLocation() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getLocation();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * url is sent as is, and no format check happens on this side.
     */
    @Override
    public int sys_setNtpServer(String url) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setNtpServer(url);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String getter; null on failure.
     */
    @Override
    public String sys_getNtpServer() {
        if (!getService()) return null;

        try {
            return mService.sys_getNtpServer();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Boolean setter with the standard status handling.
     */
    @Override
    public int sys_setSoftKeyboard(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setSoftKeyboard(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setSoftKeyboard.
     */
    @Override
    public int sys_getSoftKeyboard() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getSoftKeyboard();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Forwards enable and returns the service's status.
     */
    @Override
    public int sys_setKeyReport(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setKeyReport(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setKeyReport.
     */
    @Override
    public int sys_getKeyReport() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getKeyReport();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Boolean setter with the standard fallback.
     */
    @Override
    public int sys_setTouchReport(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setTouchReport(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setTouchReport.
     */
    @Override
    public int sys_getTouchReport() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getTouchReport();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Forwards enable unchanged to the method of the same name on the service.
     */
    @Override
    public int sys_setPointerLoction(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setPointerLoction(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setPointerLoction.
     */
    @Override
    public int sys_getPointerLoction() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getPointerLoction();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * A void call whose results arrive, if at all, through callback. When getService fails, the
     * method returns silently and this class never invokes the callback, so a caller waiting on it
     * gets no signal.
     */
    @Override
    public void sys_copyFile(String oldpath, String newpath, CopyCallback callback) {
        if (!getService()) return;

        try {
            mService.sys_copyFile(oldpath, newpath, callback);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
    }

    /**
     * national and language are sent as separate Strings and combined, if at all, by the service.
     */
    @Override
    public int sys_setNationallanguage(String national, String language) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setNationallanguage(national, language);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String getter; null on failure.
     */
    @Override
    public String sys_getNationallanguage() {
        if (!getService()) return null;

        try {
            return mService.sys_getNationallanguage();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * The name is passed as given; whether it matches an installed input method is for the service
     * to judge.
     */
    @Override
    public int sys_setDefInputMethod(String default_input_method) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setDefInputMethod(default_input_method);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String getter paired with sys_setDefInputMethod.
     */
    @Override
    public String sys_getDefInputMethod() {
        if (!getService()) return null;

        try {
            return mService.sys_getDefInputMethod();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the array from the proxy; null on failure.
     */
    @Override
    public String[] sys_getDefInputMethodList() {
        if (!getService()) return null;

        try {
            return mService.sys_getDefInputMethodList();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * timeZone is forwarded as a plain String without validation.
     */
    @Override
    public int sys_setTimeZone(String timeZone) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setTimeZone(timeZone);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String getter; null on failure.
     */
    @Override
    public String sys_getTimeZone() {
        if (!getService()) return null;

        try {
            return mService.sys_getTimeZone();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * format is passed unchanged; the service decides which values it accepts.
     */
    @Override
    public int sys_setTimeFormat(String format) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setTimeFormat(format);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String getter paired with sys_setTimeFormat.
     */
    @Override
    public String sys_getTimeFormat() {
        if (!getService()) return null;

        try {
            return mService.sys_getTimeFormat();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * The long is sent as is; the value is not range-checked on this side.
     */
    @Override
    public int sys_setTime(long time_millisecond) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setTime(time_millisecond);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * size is sent as a float; no bounds check here.
     */
    @Override
    public int sys_setSystemFontSize(float size) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setSystemFontSize(size);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * As in info_getDeviceTemperature, the ErrorCode fallback is returned converted to float.
     */
    @Override
    public float sys_getSystemFontSize() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getSystemFontSize();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Boolean setter forwarded unchanged.
     */
    @Override
    public int sys_setNetworkTimeSync(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setNetworkTimeSync(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setNetworkTimeSync.
     */
    @Override
    public int sys_getNetworkTimeSync() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getNetworkTimeSync();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * packageName is forwarded without checking that the package exists.
     */
    @Override
    public int sys_setDefaultLauncher(String packageName) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setDefaultLauncher(packageName);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String getter; null on failure.
     */
    @Override
    public String sys_getDefaultLauncher() {
        if (!getService()) return null;

        try {
            return mService.sys_getDefaultLauncher();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Forwards packageName and returns the service's status.
     */
    @Override
    public int sys_setSystemBootApp(String packageName) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setSystemBootApp(packageName);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String getter paired with sys_setSystemBootApp.
     */
    @Override
    public String sys_getSystemBootApp() {
        if (!getService()) return null;

        try {
            return mService.sys_getSystemBootApp();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * All three values reach the service in one call; time_millisecond is not checked here.
     */
    @Override
    public int sys_setDaemonsActivity(String packageName, long time_millisecond, boolean broadcast_enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setDaemonsActivity(packageName, time_millisecond, broadcast_enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String getter; null on failure.
     */
    @Override
    public String sys_getDaemonsActivity() {
        if (!getService()) return null;

        try {
            return mService.sys_getDaemonsActivity();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * A void call reporting through callback. If the service is unreachable or throws, the
     * callback is never invoked from here.
     */
    @Override
    public void sys_doSilentInstallApp(String apkPath, InstallCallback callback) {
        if (!getService()) return;

        try {
            mService.sys_doSilentInstallApp(apkPath, callback);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
    }

    /**
     * Like sys_doSilentInstallApp, this returns silently on any local failure without touching
     * callback.
     */
    @Override
    public void sys_doSilentUninstallApp(String packageName, DeleteCallback callback) {
        if (!getService()) return;

        try {
            mService.sys_doSilentUninstallApp(packageName, callback);

        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());

        }
        return;
    }

    /**
     * packageName, type and function go through unchecked; the service decides how duplicate
     * entries are handled.
     */
    @Override
    public int sys_addBlackWhiteList(String packageName, int type, int function) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_addBlackWhiteList(packageName, type, function);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * The List is selected by type and function on the service side; null on failure.
     */
    @Override
    public List<String> sys_getBlackWhiteList(int type, int function) {
        if (!getService()) return null;

        try {
            return mService.sys_getBlackWhiteList(type, function);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Removal keyed by the same three values used in sys_addBlackWhiteList.
     */
    @Override
    public int sys_delBlackWhiteList(String packageName, int type, int function) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_delBlackWhiteList(packageName, type, function);

        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * A void call with callback reporting; a local failure returns without any callback.
     */
    @Override
    public void sys_backupApplication(String packageName, BackUpCallback callback) {
        if (!getService()) return;

        try {
            mService.sys_backupApplication(packageName, callback);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
    }

    /**
     * A void call like sys_backupApplication, returning silently on local failure.
     */
    @Override
    public void sys_recoveryApplication(String packageName, RecoveryCallback callback) {
        if (!getService()) return;

        try {
            mService.sys_recoveryApplication(packageName, callback);

        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());

        }
        return;
    }

    /**
     * Boolean setter; the caught exception is logged under the name ex, with the same handling as
     * the others.
     */
    @Override
    public int sys_setAutoInstallEnable(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setAutoInstallEnable(enable);

        } catch (RemoteException ex) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + ex.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setAutoInstallEnable.
     */
    @Override
    public int sys_getAutoInstallEnable() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;
        try {
            return mService.sys_getAutoInstallEnable();

        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * path and packageName are sent together and neither is checked on this side.
     */
    @Override
    public int sys_addAutoInstallAppList(String path, String packageName) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_addAutoInstallAppList(path, packageName);

        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Returns the service's List; null on failure.
     */
    @Override
    public List<String> sys_getAutoInstallAppList() {
        if (!getService()) return null;

        try {
            return mService.sys_getAutoInstallAppList();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Removal keyed by the same path and packageName pair as sys_addAutoInstallAppList.
     */
    @Override
    public int sys_delAutoInstallAppList(String path, String packageName) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_delAutoInstallAppList(path, packageName);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * value is forwarded without clamping; the service enforces any range.
     */
    @Override
    public int sys_setVolume(int value) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setVolume(value);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter; RET_API_ERR_EXCEPTION on failure.
     */
    @Override
    public int sys_getVolume() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getVolume();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * The type String selects which bound is returned and is interpreted by the service.
     */
    @Override
    public int sys_getVolumeMaxMin(String type) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getVolumeMaxMin(type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Boolean setter forwarded unchanged.
     */
    @Override
    public int sys_setVolumeMute(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setVolumeMute(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setVolumeMute.
     */
    @Override
    public int sys_getVolumeMute() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getVolumeMute();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * type and value pass through unchecked.
     */
    @Override
    public int sys_setOutVolume(int type, int value) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setOutVolume(type, value);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter keyed by type.
     */
    @Override
    public int sys_getOutVolume(int type) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getOutVolume(type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Forwards type with the flag and returns the status.
     */
    @Override
    public int sys_setInVolume(int type, boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setInVolume(type, enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter keyed by type, paired with sys_setInVolume.
     */
    @Override
    public int sys_getInVolume(int type) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getInVolume(type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * type is forwarded as an int; the service defines its valid values.
     */
    @Override
    public int sys_setAudioOutput(int type) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setAudioOutput(type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter with the standard fallback.
     */
    @Override
    public int sys_getAudioOutput() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getAudioOutput();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * type is forwarded unchanged.
     */
    @Override
    public int sys_setAudioInput(int type) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setAudioInput(type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setAudioInput.
     */
    @Override
    public int sys_getAudioInput() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getAudioInput();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * io, direction and value reach the service in one call, and no pin number is validated here.
     */
    @Override
    public int sys_setGpioDirection(int io, int direction, int value) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setGpioDirection(io, direction, value);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter for pin io; RET_API_ERR_EXCEPTION on failure.
     */
    @Override
    public int sys_getGpioDirection(int io) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getGpioDirection(io);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Returns the service's reading for io; a failure returns RET_API_ERR_EXCEPTION.
     */
    @Override
    public int sys_getGpioValue(int io) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getGpioValue(io);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Same shape as sys_setGpioDirection, forwarded to the Ex variant on the service.
     */
    @Override
    public int sys_setExGpioDirection(int io, int direction, int value) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setExGpioDirection(io, direction, value);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter for io on the Ex variant.
     */
    @Override
    public int sys_getExGpioDirection(int io) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getExGpioDirection(io);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter for the Ex pin value; RET_API_ERR_EXCEPTION on failure.
     */
    @Override
    public int sys_getExGpioValue(int io) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getExGpioValue(io);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Gated by isSystemApp except for two control types. The uid check never makes a Binder call,
     * so a refusal costs no round trip.
     */
    @Override
    public int sys_setControl(int type, boolean enable) {
        // getService runs before the uid gate, so with no service even a caller that would be
        // refused gets RET_API_ERR_EXCEPTION rather than RET_API_ERR_NG.
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        // Control types 5 and 19 are open to every app, the rest only to system apps
        if ((type != VariableUtil.LED_CONTROL && type != VariableUtil.FAN_POWER) && !isSystemApp) {
            // The refusal is reported at DEBUG_LEVEL2 and returns RET_API_ERR_NG, which differs
            // from the RET_API_ERR_EXCEPTION used for Binder failures.
            DEBUG(MethodUtil.DEBUG_LEVEL2, "Prohibited use method (sys_setControl) , only support system app!");
            return ErrorCode.RET_API_ERR_NG;

        } else {
            try {
                return mService.sys_setControl(type, enable);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
            }
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    /**
     * Uses the same gate and the same order as sys_setControl, so a refusal and a service failure
     * return different codes here too.
     */
    @Override
    public int sys_getControl(int type) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        // Control types 5 and 19 are open to every app, the rest only to system apps
        if ((type != VariableUtil.LED_CONTROL && type != VariableUtil.FAN_POWER) && !isSystemApp) {
            DEBUG(MethodUtil.DEBUG_LEVEL2, "Prohibited use method (sys_getControl) , only support system app!");
            return ErrorCode.RET_API_ERR_NG;

        } else {
            try {
                return mService.sys_getControl(type);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
            }
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    /**
     * enable and poweroff_time are forwarded together; the time is not checked here.
     */
    @Override
    public int sys_setWatchDog(boolean enable, int poweroff_time) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setWatchDog(enable, poweroff_time);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter with the standard fallback.
     */
    @Override
    public int sys_getWatchDog() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getWatchDog();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Takes no arguments; each call is one Binder round trip that returns the service's status.
     */
    @Override
    public int sys_setWatchDogFeed() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setWatchDogFeed();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter; RET_API_ERR_EXCEPTION on failure.
     */
    @Override
    public int sys_getWatchDogShutDownTime() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getWatchDogShutDownTime();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * The week array and the four time fields go through unchecked, so hours or minutes out of
     * range reach the service as given.
     */
    @Override
    public int sys_setAutoPowerOnOff(boolean enable, int[] week, int onHour, int onMinute, int offHour, int offMinute) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setAutoPowerOnOff(enable, week, onHour, onMinute, offHour, offMinute);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter with the standard fallback.
     */
    @Override
    public int sys_getAutoPowerOnOffEnable() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getAutoPowerOnOffEnable();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * type picks which entry the service returns as a String; null on failure.
     */
    @Override
    public String sys_getAutoPowerOnOff(int type) {
        if (!getService()) return null;

        try {
            return mService.sys_getAutoPowerOnOff(type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the int array from the proxy; null on failure.
     */
    @Override
    public int[] sys_getAutoPowerOnOffRepeat() {
        if (!getService()) return null;

        try {
            return mService.sys_getAutoPowerOnOffRepeat();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Both times are longs sent unchanged, and their ordering is not checked here.
     */
    @Override
    public int sys_setAutoPowerOnOffTime(boolean enable, long onTimeMillis, long offTimeMillis) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setAutoPowerOnOffTime(enable, onTimeMillis, offTimeMillis);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Returns the service's status, or RET_API_ERR_EXCEPTION when the call cannot be made or
     * throws.
     */
    @Override
    public int sys_setPowerOff() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setPowerOff();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Same handling as sys_setPowerOff.
     */
    @Override
    public int sys_setReboot() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setReboot();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * No-argument call with the standard status handling.
     */
    @Override
    public int sys_setRebootByMcu() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setRebootByMcu();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Boolean setter forwarded unchanged.
     */
    @Override
    public int sys_setDeveloperOptions(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setDeveloperOptions(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setDeveloperOptions.
     */
    @Override
    public int sys_getDeveloperOptions() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getDeveloperOptions();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * type and filepath are sent as given; this client does not open the file.
     */
    @Override
    public int sys_doUpdatePackage(int type, String filepath) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_doUpdatePackage(type, filepath);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Unlike the void callback calls, this one also returns an int, so a local failure shows up as
     * RET_API_ERR_EXCEPTION as well as an unused listener.
     */
    @Override
    public int sys_doUpdatePackageAB(String filepath, UpdateCallback listener) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_doUpdatePackageAB(filepath, listener);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * No-argument call returning the service's status.
     */
    @Override
    public int sys_rebootRecovery() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_rebootRecovery();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * All five settings, including the type array and fileMaxSize, reach the service in one call
     * without checks.
     */
    @Override
    public int sys_setSystemLog(boolean enable, int[] type, String dirpath, long fileMaxSize, boolean boot) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setSystemLog(enable, type, dirpath, fileMaxSize, boot);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter with the standard fallback.
     */
    @Override
    public int sys_getSystemLog() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getSystemLog();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * A void call delivering results through callback; a local failure returns silently.
     */
    @Override
    public void sys_getProcessLogcat(LogCallback callback) {
        if (!getService()) return;

        try {
            mService.sys_getProcessLogcat(callback);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
    }

    /**
     * filepath is passed as a string only, and this side does not touch the file.
     */
    @Override
    public int sys_getProcessAnrLog(String filepath) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getProcessAnrLog(filepath);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Forwards type with the flag.
     */
    @Override
    public int sys_setAdbDebug(int type, boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setAdbDebug(type, enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter keyed by type.
     */
    @Override
    public int sys_getAdbDebug(int type) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getAdbDebug(type);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * mode is forwarded as an int without checks.
     */
    @Override
    public int sys_setOTGMode(int mode) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setOTGMode(mode);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setOTGMode.
     */
    @Override
    public int sys_getOTGMode() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getOTGMode();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Boolean setter forwarded unchanged.
     */
    @Override
    public int sys_setFloatBall(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setFloatBall(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setFloatBall.
     */
    @Override
    public int sys_getFloatBall() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getFloatBall();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Boolean setter with the standard fallback.
     */
    @Override
    public int sys_setUpdateExState(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setUpdateExState(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setUpdateExState.
     */
    @Override
    public int sys_getUpdateExState() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getUpdateExState();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Forwards enable and returns the status.
     */
    @Override
    public int sys_setPcbaCloudService(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_setPcbaCloudService(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with sys_setPcbaCloudService.
     */
    @Override
    public int sys_getPcbaCloudService() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.sys_getPcbaCloudService();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String path reported by the service; null on failure.
     */
    @Override
    public String dev_getSDcardPath() {
        if (!getService()) return null;

        try {
            return mService.dev_getSDcardPath();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Returns the List from the proxy; null on failure is distinct from an empty list.
     */
    @Override
    public List<String> dev_getUdiskPath() {
        if (!getService()) return null;

        try {
            return mService.dev_getUdiskPath();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * path and both flags go to the service in one call.
     */
    @Override
    public int dev_unmountExternalStorage(String path, boolean force, boolean removeEncryption) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_unmountExternalStorage(path, force, removeEncryption);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int result keyed by type and deviceId; RET_API_ERR_EXCEPTION on failure.
     */
    @Override
    public int dev_getPublicPartitionSize(int type, int deviceId) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_getPublicPartitionSize(type, deviceId);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * start_addr and size are forwarded unchecked; null covers both failure paths.
     */
    @Override
    public byte[] dev_readPublicPartition(int type, int deviceId, int areaId, int start_addr, int size) {
        if (!getService()) return null;

        try {
            return mService.dev_readPublicPartition(type, deviceId, areaId, start_addr, size);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * buf is sent whole, and its length is not compared with size on this side.
     */
    @Override
    public int dev_writePublicPartition(int type, int deviceId, int areaId, int start_addr, int size, byte[] buf) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_writePublicPartition(type, deviceId, areaId, start_addr, size, buf);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Gated like sys_setControl, but after getService. A refusal returns the same null as an
     * unreachable service, so the result cannot tell denial from failure.
     */
    @Override
    public byte[] dev_readPrivatePartition(int type, int deviceId, int areaId, int start_addr, int size) {
        if (!getService()) return null;

        if (!isSystemApp) {
            DEBUG(MethodUtil.DEBUG_LEVEL2, "Prohibited use method (dev_readPrivatePartition) , only support system app!");
            return null;
        }

        try {
            return mService.dev_readPrivatePartition(type, deviceId, areaId, start_addr, size);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * A refusal returns RET_API_ERR_NG, distinct from the RET_API_ERR_EXCEPTION used when the
     * service is down or throws.
     */
    @Override
    public int dev_writePrivatePartition(int type, int deviceId, int areaId, int start_addr, int size, byte[] buf) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        if (!isSystemApp) {
            DEBUG(MethodUtil.DEBUG_LEVEL2, "Prohibited use method (dev_writePrivatePartition) , only support system app!");
            return ErrorCode.RET_API_ERR_NG;
        }

        try {
            return mService.dev_writePrivatePartition(type, deviceId, areaId, start_addr, size, buf);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }


    /**
     * Same argument shape as dev_readPublicPartition; null on failure.
     */
    @Override
    public byte[] dev_readMipsPartition(int type, int deviceId, int areaId, int start_addr, int size) {
        if (!getService()) return null;

        try {
            return mService.dev_readMipsPartition(type, deviceId, areaId, start_addr, size);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * buf is forwarded with size unchecked against its length.
     */
    @Override
    public int dev_writeMipsPartition(int type, int deviceId, int areaId, int start_addr, int size, byte[] buf) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_writeMipsPartition(type, deviceId, areaId, start_addr, size, buf);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String getter; null on failure.
     */
    @Override
    public String dev_getAuthStatus() {
        if (!getService()) return null;

        try {
            return mService.dev_getAuthStatus();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * licMessage is passed as one String without inspection.
     */
    @Override
    public int dev_setAuthLic(String licMessage) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_setAuthLic(licMessage);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * The uart name is forwarded and the service's String answer returned; null on failure.
     */
    @Override
    public String dev_getUartPath(String uart) {
        if (!getService()) return null;

        try {
            return mService.dev_getUartPath(uart);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * All six serial settings go through unchecked; values such as baudrate are not validated
     * here.
     */
    @Override
    public int dev_openUart(String uartNode, int baudrate, int databits, int stopbits, int parity, int flow_ctrl) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_openUart(uartNode, baudrate, databits, stopbits, parity, flow_ctrl);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * uartNode identifies what to close; returns the service's status.
     */
    @Override
    public int dev_closeUart(String uartNode) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_closeUart(uartNode);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * hex is forwarded with data, and this side neither converts nor checks the String.
     */
    @Override
    public int dev_sendUart(String uartNode, String data, boolean hex) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_sendUart(uartNode, data, hex);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * A void call that delivers data through callback; a local failure returns without registering
     * anything.
     */
    @Override
    public void dev_receiveUart(String uartNode, DataCallback callback) {
        if (!getService()) return;

        try {
            mService.dev_receiveUart(uartNode, callback);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
    }

    /**
     * Returns the int array for cameraId from the proxy; null on failure.
     */
    @Override
    public int[] dev_getCameraConfig(int cameraId) {
        if (!getService()) return null;

        try {
            return mService.dev_getCameraConfig(cameraId);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Both ints are forwarded unchanged.
     */
    @Override
    public int dev_setCameraDirection(int cameraId, int cameraDirection) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_setCameraDirection(cameraId, cameraDirection);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * All three ints reach the service in one call.
     */
    @Override
    public int dev_setCameraRotationMode(int cameraId, int rotationMode, int lockRotation) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_setCameraRotationMode(cameraId, rotationMode, lockRotation);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * The three mirror flags are sent together, so they are applied by a single service call.
     */
    @Override
    public int dev_setCameraMirror(int cameraId, boolean previewMirrorHorizontal, boolean imageMirrorHorizontal, boolean imageMirrorVertical) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_setCameraMirror(cameraId, previewMirrorHorizontal, imageMirrorHorizontal, imageMirrorVertical);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * rotation is forwarded without checking its value.
     */
    @Override
    public int dev_setCameraImageRotation(int cameraId, int rotation) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_setCameraImageRotation(cameraId, rotation);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Same shape as dev_setCameraImageRotation.
     */
    @Override
    public int dev_setCameraVideoRotation(int cameraId, int rotation) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_setCameraVideoRotation(cameraId, rotation);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * i2cNode is passed as given; returns the service's status.
     */
    @Override
    public int dev_openI2c(String i2cNode) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_openI2c(i2cNode);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Takes no node argument; the service decides which handle is closed.
     */
    @Override
    public int dev_closeI2c() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_closeI2c();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * slave, reg and data are forwarded unchecked.
     */
    @Override
    public int dev_writeI2c(int slave, int reg, byte[] data) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_writeI2c(slave, reg, data);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * len is sent as given; null on failure.
     */
    @Override
    public byte[] dev_readI2c(int slave, int reg, int len) {
        if (!getService()) return null;

        try {
            return mService.dev_readI2c(slave, reg, len);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * spiNode is forwarded unchanged.
     */
    @Override
    public int dev_openSpi(String spiNode) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_openSpi(spiNode);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Like dev_closeI2c, takes no node argument.
     */
    @Override
    public int dev_closeSpi() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_closeSpi();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * len is forwarded as given; null on failure.
     */
    @Override
    public byte[] dev_readSpi(int len) {
        if (!getService()) return null;

        try {
            return mService.dev_readSpi(len);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * data is sent whole; returns the service's status.
     */
    @Override
    public int dev_writeSpi(byte[] data) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_writeSpi(data);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * canNode and baudrate are forwarded together.
     */
    @Override
    public int dev_openCan(String canNode, int baudrate) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_openCan(canNode, baudrate);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * canNode names what to close.
     */
    @Override
    public int dev_closeCan(String canNode) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_closeCan(canNode);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Returns an int from the service rather than delivering frames through a callback;
     * RET_API_ERR_EXCEPTION on failure.
     */
    @Override
    public int dev_receiveCan() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_receiveCan();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * canid is a long sent unchanged together with data.
     */
    @Override
    public int dev_sendCan(long canid, byte[] data) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_sendCan(canid, data);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * type, usbId and the flag are forwarded in one call.
     */
    @Override
    public int dev_setUsbPower(int type, int usbId, boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_setUsbPower(type, usbId, enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter keyed by type and usbId.
     */
    @Override
    public int dev_getUsbPower(int type, int usbId) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_getUsbPower(type, usbId);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * ledColor is a free String checked, if at all, by the service.
     */
    @Override
    public int dev_setLedLighted(String ledColor, boolean lighted) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_setLedLighted(ledColor, lighted);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter keyed by ledColor.
     */
    @Override
    public int dev_getLedState(String ledColor) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.dev_getLedState(ledColor);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * idCard and transformat are forwarded unchanged.
     */
    @Override
    public int custom_sendWiegandCard(String idCard, int transformat) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_sendWiegandCard(idCard, transformat);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Both value Strings and transformat are sent together.
     */
    @Override
    public int custom_sendWiegandCardHIDPID(String HID_value, String PID_value, int transformat) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_sendWiegandCardHIDPID(HID_value, PID_value, transformat);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * A void call that reports through callback; a local failure returns silently.
     */
    @Override
    public void custom_readWiegandData(WiegandCallback callback) {
        if (!getService()) return;

        try {
            mService.custom_readWiegandData(callback);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
    }

    /**
     * No-argument call returning the service's status.
     */
    @Override
    public int custom_releaseWiegandRead() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_releaseWiegandRead();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * mode and delay are forwarded unchecked.
     */
    @Override
    public int custom_setRelayIoMode(int mode, int delay) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_setRelayIoMode(mode, delay);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter with the standard fallback.
     */
    @Override
    public int custom_getRelayIoMode() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_getRelayIoMode();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Boolean setter forwarded unchanged.
     */
    @Override
    public int custom_setRelayIoEnable(boolean enable) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_setRelayIoEnable(enable);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * int getter paired with custom_setRelayIoEnable.
     */
    @Override
    public int custom_getRelayIoEnable() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_getRelayIoEnable();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * number is sent as a String without format checks.
     */
    @Override
    public int custom_dial(String number) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_dial(number);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * No-argument call with the standard status handling.
     */
    @Override
    public int custom_endCall() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_endCall();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * No-argument call; returns the service's status.
     */
    @Override
    public int custom_cleanRecentTasks() {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_cleanRecentTasks();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * pid is forwarded unchecked.
     */
    @Override
    public int custom_killPidProcess(int pid) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_killPidProcess(pid);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Returns the int the service gives for packageName; RET_API_ERR_EXCEPTION on failure.
     */
    @Override
    public int custom_getPidProcess(String packageName) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_getPidProcess(packageName);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String getter keyed by pid; null on failure.
     */
    @Override
    public String custom_getPidProcessInfo(int pid) {
        if (!getService()) return null;

        try {
            return mService.custom_getPidProcessInfo(pid);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * All three Strings are forwarded unchanged in one call.
     */
    @Override
    public int custom_addAppliesEncryption(String packageName, String oldpwd, String pwd) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_addAppliesEncryption(packageName, oldpwd, pwd);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Returns the service's List for packageName; null on failure.
     */
    @Override
    public List<String> custom_getAppliesEncryption(String packageName) {
        if (!getService()) return null;

        try {
            return mService.custom_getAppliesEncryption(packageName);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * packageName and pwd are forwarded as given.
     */
    @Override
    public int custom_delAppliesEncryption(String packageName, String pwd) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_delAppliesEncryption(packageName, pwd);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * Catches every Exception, not only RemoteException, so an unchecked exception thrown by the
     * proxy also ends in RET_API_ERR_EXCEPTION instead of reaching the caller. The DEBUG text
     * still begins with "RemoteException:" followed by the real exception.
     */
    @Override
    public int custom_getLedBrightness(int id) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_getLedBrightness(id);
        } catch (Exception e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * id and value are forwarded unchecked.
     */
    @Override
    public int custom_setLedBrightness(int id, int value) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_setLedBrightness(id, value);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * cusResult is forwarded and the service's int returned.
     */
    @Override
    public int custom_getEncryptionResult(int cusResult) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_getEncryptionResult(cusResult);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * packageName is forwarded without checking that the package exists.
     */
    @Override
    public int custom_setDesktopApp(String packageName) {
        if (!getService()) return ErrorCode.RET_API_ERR_EXCEPTION;

        try {
            return mService.custom_setDesktopApp(packageName);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * String getter; null on failure.
     */
    @Override
    public String custom_getDesktopApp() {
        if (!getService()) return null;

        try {
            return mService.custom_getDesktopApp();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "RemoteException:" + e.toString());
        }
        return null;
    }

    /**
     * Callers extend this to receive results. As a Stub it is itself a Binder object, so the
     * service calls into this process, and those calls arrive on a Binder thread.
     */
    public static abstract class UpdateCallback extends IUpdateObserver.Stub {
    }

    /**
     * Abstract Stub subclass passed to sys_getProcessLogcat; the caller supplies the observer
     * methods.
     */
    public static abstract class LogCallback extends ILogObserver.Stub {
    }


    /**
     * Abstract Stub subclass passed to sys_recoveryApplication.
     */
    public static abstract class RecoveryCallback extends IRecoveryObserver.Stub {
    }

    /**
     * Abstract Stub subclass passed to sys_backupApplication.
     */
    public static abstract class BackUpCallback extends IBackUpObserver.Stub {
    }

    /**
     * Abstract Stub subclass passed to custom_readWiegandData.
     */
    public static abstract class WiegandCallback extends IWiegandObserver.Stub {
    }

    /**
     * Abstract Stub subclass passed to dev_receiveUart.
     */
    public static abstract class DataCallback extends IDataReceiveObserver.Stub {
    }

    /**
     * Abstract Stub subclass passed to sys_copyFile.
     */
    public static abstract class CopyCallback extends ICopyObserver.Stub {
    }

    /**
     * Abstract Stub subclass passed to sys_doSilentUninstallApp.
     */
    public static abstract class DeleteCallback extends IAppDeleteObserver.Stub {
    }

    /**
     * Abstract Stub subclass passed to sys_doSilentInstallApp.
     */
    public static abstract class InstallCallback extends IAppInstallObserver.Stub {
    }
}
