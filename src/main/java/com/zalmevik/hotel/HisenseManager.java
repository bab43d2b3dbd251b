/*
 * Keeps one process-wide connection to a remote AIDL service and forwards each public call to the
 * matching method of the remote interface. init stores a Context and posts a bind message to a
 * main-looper Handler. That handler calls bindService every 500 ms until onServiceConnected stores
 * the proxy, cancels the retries, notifies the single ready listener and links a death recipient.
 * If the remote binder dies, the recipient unbinds and restarts the same loop, and close stops the
 * loop and unbinds. Each wrapper first checks the shared mService field; when it is null, or the
 * call throws the exception that wrapper catches, it prints the stack trace where there is one and
 * returns a fixed fallback instead of failing.
 */
package com.zalmevik.hotel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.android.server.hisense.IHisenseAidlInterface;

public class HisenseManager {
    private static final String TAG = HisenseManager.class.getSimpleName();
    /**
     * Message code for the bind loop. handleMessage ignores any other what value, so this is the
     * only message the handler acts on.
     */
    private static final int BIND_AIDL_SERVICE = 1001;
    /**
     * Gap in milliseconds between bind attempts while no proxy is set. A service that never
     * answers therefore gets about two bindService calls per second until close runs.
     */
    private static final int DELAY_MILLIS = 500;
    /**
     * Created on first use by getInstance and never reset. close only unbinds, so the same object,
     * with its Context and listener, lives for the rest of the process.
     */
    private static HisenseManager INSTANCE = null;
    /**
     * Proxy to the remote service, or null while not connected. Only onServiceConnected sets it;
     * onServiceDisconnected and unbindAidlService clear it. Every wrapper uses it as the connected
     * test, and handleMessage keeps retrying while it is null.
     */
    private IHisenseAidlInterface mService;
    /**
     * Set only by init, which is also what posts the first bind message. So bindAidlService and
     * unbindAidlService always find a Context, as long as init has run once. The singleton holds
     * it until a later init replaces it.
     */
    private Context mContext;
    /**
     * Set by each bind attempt and cleared by unbindAidlService. The connection stays registered
     * from the first bindService call, whatever it returned, until unbindService is called.
     */
    private boolean mBound;
    /**
     * One listener slot, not a list: addServiceReadyListener overwrites it. It is read in
     * onServiceConnected, which runs on the main thread, and it is the only public signal that
     * calls will now reach the service, since the class exposes no connected check.
     */
    IServicesReadyListener mIServicesReadyListener;

    /**
     * Creates the shared instance on first use, with a null check outside the class lock and again
     * inside it. That way, later callers skip the lock and two first callers do not both construct
     * one. Construction binds nothing: a caller must still call init before any wrapper can reach
     * the service.
     */
    public static HisenseManager getInstance() {
        if (INSTANCE == null) {
            synchronized (HisenseManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HisenseManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Tied to the main looper, so each bind pass and each reschedule runs on the main thread,
     * whichever thread init, close or binderDied posted from.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loop ends in one of two ways. Either a pass finds mService already set and posts
            // nothing, or onServiceConnected or close removes the pending message before it runs.
            if (msg.what == BIND_AIDL_SERVICE) {
                Log.d(TAG, "handleMessage: mService=" + mService);
                if (mService == null) {
                    // Each pass calls bindService again with the same connection object, whether
                    // or not an earlier call succeeded. The returned flag is only logged and does
                    // not stop the loop.
                    boolean isBind = bindAidlService();
                    Log.i(TAG, "isBind:  " + isBind);
                    // Reposts even when bindService returned true, because the proxy arrives later
                    // and asynchronously. For example, if onServiceConnected fires 1.2 s after
                    // init, the passes at 0, 0.5 and 1.0 s each call bindService. The message due
                    // at 1.5 s is then removed before it runs.
                    sendEmptyMessageDelayed(BIND_AIDL_SERVICE, DELAY_MILLIS);
                }
            }
        }
    };

    /**
     * The same connection object is passed to every bindService call and to unbindService. Its
     * callbacks are delivered on the main thread, the handler's thread, so they never run
     * alongside a bind pass.
     */
    private final ServiceConnection mConn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected");
            // asInterface turns the raw binder into a typed proxy. The check below covers the case
            // where it yields null, in which case the retry loop keeps running.
            mService = IHisenseAidlInterface.Stub.asInterface(service);
            if (mService != null) {
                // Removing the pending message here leaves no further bind pass. No pass can be
                // running at this moment, because this callback and the handler share the main
                // thread.
                mHandler.removeMessages(BIND_AIDL_SERVICE);
                try {
                    // The listener is called before linkToDeath, with mService already set, so it
                    // may call wrappers at once. linkToDeath throws RemoteException when the
                    // binder is already dead. That exception is only printed, and no death
                    // recipient is then registered for this proxy.
                    if (mIServicesReadyListener != null) {
                        mIServicesReadyListener.allServicesReady();
                    }
                    mService.asBinder().linkToDeath(mDeathRecipient, 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only clears the proxy; it neither unbinds nor posts a bind message. Wrappers return
            // their fallbacks until the framework reconnects the still-registered binding, which
            // calls onServiceConnected again, or until binderDied restarts the loop.
            mService = null;
            Log.d(TAG, "onServiceDisconnected");
        }
    };

    /**
     * Linked to the proxy's binder in onServiceConnected and unlinked in unbindAidlService. The
     * framework calls binderDied on a binder thread, not on the main thread.
     */
    private final IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {


        @Override
        public void binderDied() {
            Log.e(TAG, "binderDied");
            // Drops the dead binding first, so the next handler pass sees mService as null and
            // binds afresh. This also unbinds when onServiceDisconnected already cleared mService.
            unbindAidlService();
            // Restarts the loop by posting to the main-thread handler instead of binding here, so
            // the retry schedule stays on one thread. The first pass runs as soon as the main
            // thread reaches it, with no 500 ms wait.
            mHandler.sendEmptyMessage(BIND_AIDL_SERVICE);
        }
    };

    /**
     * Builds an explicit intent from a fixed action and package and binds with BIND_AUTO_CREATE,
     * so the service is created if it is not running. The return value only says whether the bind
     * request was accepted; the proxy itself comes later through onServiceConnected.
     */
    private boolean bindAidlService() {
        Log.i(TAG, "bindAidlService");
        Intent intent = new Intent();
        intent.setAction("com.android.server.hisense.HisenseService");
        // Naming the package makes the intent explicit; current Android releases reject implicit
        // intents passed to bindService.
        intent.setPackage("com.talrarex.sdk.demo");
        mBound = true;
        return mContext.bindService(intent, mConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Does nothing when no bind attempt is registered. So when both close and binderDied reach it,
     * only the first call unbinds.
     */
    private void unbindAidlService() {
        // Read once: onServiceDisconnected or close on the main thread may clear mService while
        // binderDied runs this on a binder thread.
        IHisenseAidlInterface service = mService;
        // Clearing the flag before calling unbindService means a second caller, such as close
        // arriving just after binderDied, sees false and skips the whole block.
        if (mBound) {
            Log.i(TAG, "unbindAidlService");
            mBound = false;
            mContext.unbindService(mConn);
            if (service != null) {
                // Uses the copy taken at entry, so the proxy cleared by another thread meanwhile
                // does not matter. When binderDied is the caller, the binder is already dead and
                // the unlink has no effect. When close is the caller, it stops binderDied from
                // firing for a binding torn down on purpose.
                service.asBinder().unlinkToDeath(mDeathRecipient, 0);
            }
            // Cleared last, after the unbind. Every wrapper falls back from here on, and the next
            // handler pass sees null and binds again.
            mService = null;
        }
    }

    /**
     * Stores the Context and queues the first bind pass; nothing is bound when this returns. If
     * init runs again while the loop is pending, a second message is added, so two passes share
     * each 500 ms tick until onServiceConnected removes them all. After a connection, an extra
     * pass finds mService set and does nothing.
     */
    public void init(Context context) {
        Log.d(TAG, "init: ");
        mContext = context;
        mHandler.sendEmptyMessage(BIND_AIDL_SERVICE);
    }

    /**
     * Stops the bind loop, unbinds and clears the proxy. From then on every wrapper returns its
     * default until init is called again.
     */
    public void close() {
        // Removing queued passes before unbinding keeps a pass that is already due from binding
        // again right after the unbind.
        mHandler.removeMessages(BIND_AIDL_SERVICE);
        unbindAidlService();
    }

    /**
     * Replaces any earlier listener, and passing null stops notifications. It is only called on a
     * later connection: one registered after the proxy is already set gets no callback until the
     * next reconnect.
     */
    public void addServiceReadyListener(IServicesReadyListener servicesReadyListener) {
        mIServicesReadyListener = servicesReadyListener;
    }

    /**
     * Pattern shared by the void wrappers. When unbound the call is skipped silently, and a
     * RemoteException is printed, not rethrown, so the caller gets no sign that the command never
     * reached the service.
     */
    public void startShowInternalImage(int type) {
        if (mService != null) {
            try {
                mService.startShowInternalImage(type);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void stoptShowInternalImage() {
        if (mService != null) {
            try {
                mService.stoptShowInternalImage();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The int goes to the service unchanged; no range check happens here.
     */
    public void setInternalImagepattern(int type) {
        if (mService != null) {
            try {
                mService.setInternalImagepattern(type);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setToFacUiState(int state) {
        if (mService != null) {
            try {
                mService.setToFacUiState(state);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 both when unbound and when the call fails, so the caller cannot tell either case
     * from a real state of 0.
     */
    public int getToFacUiState() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getToFacUiState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setFactoryState(int state) {
        if (mService != null) {
            try {
                mService.setFactoryState(state);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like every value-returning wrapper, this makes a synchronous binder call and waits for the
     * reply; nothing is cached in this class. Calling it on the main thread blocks until the
     * service answers.
     */
    public int getFactoryState() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getFactoryState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setFactoryMac() {
        if (mService != null) {
            try {
                mService.setFactoryMac();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setFactoryHdcp22() {
        if (mService != null) {
            try {
                mService.setFactoryHdcp22();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setFactoryHdcp14() {
        if (mService != null) {
            try {
                mService.setFactoryHdcp14();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setFactoryCountry() {
        if (mService != null) {
            try {
                mService.setFactoryCountry();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * String getters of this shape return an empty string before binding and on RemoteException.
     * Other String getters, such as getDefaultLauncher, getCA and getDreamPath, return null in the
     * same cases.
     */
    public String getFactoryCountry() {
        String result = "";
        if (mService == null) {
            return result;
        }
        try {
            result = mService.getFactoryCountry();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setScreenCheck(int item) {
        if (mService != null) {
            try {
                mService.setScreenCheck(item);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void clearMotherBlock() {
        if (mService != null) {
            try {
                mService.clearMotherBlock();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void startFactoryState() {
        if (mService != null) {
            try {
                mService.startFactoryState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the mode from the service on every call. A caller that just called setEnergySavingMode
     * gets the service's stored value, not a local copy.
     */
    public int getEnergySavingMode() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getEnergySavingMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setEnergySavingMode(int mode) {
        if (mService != null) {
            try {
                mService.setEnergySavingMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void startAgingMode() {
        if (mService != null) {
            try {
                mService.startAgingMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopAgingMode() {
        if (mService != null) {
            try {
                mService.stopAgingMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public int getAgingModeState() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getAgingModeState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void showSnowPattern(boolean enable) {
        if (mService != null) {
            try {
                mService.showSnowPattern(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 when unbound or on failure. Usage time is therefore 0 before binding rather than a
     * remembered value.
     */
    public int getUsageTime() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getUsageTime();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setUsageTime(int time) {
        if (mService != null) {
            try {
                mService.setUsageTime(time);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public String getFactoryLanguage() {
        String result = "";
        if (mService == null) {
            return result;
        }
        try {
            result = mService.getFactoryLanguage();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The boolean is the service's own answer when the call succeeds. Otherwise false also covers
     * unbound and a RemoteException.
     */
    public boolean setFactoryLanguageEnv(String language) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setFactoryLanguageEnv(language);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setFactoryLanguage() {
        if (mService != null) {
            try {
                mService.setFactoryLanguage();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setFactoryResetState(int factoryReset) {
        if (mService != null) {
            try {
                mService.setFactoryResetState(factoryReset);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public int getFactoryResetState() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getFactoryResetState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The id is passed through unchecked, so whether it is a valid zone is for the service to
     * decide. Because the method is void, the caller learns nothing when it is rejected.
     */
    public void setTimeZone(String id) {
        if (mService != null) {
            try {
                mService.setTimeZone(id);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public int getTconType() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getTconType();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns null when unbound or on RemoteException, so callers must null-check before indexing.
     * By contrast, getWhiteBalanceGain returns a zero-filled array when unbound.
     */
    public int[] getTconDevAddr(int type) {
        int[] result = null;
        if (mService != null) {
            try {
                result = mService.getTconDevAddr(type);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getVcomValue() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getVcomValue();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setVcomvalue(int value) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setVcomvalue(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void processF6saveVcom() {
        if (mService != null) {
            try {
                mService.processF6saveVcom();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The AIDL proxy marshals the array to the service. The result is the service's boolean, with
     * false standing for refusal, for being unbound and for a RemoteException alike.
     */
    public boolean setCustomColorTempModePara(int colorTemp, int[] data) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setCustomColorTempModePara(colorTemp, data);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setUserColorTempModePara(int colorTemp, int[] data) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setUserColorTempModePara(colorTemp, data);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns null when unbound or on failure; otherwise it returns whatever array the service
     * sends, with no length check here.
     */
    public int[] getCustomColorTempModePara(int colorTemp) {
        int[] result = null;
        if (mService != null) {
            try {
                result = mService.getCustomColorTempModePara(colorTemp);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int[] getUserColorTempModePara(int colorTemp) {
        int[] result = null;
        if (mService != null) {
            try {
                result = mService.getUserColorTempModePara(colorTemp);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getUserColorTempMode() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getUserColorTempMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getCustomColorTempMode() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getCustomColorTempMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The mode number passes through unchanged. The ByForce variants below add a second flag that
     * is also only forwarded.
     */
    public boolean setCustomColorTempMode(int colorTemp) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setCustomColorTempMode(colorTemp);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setCustomColorTempModeByForce(int colortemp, boolean bsave) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setCustomColorTempModeByForce(colortemp, bsave);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setUserColorTempMode(int colortemp) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setUserColorTempMode(colortemp);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setUserColorTempModeByForce(int colortemp, boolean bsave) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setUserColorTempModeByForce(colortemp, bsave);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setScreenRotarion(int value) {
        if (mService != null) {
            try {
                mService.setScreenRotarion(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Falls back to 0, which gives a caller reading rotation before binding the same value as an
     * unrotated result.
     */
    public int getScreenRotarion() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getScreenRotarion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setMenuRotarion(int value) {
        if (mService != null) {
            try {
                mService.setMenuRotarion(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public int getMenuRotarion() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getMenuRotarion();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * defaultValue is only forwarded to the service. When unbound or on RemoteException this
     * method returns an empty string, not defaultValue: for example, getSystemProperties("k", "x")
     * before binding returns an empty string, not "x".
     */
    public String getSystemProperties(String key, String defaultValue) {
        String result = "";
        if (mService == null) {
            return result;
        }
        try {
            result = mService.getSystemProperties(key, defaultValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Key and value go to the service unchanged. The method is void, so a refused write is
     * invisible to the caller.
     */
    public void setSystemProperties(String key, String value) {
        if (mService != null) {
            try {
                mService.setSystemProperties(key, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopFactoryState() {
        if (mService != null) {
            try {
                mService.stopFactoryState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void resetCustomPictureSettings() {
        if (mService != null) {
            try {
                mService.resetCustomPictureSettings();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a fresh array of six zeros when unbound or on RemoteException. After a successful
     * call, the service's array replaces it, so its length is whatever the service sends.
     */
    public int[] getDefaultCustomColorTempModePara(int mode) {
        int[] result = new int[6];
        if (mService == null) {
            return result;
        }
        try {
            result = mService.getDefaultCustomColorTempModePara(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void initDefaultPicColorTuneData() {
        if (mService != null) {
            try {
                mService.initDefaultPicColorTuneData();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fallbacks differ by cause. When unbound it returns 0, while any exception from the call, not
     * only RemoteException, returns 50. So a caller that reads 0 was not bound, and one that reads
     * 50 cannot tell failure from a real 50.
     */
    public int getDefaultPicColorTune(int hsyModel, int hsyColor) {
        int result = 0;
        if (mService == null) {
            return result;
        }
        try {
            result = mService.getDefaultPicColorTune(hsyModel, hsyColor);
        } catch (Exception e) {
            e.printStackTrace();
            result = 50;
        }
        return result;
    }

    /**
     * Catches Exception, so a runtime exception thrown through the proxy, such as a
     * SecurityException relayed from the service, also becomes false instead of reaching the
     * caller.
     */
    public boolean setHisenseSerialNum(String serialNum) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setHisenseSerialNum(serialNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns an empty string when unbound; an exception of any kind leaves the empty string in
     * place.
     */
    public String getHisenseSerialNum() {
        String result = "";
        if (mService == null) {
            return result;
        }
        try {
            result = mService.getHisenseSerialNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getFristHisenseSerialNum() {
        String result = "";
        if (mService == null) {
            return result;
        }
        try {
            result = mService.getFristHisenseSerialNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Starts at 50, not 0, so unbound or failed calls report 50. The green and blue getters below
     * keep the same rule and also catch any Exception.
     */
    public int getDefaultgetPicPqWbCorRed() {
        int result = 50;
        if (mService != null) {
            try {
                result = mService.getDefaultgetPicPqWbCorRed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getDefaultgetPicPqWbCorGreen() {
        int result = 50;
        if (mService != null) {
            try {
                result = mService.getDefaultgetPicPqWbCorGreen();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getDefaultgetPicPqWbCorBlue() {
        int result = 50;
        if (mService != null) {
            try {
                result = mService.getDefaultgetPicPqWbCorBlue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Standby time goes to the service unchanged. False means unbound, any exception, or the
     * service's own refusal.
     */
    public boolean setNoSignalStandby(int time) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setNoSignalStandby(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getNoSignalStandby() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getNoSignalStandby();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Falls back to 50 like the colour defaults, but it catches only RemoteException, so a runtime
     * exception from the proxy reaches the caller.
     */
    public int getdefaultBalance() {
        int result = 50;
        if (mService != null) {
            try {
                result = mService.getdefaultBalance();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setCurrentVolumeMin(int volume) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setCurrentVolumeMin(volume);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns 0 when unbound or on any exception.
     */
    public int getCurrentVolumeMin() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getCurrentVolumeMin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setPowerOnDelayEnable(boolean enable) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setPowerOnDelayEnable(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reads false when unbound, so the enable state shown before the connection is always off.
     */
    public boolean getPowerOnDelayEnable() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getPowerOnDelayEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setPowerOnDelay(int time) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setPowerOnDelay(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getPowerOnDelay() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getPowerOnDelay();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * This setter catches only RemoteException, while its getter catches Exception. A runtime
     * failure therefore escapes from the setter but reads as false from the getter. The same split
     * holds for the fake power-off and source backup pairs below.
     */
    public void setBootPlayListSourceEnable(boolean enable) {
        if (mService != null) {
            try {
                mService.setBootPlayListSourceEnable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean getBootPlayListSourceEnable() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getBootPlayListSourceEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setFakePowerOff(boolean enable) {
        if (mService != null) {
            try {
                mService.setFakePowerOff(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean getFakePowerOff() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getFakePowerOff();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setSourceBakEnable(boolean enable) {
        if (mService != null) {
            try {
                mService.setSourceBakEnable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean getSourceBakEnable() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getSourceBakEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Channel number passes through unchanged; no check against the slave channel happens here.
     */
    public void setSourceBakMasterChannel(int value) {
        if (mService != null) {
            try {
                mService.setSourceBakMasterChannel(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public int getSourceBakMasterChannel() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getSourceBakMasterChannel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setSourceBakSlaveChannel(int value) {
        if (mService != null) {
            try {
                mService.setSourceBakSlaveChannel(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public int getSourceBakSlaveChannel() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getSourceBakSlaveChannel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns an empty string when unbound or on any exception, so an empty result does not mean
     * the interface lacks an IPv6 address.
     */
    public String getEthernetIPv6Address() {
        String result = "";
        if (mService == null) {
            return result;
        }
        try {
            result = mService.getEthernetIPv6Address();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getWifiIPv6Address() {
        String result = "";
        if (mService == null) {
            return result;
        }
        try {
            result = mService.getWifiIPv6Address();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Setter and getter catch different exception types: this one only RemoteException,
     * getCecIrControlEnable any Exception.
     */
    public boolean setCecIrControlEnable(boolean enable) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setCecIrControlEnable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean getCecIrControlEnable() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getCecIrControlEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setDefaultLauncher(String packageName) {
        if (mService != null) {
            try {
                mService.setDefaultLauncher(packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null, not an empty string, when unbound or on failure, so callers comparing package
     * names must handle null.
     */
    public String getDefaultLauncher() {
        String result = null;
        if (mService != null) {
            try {
                result = mService.getDefaultLauncher();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * All four values go to the service unchanged; no check of SSID, password, key management or
     * channel happens here. False covers refusal, being unbound and any exception.
     */
    public boolean setWifiApEnableByConfig(String ssid, String password, int allowedKeyManagement, int apChannel) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setWifiApEnableByConfig(ssid, password, allowedKeyManagement, apChannel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setMonitorId(String monitorId) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setMonitorId(monitorId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns null when unbound or on any exception, unlike the empty-string fallback of
     * getSerialNumber.
     */
    public String getMonitorId() {
        String result = null;
        if (mService != null) {
            try {
                result = mService.getMonitorId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * A long fallback of 0 is returned both when unbound and on any exception.
     */
    public long getDreamStartTime() {
        long result = 0;
        if (mService != null) {
            try {
                result = mService.getDreamStartTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setDreamStartTime(long time) {
        if (mService != null) {
            try {
                mService.setDreamStartTime(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean setDreamControlEnable(boolean enable) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setDreamControlEnable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean getDreamControlEnable() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getDreamControlEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns null when unbound or on RemoteException. A runtime exception is not caught here,
     * unlike in setDreamPath.
     */
    public String getDreamPath() {
        String result = null;
        if (mService != null) {
            try {
                result = mService.getDreamPath();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setDreamPath(String value) {
        if (mService != null) {
            try {
                mService.setDreamPath(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Falls back to 50, the same value as the colour and balance defaults, for both unbound and
     * any exception.
     */
    public int getDefaulteqvalue() {
        int result = 50;
        if (mService != null) {
            try {
                result = mService.getDefaulteqvalue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getDreamType() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getDreamType();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setDreamType(int value) {
        if (mService != null) {
            try {
                mService.setDreamType(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when unbound or on RemoteException. The matching setter catches any Exception
     * and returns false.
     */
    public String getNoSignalPicPath() {
        String result = null;
        if (mService != null) {
            try {
                result = mService.getNoSignalPicPath();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setNoSignalPicPath(String path) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setNoSignalPicPath(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getNoSignalPicType() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getNoSignalPicType();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setNoSignalPicType(int type) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setNoSignalPicType(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The three temperature-protection setters catch any Exception, while their getters catch only
     * RemoteException; a getter reads false when unbound.
     */
    public void setFirstTempProtectFlag(boolean value) {
        if (mService != null) {
            try {
                mService.setFirstTempProtectFlag(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean getFirstTempProtectFlag() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getFirstTempProtectFlag();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setSecondTempProtectFlag(boolean value) {
        if (mService != null) {
            try {
                mService.setSecondTempProtectFlag(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean getSecondTempProtectFlag() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getSecondTempProtectFlag();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setThirdTempProtectFlag(boolean value) {
        if (mService != null) {
            try {
                mService.setThirdTempProtectFlag(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean getThirdTempProtectFlag() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getThirdTempProtectFlag();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The service's boolean is passed back; false also covers unbound and a RemoteException.
     */
    public boolean setNoSignalStandbyEnable(boolean enable) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setNoSignalStandbyEnable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean getNoSignalStandbyEnable() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getNoSignalStandbyEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setCustomPictureMode(int value) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setCustomPictureMode(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getCustomPictureMode() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getCustomPictureMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * False means unbound, a RemoteException, or the service reporting failure; the restore itself
     * runs inside the service.
     */
    public boolean restoreSystemSettings() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.restoreSystemSettings();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Both the path and the isSave flag are forwarded unchanged. getBootLogo takes the same flag,
     * so a caller reads back the entry that matches the flag it wrote with.
     */
    public boolean setBootLogo(String path, boolean isSave) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setBootLogo(path, isSave);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public String getBootLogo(boolean isSave) {
        String result = null;
        if (mService != null) {
            try {
                result = mService.getBootLogo(isSave);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setBootAnimation(String path, boolean isSave) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setBootAnimation(path, isSave);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public String getBootAnimation(boolean isSave) {
        String result = null;
        if (mService != null) {
            try {
                result = mService.getBootAnimation(isSave);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The service method's result is not used. True means only that the call returned without a
     * RemoteException, and false covers both unbound and failure, so true does not confirm the
     * view was shown.
     */
    public boolean showVcomView(boolean value) {
        boolean result = false;
        if (mService != null) {
            try {
                mService.showVcomView(value);
                result = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setAudioChannel(int source) {
        if (mService != null) {
            try {
                mService.setAudioChannel(source);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getAudioChannel() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getAudioChannel();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * As with showVcomView, true reports only that the call returned without a RemoteException,
     * not what the service did with it.
     */
    public boolean setCustomWifiApEnable(boolean enable) {
        boolean result = false;
        if (mService != null) {
            try {
                mService.setCustomWifiApEnable(enable);
                result = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setVideoRotation(int value) {
        if (mService != null) {
            try {
                mService.setVideoRotation(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getVideoRotation() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getVideoRotation();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void clearHdcpKey() {
        if (mService != null) {
            try {
                mService.clearHdcpKey();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean setFactoryCountryEnv(String country) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setFactoryCountryEnv(country);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns true from inside the try once the call completes. Any Exception, runtime ones
     * included, falls through to false, as in the two auto power-off and wake-up setters below.
     */
    public boolean setCecEnable(boolean enable) {
        if (mService != null) {
            try {
                mService.setCecEnable(enable);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean getCecEnable() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getCecEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setCecAutoPowerOffEnable(boolean enable) {
        if (mService != null) {
            try {
                mService.setCecAutoPowerOffEnable(enable);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean getCecAutoPowerOffEnable() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getCecAutoPowerOffEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setCecAutoWakeUpEnable(boolean enable) {
        if (mService != null) {
            try {
                mService.setCecAutoWakeUpEnable(enable);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean getCecAutoWakeUpEnable() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getCecAutoWakeUpEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Logs on every call, before the connected check, so the log shows requests even while
     * unbound.
     */
    public String getSoftwareVersion() {
        Log.d(TAG, "getSoftwareVersion");
        String result = "";
        if (mService == null) {
            return result;
        }
        try {
            result = mService.getSoftwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getDeviceID() {
        Log.d(TAG, "getDeviceID");
        String result = "";
        if (mService == null) {
            return result;
        }
        try {
            result = mService.getDeviceID();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getSerialNumber() {
        String result = "";
        if (mService == null) {
            return result;
        }
        try {
            result = mService.getSerialNumber();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void shotScreen(String path) {
        if (mService != null) {
            try {
                mService.shotScreen(path);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The keycode is forwarded unchanged. The boolean is the service's answer, or false when
     * unbound or on RemoteException.
     */
    public boolean injectKey(int keycode) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.injectKey(keycode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void startSystemSettingMenu() {
        if (mService != null) {
            try {
                mService.startSystemSettingMenu();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the service's boolean. If the service process stops during the call, the
     * RemoteException is printed and false is returned.
     */
    public boolean shutdownSystem() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.shutdownSystem();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setBootModel(int mode) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setBootModel(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getBootModel() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getBootModel();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean shutdownScreen(int model) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.shutdownScreen(model);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns false when unbound, on RemoteException, or when the service reports failure. The
     * install runs in the service, and this call waits for its answer.
     */
    public boolean installSilentApp(String packageName, String path) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.installSilentApp(packageName, path);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean uninstallApp(String packageName) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.uninstallApp(packageName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * A 0 from getVolume can mean unbound as well as a real level. Only a true from this setter
     * confirms the service accepted the level.
     */
    public boolean setVolume(int volumeLevel) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setVolume(volumeLevel);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getVolume() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getVolume();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setMuteFlag(boolean flag) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setMuteFlag(flag);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean getMuteFlag() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getMuteFlag();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setDefaultVolume(int volumeLevel) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setDefaultVolume(volumeLevel);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getDefaultVolume() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getDefaultVolume();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The maximum passes through unchecked against the current or default volume; any limit is
     * enforced by the service.
     */
    public boolean setMaxVolume(int volume) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setMaxVolume(volume);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getMaxVolume() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getMaxVolume();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Void and catches only RemoteException, so the caller learns nothing if the reboot request is
     * dropped while unbound.
     */
    public void rebootDevice() {
        if (mService != null) {
            try {
                mService.rebootDevice();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean setOTAUpgradeEnable(boolean enabled) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setOTAUpgradeEnable(enabled);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean getOTAUpgradeEnable() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getOTAUpgradeEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The path is forwarded unchanged; false covers being unbound, a RemoteException and the
     * service's own refusal.
     */
    public boolean installOTAPackage(String path) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.installOTAPackage(path);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Date and time of day travel in separate calls, setSystemTime_Year and setSystemTime_Hour,
     * each with its own result flag. A caller setting both should check both.
     */
    public boolean setSystemTime_Year(int year, int month, int day) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setSystemTime_Year(year, month, day);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setSystemTime_Hour(int hour, int min, int sec) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setSystemTime_Hour(hour, min, sec);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setWhiteBalanceGain(int[] value) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setWhiteBalanceGain(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns three zeros when unbound or on RemoteException. Otherwise it returns the service's
     * array, whose length is not checked here.
     */
    public int[] getWhiteBalanceGain() {
        int[] result = new int[3];
        if (mService == null) {
            return result;
        }

        try {
            result = mService.getWhiteBalanceGain();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean setWhiteBalanceOffset(int[] value) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setWhiteBalanceOffset(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same fallback as the gain getter, a new zero-filled array of three elements.
     */
    public int[] getWhiteBalanceOffset() {
        int[] result = new int[3];
        if (mService == null) {
            return result;
        }

        try {
            result = mService.getWhiteBalanceOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Source number and package name are forwarded together; the getter returns only the number.
     */
    public boolean setCurrentInputSource(int source, String packageName) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setCurrentInputSource(source, packageName);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getCurrentInputSource() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getCurrentInputSource();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setStartupInputSource(int source) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setStartupInputSource(source);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getStartupInputSource() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getStartupInputSource();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Passes the value through unchanged, with no clamping here. The matching getter returns 0
     * when unbound.
     */
    public boolean setBrightness(int value) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setBrightness(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getBrightness() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getBrightness();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setContrast(int value) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setContrast(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getContrast() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getContrast();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setBackLightValue(int value) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setBackLightValue(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getBackLightValue() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getBackLightValue();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setSaturation(int value) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setSaturation(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getSaturation() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getSaturation();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The Rect is sent to the service as a parcelable.
     */
    public boolean setSourceWindow(Rect rect) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setSourceWindow(rect);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setGammaMode(int gammaMode) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setGammaMode(gammaMode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getGammaMode() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getGammaMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setDynamicContrast(boolean enable) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setDynamicContrast(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean getDynamicContrast() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getDynamicContrast();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setColorCorrection(int mode, int[] params) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setColorCorrection(mode, params);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Like the white-balance getters, it falls back to a three-element zero array whatever the
     * mode.
     */
    public int[] getColorCorrection(int mode) {
        int[] colorCorrection = new int[3];
        if (mService == null) {
            return colorCorrection;
        }
        try {
            colorCorrection = mService.getColorCorrection(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return colorCorrection;
    }

    /**
     * Returns 0 when unbound or on failure, so 0 cannot be read as a network type without knowing
     * the connection state.
     */
    public int getNetType() {
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getNetType();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public String getIpAddress() {
        String result = "";
        if (mService == null) {
            return result;
        }
        try {
            result = mService.getIpAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getMacAddress() {
        String result = "";
        if (mService == null) {
            return result;
        }

        try {
            result = mService.getMacAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reports false when unbound, the same answer as a real disconnected state.
     */
    public boolean isWiFiConnected() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.isWiFiConnected();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean isEthernetNetworkConnected() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.isEthernetNetworkConnected();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Void: the caller gets no result even when the call reaches the service. The three strings
     * are forwarded unchanged.
     */
    public void connectWifi(String ssid, String psw, String security) {
        if (mService != null) {
            try {
                mService.connectWifi(ssid, psw, security);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void autoConnectEthernet() {
        if (mService != null) {
            try {
                mService.autoConnectEthernet();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The four strings are forwarded with no format check. False covers being unbound, a
     * RemoteException and the service's own refusal.
     */
    public boolean manualConnectEthernet(String ip, String mask, String gateway, String dns) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.manualConnectEthernet(ip, mask, gateway, dns);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setWifiApState(boolean enabled) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setWifiApState(enabled);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean getWifiApState() {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.getWifiApState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The time passes through unchanged; the getter below returns 0 when unbound.
     */
    public boolean setNoOpreationStandbyTime(int value) {
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setNoOpreationStandbyTime(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getNoOpreationStandbyTime(){
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getNoOpreationStandbyTime();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns the service's boolean; false also covers being unbound and a RemoteException.
     */
    public boolean setMemc(int value){
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setMemc(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getMemc(){
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getMemc();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setCustomColorSpace(int value){
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setCustomColorSpace(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public int getCustomColorSpace(){
        int result = 0;
        if (mService != null) {
            try {
                result = mService.getCustomColorSpace();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Forwards all five values in the same order. No range check on hour or minute is done here,
     * so rejecting an out-of-range value is left to the service.
     */
    public boolean setTimedSwitch(boolean isPowerOff, boolean state, int hour, int minute, int type){
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setTimedSwitch(isPowerOff,state,hour,minute,type);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean setCA(String value){
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.setCA(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns null, not an empty string, when unbound or on RemoteException.
     */
    public String getCA(){
        String result = null;
        if (mService != null) {
            try {
                result = mService.getCA();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * False covers being unbound and a RemoteException as well as the service's own failure
     * report.
     */
    public boolean resetCustomSoundSettings(){
        boolean result = false;
        if (mService != null) {
            try {
                result = mService.resetCustomSoundSettings();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
