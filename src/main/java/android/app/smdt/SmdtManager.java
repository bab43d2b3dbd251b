/*
 * Client-side facade that forwards device-control requests for display, GPIO, storage partitions,
 * networking, power, app installs and the watchdog to a system service reached over binder. It
 * also exposes a few static native calls and one local camera-frame conversion. A single shared
 * instance is built through create(), which keeps the application context, looks the service up
 * once and records whether the creating process runs as the system uid. Nearly every public method
 * first calls getService(), which reuses the cached proxy while its binder is alive and otherwise
 * looks the service up again, so a restarted service is picked up on the next call. A
 * RemoteException is never passed on: int methods map it to ErrorCode values, String getters to ""
 * or null, and boolean ones to false, with the exception text sent to the service's debug log
 * through DEBUG.
 */
package android.app.smdt;

import android.app.smdt.util.ErrorCode;
import android.app.smdt.util.MethodUtil;
import android.app.smdt.util.VariableUtil;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;

public class SmdtManager {

    /**
     * Cached binder proxy to the device service. getService() replaces it whenever it is null or
     * its binder has died, and every forwarding method reads it right after that check.
     */
    private ISmdtManagerNew mService;
    /**
     * Application context rather than the caller's own context, so the process-wide singleton does
     * not hold a reference to an Activity or Service that has finished.
     */
    private Context mContext;

    /**
     * Declared volatile so the double-checked locking in create() never hands another thread a
     * reference to a partly constructed instance.
     */
    private static volatile SmdtManager instance;

    /**
     * Set once in the constructor and never recomputed. It gates smdtGetControlStatus for most
     * control types and the private-partition read and write, which return RET_API_ERR_NG or null
     * without calling the service when it is false.
     */
    private boolean isSystemApp = false;

    /**
     * setLedLighted matches these three names with String.equals on the constant, so callers
     * should pass these fields; any other text, including null, is rejected there with -1.
     */
    public final static String LED_WHITE = "LED_WHITE";
    public final static String LED_RED = "LED_RED";
    public final static String LED_GREEN = "LED_GREEN";


    /**
     * Private so that create() is the only way to build an instance. It binds to the service
     * eagerly, but a failed lookup here is not fatal because every later call retries through
     * getService().
     */
    private SmdtManager(Context context) {
        mContext = context.getApplicationContext();
        getService();
        // Outside an incoming binder transaction, Binder.getCallingUid() returns the uid of the
        // current process. The flag therefore tells whether the process that first called create()
        // runs as the system uid.
        if (Binder.getCallingUid() == android.os.Process.SYSTEM_UID) {
            isSystemApp = true;
        }
    }

    /**
     * Returns the shared instance; only the context from the first call is used, and contexts
     * passed on later calls are ignored. The outer null check avoids taking the lock once the
     * instance exists, and the inner check stops two racing threads from both constructing one.
     */
    public static SmdtManager create(Context context) {
        if (instance == null) {
            synchronized (SmdtManager.class) {
                if (instance == null) {
                    instance = new SmdtManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when a non-null proxy with a live binder is held. When the cached proxy is
     * missing or dead, it queries ServiceManager by MethodUtil.SERVICENAME; a null binder makes
     * Stub.asInterface return null, so the method reports false and the caller falls back to its
     * error value. On a fresh proxy it registers mDeathRecipient so the process learns when the
     * service dies.
     */
    private boolean getService() {
        if (mService == null || !mService.asBinder().isBinderAlive()) {
            IBinder binder = ServiceManager.getService(MethodUtil.SERVICENAME);
            mService = ISmdtManagerNew.Stub.asInterface(binder);
            Log.d("SMDTAPI", "get service binder :" + mService);
            try {
                // A non-null proxy from asInterface implies a non-null binder, so linkToDeath
                // cannot hit a null here. A RemoteException at this point means the service died
                // between lookup and link, and the isBinderAlive check below then reports false.
                if (null != mService) {
                    binder.linkToDeath(mDeathRecipient, 0);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return mService != null && mService.asBinder().isBinderAlive();
    }

    /**
     * Death notification for the current binder. It only logs and unlinks itself, leaving mService
     * in place for getService() to detect as dead and replace.
     */
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (mService != null) {
                Log.e("SMDTAPI", "Binder Died!");
                mService.asBinder().unlinkToDeath(mDeathRecipient, 0);
                // The dead proxy stays: getService() sees it is not alive and fetches the service
                // again, and a caller already past getService() gets a RemoteException, not a null.
            }
        }
    };

    /**
     * Sends a message at the given level to the service's own debug printer, and does nothing when
     * the service is unreachable. Its own RemoteException is printed locally rather than routed
     * back through DEBUG, which would call itself again.
     */
    private void DEBUG(int level, String str) {
        if (getService()) {
            try {
                mService.sys_printApiDebug(level, str);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns disp_getScreenModel's number unchanged. Both an unreachable service and a
     * RemoteException give RET_API_ERR_EXCEPTION, the pattern most int getters below share.
     */
    public int getScreenNumber() {
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.disp_getScreenModel();
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }
    
    /**
     * Returns the service's HDMI-input status code as is, with the same failure handling as
     * getScreenNumber.
     */
    public int getHdmiinStatus() {
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.disp_getHdmiInStatus();
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    /**
     * Asks for the width of display index 1; smdtGetScreenWidth asks for index 0 through the same
     * service call.
     */
    public int getExtendScreenWidth() {
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.disp_getScreenWidth(1);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    /**
     * Height counterpart of getExtendScreenWidth, also for display index 1.
     */
    public int getExtendScreenHeight() {
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.disp_getScreenHeight(1);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    /**
     * get External Storage Sdcard Path
     */
    public String getSDpath() {
        // Unlike most String getters in this class, this returns "" both when the service is
        // missing and when the call throws, because str is never reset to null in the catch.
        String str = "";
        if (!getService())
            return str;
        else {
            try {
                str = mService.dev_getSDcardPath();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
            return str;
        }
    }

    /**
     * Picks entry num from the service's list of USB storage paths. It returns "" when the service
     * is missing, the list is null, the call throws, or num is not below the list size. For
     * example, with two paths, num 0 and 1 return them and num 2 returns "".
     */
    public String getUSBpath(int num) {
        String str = "";
        if (!getService())
            return str;
        else {
            List<String> usbList;
            try {
                usbList = mService.dev_getUdiskPath();
                if (usbList != null && usbList.size() > num) {
                    return usbList.get(num);
                }
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
            return str;
        }
    }

    /**
     * Unmount Disk
     *
     * @param sdArg SD Card mount point path
     * @param rmUser force unmount
     * @param rmSecure remove encryption
     */
    public void unmountVolume(String sdArg, boolean rmUser, boolean rmSecure) {
        // Passes the mount point and both flags straight to the service. Nothing is returned, so
        // an unreachable service or a RemoteException is visible only through the debug message.
        if (getService()) {
            try {
                mService.dev_unmountExternalStorage(sdArg, rmUser, rmSecure);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }



    /**
     * Manual open or shut down the headphones microphone
     *
     * @param val open:1 shut: 0
     * @return ret 0: success  or -1：fail
     */
    public int setHeadsetMicOnOff(int val) {
        // Only val == 1 is sent as true; 0, 2, -1 and every other value are sent as false. The
        // leading 0 goes to sys_setInVolume unchanged, and the service's int result is returned
        // directly.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.sys_setInVolume(0, val == 1);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
			}
	        return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    /**
     * shut down immediately
     *
     * @return void
     */
    public void shutDown() {
        // Requests an immediate power-off. Nothing is returned, so a caller cannot tell whether
        // the service was reached.
        if (getService())
            try {
                mService.sys_setPowerOff();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
    }


    /**
     * Gets the Version information of the MCU
     * @return: MCU version imformation String
     */
    public String getMCUVersion() {
        // Returns "" when the service cannot be reached but null when the call throws, so callers
        // need to check for both.
        String version = "";
        if (!getService()) {
            return version;
        }
        try {
            version = mService.info_getMCUVersion();
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            version = null;
        }
        return version;
    }

    static {
        // Runs when the class is first loaded, before any instance exists. If the library cannot
        // be found, System.loadLibrary throws UnsatisfiedLinkError and class initialisation fails,
        // which makes even the service-only methods unusable.
        System.loadLibrary("smdtmanager_old-lib");
    }

    /**
     * These static native entry points are implemented in the library loaded above and do not go
     * through the binder service, so getService() and isSystemApp play no part in them.
     */
    public static native int getRelayIoValue();
    public static native int getRelayIoMode();
    public static native int setRelayIoValue(int bits);
    public static native int setRelayIoMode(int relay_io, int mode);
    public static native int getLedState(int led_id);
    public static native int setLedState(int led_id, int state);


    /**
     * VC811 read Extrnal GPIO level Status
     *
     * @param gpioNum GPIO Number
     * @return ret 0:Low level or 1:High levle or -1：Exception
     */
    public int smdtReadExtrnalGpioValue(int gpioNum) {
        // Uses the same sys_getGpioValue call as smdtReadGpioValue. The GPIO number is forwarded
        // unchanged and the service's level or error code is returned.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        try {
            return mService.sys_getGpioValue(gpioNum);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    /**
     * VC811 Set GPIO Status For OI Port
     * @param gpionum GPIO Number
     * @param value 0:Low level or 1:High levle
     * @return 0：Success or -1：Fail
     */
    public int smdtSetExtrnalGpioValue(int gpionum, boolean value) {
        // Drives the pin in a single sys_setGpioDirection call that sets direction
        // VariableUtil.GPIO_OUT together with the level, with true sent as 1 and false as 0. This
        // matches smdtSetGpioValue.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else {
            try {
                return mService.sys_setGpioDirection(gpionum, VariableUtil.GPIO_OUT, value ? 1 : 0);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    /**
     * Abstract binder stub for uninstall results. A caller subclasses it to implement the observer
     * methods, and uninstallApp sends the object to the service, which calls back across the
     * binder.
     */
    public abstract static class DeleteCallback extends IAppDeleteObserver.Stub {
    }

    /**
     * Install-result counterpart of DeleteCallback; installApp hands it to the service as an
     * IAppInstallObserver.
     */
    public abstract static class InstallCallback extends IAppInstallObserver.Stub {
    }

    // Install APK without intercation mode
    public void smdtSilentInstall(String filePath, Context context) {
        // Starts an install with a null observer, so no result is reported back; installApp is the
        // variant that takes an InstallCallback.
        if (getService()) {
            try {
                mService.sys_doSilentInstallApp(filePath, null);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    // Function: Get Uart Path
    public String getUartPath(String path) {
        // Forwards the given path text to the service and returns its answer: "" when the service
        // is unreachable, null when the call throws.
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                str = mService.dev_getUartPath(path);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                str = null;
            }
            return str;
        }
    }

    // Function Name: Get total memory
    public String getRunningMemory() {
        // Returns the text from info_getTotalMemory, which is total memory rather than memory in
        // use; getSystemAvailableMemory gives the available amount.
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                str = mService.info_getTotalMemory();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                str = null;
            }
            return str;
        }
    }

    // Function Name: Get storage
    public String getInternalStorageMemory() {
        // Returns the service's total-storage text: "" when the service is unreachable, null after
        // a RemoteException.
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                str = mService.info_getTotalStorage();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                str = null;
            }
            return str;
        }
    }

    // Function Name: get SD Path
    public String smdtGetSDcardPath(Context context) {
        // Uses the same service call as getSDpath, but a RemoteException yields null here rather
        // than "".
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                str = mService.dev_getSDcardPath();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                str = null;
            }
            return str;
        }
    }

    // Function Name:Get USB Path
    public String smdtGetUSBPath(Context context, int index) {
        // When index is not below the list size, this returns the four-letter text "null", not a
        // null reference. For example, with one USB path, index 0 gives that path via toString()
        // and index 1 gives "null". A RemoteException gives a real null, and a missing service
        // gives "".
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                List list = mService.dev_getUdiskPath();
                if (index >= list.size())
                    str = "null";
                else
                    str = list.get(index).toString();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                str = null;
            }
            return str;
        }
    }

    // Function Name:  Get Kernel version
    /**
     * get Kernel Version
     * version
     */
    public String getFormattedKernelVersion() {
        // Returns the kernel version text exactly as the service supplies it, with no formatting
        // applied here.
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                str = mService.info_getKernelVersion();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                str = null;
            }
            return str;
        }
    }

    // Function Name:  Software Retboot Interface
    public void smdtReboot(String str) {
        // Requests a reboot through sys_setReboot, the same call as the no-argument smdtReboot.
        if (getService()) {
            try {
                mService.sys_setReboot();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    // Function Name: Usb Function Setting interface
    public int smdtSetUSBEnable(int enable) {
        // Only enable == 1 is sent as true; 0 and every other number are sent as false.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.dev_setUSBEnable(enable == 1);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
			}
	        return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    // Function Name: Set Usb Mode interface
    /**
     * USB mode is switched and the side of the machine is called.
     *
     * @param action
     */
    public int setUsbMode(int action,int mode) {
        // Forwards mode to sys_setOTGMode and returns the service's result code.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
        	try {
				return mService.sys_setOTGMode(mode);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
	        }
	        return ErrorCode.RET_API_ERR_EXCEPTION;		
        }
    }
    
    /**
     * set Volume State
     *
     * @param state close:0 open:1
     */
    public void setVolumeStates(int state) {
        // Passes state through unchanged; no result reaches the caller.
        if (getService()) {
            try {
                mService.sys_setVolumeStates(state);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    // setHdmiInAudioEnable   Function interface
    public boolean setHdmiInAudioEnable(Context context, boolean enable) {
        // Reports true only when the service returns exactly 1. Any other return value, an
        // unreachable service or a RemoteException gives false.
        if (!getService())
            return false;
        else
            try {
                return mService.disp_setHdmiInAudio(enable) == 1;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        return false;
    }

    // Function Name: setPowerOffOnAlarm
    /**
     * timing start up and shut down
     * @param power_on_time Power down time
     * @param power_off_time The start time
     */
    public void setPowerOffOnAlarm(String power_on_time, String power_off_time) {
        // Makes the same service call as smdtSetTimingSwitchMachine with the third argument fixed
        // to "1". The two time strings are forwarded in the order received.
        if (getService()) {
            try {
                mService.sys_setPowerOffOnAlarm(power_on_time, power_off_time, "1");
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    // Function Name:smdtSetTimingSwitchMachine
    /**
     * timing start up and shut down
     * @param power_on_time Power down time
     * @param power_off_time The start time
     * @param enable is A B standard
     */
    public void smdtSetTimingSwitchMachine(String power_on_time, String power_off_time, String enable) {
        // Lets the caller supply the third string that setPowerOffOnAlarm fixes to "1".
        if (getService()) {
            try {
                mService.sys_setPowerOffOnAlarm(power_on_time, power_off_time, enable);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    //smdtSetEthIPAddress Function Name
    public void smdtSetEthIPAddress(String ipAddress, String mask, String gateway, String dns) {
        // Configures eth0 in VariableUtil.MODE_STATIC. The service call takes the gateway before
        // the mask, so the arguments are reordered here relative to this method's parameters.
        if (getService()) {
            try {
                mService.net_setNetWorkModel("eth0", VariableUtil.MODE_STATIC, ipAddress, gateway, mask, dns, "");
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }

        }
    }

    // Function Name: execSuCmd
    public void execSuCmd(String command) {
        // Hands the command text to sys_doSuCmd and returns without reporting any result.
        if (getService()) {
            try {
                mService.sys_doSuCmd(command);
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    // Function Name: Get the Android Board Type
    public String getAndroidBoardType() {
        // Returns "" both when the service is missing and after a RemoteException, never null from
        // this method itself.
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                return mService.info_getBoardType();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
            return "";
        }
    }

    /**
     * Returns the service's array directly, or null when the service is missing or the call
     * throws.
     */
    public String[] smdtGetSerialPorts() {
        if (getService())
            try {
                return mService.dev_getSerialPorts();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        return null;
    }

    /**
     * Parses str as a decimal integer and applies it to display 0, then display 1.
     * Integer.parseInt throws NumberFormatException for text such as "90deg", which is not caught
     * here and happens before either display changes. If the second remote call throws, display 0
     * has already been rotated.
     */
    public void setRotation(String str) {
        if (getService()) {
            try {
                mService.disp_setDisplayRotation(0, Integer.parseInt(str));
                mService.disp_setDisplayRotation(1, Integer.parseInt(str));
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    // Function Name: Software reboot
    public void smdtReboot() {
        // Sends the same sys_setReboot request as smdtReboot(String).
        if (getService()) {
            try {
                mService.sys_setReboot();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }

        }
    }

    /**
     * Both this and getApiplatformVersion read info_getApiVersion, so they return the same text.
     */
    public String smdtGetAPIVersion() {
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                str = mService.info_getApiVersion();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                str = null;
            }
            return str;
        }
    }

    /**
     * Returns "" when the service is unreachable and null after a RemoteException.
     */
    public String getApiplatformVersion() {
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                str = mService.info_getApiVersion();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                str = null;
            }
            return str;
        }
    }

    // setTimeFromNetwork
    public boolean setTimeFromNetwork(boolean enable, Context context) {
        // Returns true only when sys_setNetworkTimeSync answers RET_API_OK; any other code, a
        // missing service or a RemoteException gives false.
        if (!getService())
            return false;
        else
            try {
                if (mService.sys_setNetworkTimeSync(enable) == ErrorCode.RET_API_OK)
                    return true;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        return false;
    }

    /**
     * Returns the service's current network type text: "" when the service is unreachable, null
     * after a RemoteException.
     */
    public String getCurrentNetType() {
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                str = mService.net_getCurrentNetType();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                str = null;
            }
            return str;
        }
    }

    // Function Name: setBrightness
    public void setBrightness(ContentResolver resolver, int brightness) {
        // Sets the level of index 0 through disp_setLcdBackLight. smdtSetPwmReg uses the same call
        // with a frequency in the third slot, which is 0 here.
        if (getService())
            try {
                mService.disp_setLcdBackLight(0, brightness, 0, true);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
    }

    // Function Name: onPreview
    public Bitmap onPreview(byte[] data, Camera camera) {
        // Converts one camera preview frame to a Bitmap entirely in this process, without the
        // service. The data must be NV21 and sized for the camera's current preview size, read
        // from its parameters. The whole frame is JPEG-encoded at quality 100 and decoded back,
        // and null is returned when compression fails.
        Bitmap bitmap = null;
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        // The raw frame's length is only the starting capacity; the stream grows if the JPEG needs
        // more.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length);
        if (image.compressToJpeg(new Rect(0, 0, width, height), 100, stream)) {
            byte[] b = stream.toByteArray();
            // 将其拷贝到字节数组中输出图片，把字节数组生成位图对象
            bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        return bitmap;
    }

    // Function Name: setTime
    public int setTime(Context context, int year, int month, int day, int hourOfDay, int minute) {
        // Month is 1-based here and converted to Calendar's 0-based field, so month 3 becomes
        // Calendar.MARCH. Seconds and milliseconds keep the current clock's values from
        // Calendar.getInstance(). The resulting epoch milliseconds go to sys_setTime.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        // Only February 30 is rejected, with a literal -1. Calendar is lenient by default, so
        // another impossible date such as April 31 rolls forward to May 1.
        if (month == 2 && day == 30) {
            return -1;
        } else {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month - 1);
            c.set(Calendar.DAY_OF_MONTH, day);
            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
            c.set(Calendar.MINUTE, minute);
            try {
                return mService.sys_setTime(c.getTimeInMillis());
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                return ErrorCode.RET_API_ERR_EXCEPTION;
            }
        }
    }


    // smdtSetStatusBar Function interface
    public int smdtSetStatusBar(Context context, boolean enable) {
        // The navigation bar is changed only after the status bar call returns RET_API_OK, and
        // RET_API_OK is returned only when both succeed. If the second call fails, the status bar
        // change already made stays and RET_API_ERR_NG is returned.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
        	try {
				if (mService.disp_setStatusBar(enable) == ErrorCode.RET_API_OK) {
					if (mService.disp_setNavigationBar(enable) == ErrorCode.RET_API_OK) {
						return ErrorCode.RET_API_OK;
					}
				}
				return ErrorCode.RET_API_ERR_NG;
			} catch (RemoteException e) {
				DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
				return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Function Name: smdtGetStatusBar
    public int smdtGetStatusBar(Context context) {
        // Returns 1 only when both bars report 1, and 0 for any other combination. Because &&
        // short-circuits, the navigation bar is not queried when the status bar is not 1.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
        	try {
				if (mService.disp_getStatusBar() == 1 && mService.disp_getNavigationBar() == 1) {

				    return 1;
				} else {
				    return 0;
				}
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Function Name:  smdtReadExtROM
    public byte[] smdtReadExtROM(int deviceID, int blockID, int pageID, int len) {
        // Reads len bytes from the VariableUtil.PARTITION_EEPROM partition at the given device,
        // block and page. Returns null when the service is unreachable or on a RemoteException.
        if (!getService())
            return null;
        else{
			try {
				return mService.dev_readPublicPartition(VariableUtil.PARTITION_EEPROM, deviceID, blockID, pageID, len);
			} catch (RemoteException e) {
				DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
				return null;
			}
        }
    }

    // Function Name:  smdtWriteExtROM
    public int smdtWriteExtROM(int deviceID, int blockID, int pageID, int len, byte[] val) {
        // Write counterpart of smdtReadExtROM on the same partition and addressing, with val sent
        // last.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else {
			try {
				return mService.dev_writePublicPartition(VariableUtil.PARTITION_EEPROM, deviceID, blockID, pageID, len, val);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
			}
			return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    // Function smdtGetDispParams, not supported
    public String smdtGetDispParams(String str) {
        // Always returns "" without contacting the service.
        return "";
    }

    // Function smdtSetDispParams, not supported
    public int smdtSetDispParams(byte[] arr1, byte[] arr2) {
        // Always returns RET_API_ERR_NG without contacting the service.
        return ErrorCode.RET_API_ERR_NG;
    }

    // Function getScreenBrightness
    public int getScreenBrightness(Context context) {
        // Reads the backlight level of index 0, the same index setBrightness writes.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.disp_getLcdBackLight(0);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Function: getAndroidVersion
    public String getAndroidVersion() {
        // Returns the service's Android version text: "" when the service is unreachable, null
        // after a RemoteException.
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                str = mService.info_getAndroidVersion();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                str = null;
            }
            return str;
        }
    }

    // Function Get the software version
    public String getAndroidDisplay() {
        // Reads info_getSoftwareVersion, with the same "" or null failure values as
        // getAndroidVersion.
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                str = mService.info_getSoftwareVersion();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                str = null;
            }
            return str;
        }
    }

    /**
     * Get the Android Model.
     * @return: Model
     */
    public String getAndroidModel() {
        // Returns the service's model text, with the same "" or null failure values as
        // getAndroidVersion.
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                str = mService.info_getModel();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                str = null;
            }
            return str;
        }
    }

    // Function getFirmwareVersion
    public String getFirmwareVersion() {
        // Reads info_getHardwareVersion, with the same "" or null failure values as
        // getAndroidVersion.
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                str = mService.info_getHardwareVersion();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                str = null;
            }
            return str;
        }
    }

    /**
     * setVolume
     *
     * @param volume value
     * @return true on success
     */
    public boolean smdtSetVolume(Context context, int volume) {
        // Returns true only when sys_setVolume returns RET_API_OK. The volume is forwarded without
        // any range check in this method.
        if (!getService())
            return false;
        else{
            try {
                if (mService.sys_setVolume(volume) == ErrorCode.RET_API_OK)
					return true;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
            return false;
        }
    }

    // Function smdtGetVolume
    public int smdtGetVolume(Context context) {
        // Returns the service's volume value or RET_API_ERR_EXCEPTION on failure, so a caller must
        // tell that error code apart from a real level.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.sys_getVolume();
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Setting flow switch
    public boolean smdtSetMobileDataEnabled(Context context, boolean enabled) {
        // Uses the same net_setNetWork call as smdtSetEthernetState, with the interface name
        // "mobile" instead of "eth0". Returns true only on RET_API_OK.
        if (!getService())
            return false;
        else {
            try {
                if (mService.net_setNetWork("mobile", enabled) == ErrorCode.RET_API_OK)
                    return true;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
            return false;
        }
    }

    // Recorvery  Function interface
    // This method is used to update the system.img file to install
    /**
     * @param packagefile upgrade file
     * @throws IOException
     */
    public void smdtInstallPackage(Context context, File packagefile) throws IOException {
        // getCanonicalPath() resolves the file to an absolute canonical path and can throw
        // IOException, which propagates before the service is contacted. The path is sent with 0
        // as the first argument of sys_doUpdatePackage.
        if (getService()) {
            try {
                mService.sys_doUpdatePackage(0,packagefile.getCanonicalPath());
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    // Function name: Get into Recorvery Mode
    // This method is used to switch to recorvery
    public void smdtRebootRecovery() {
        // Requests a reboot into recovery; nothing is returned to the caller.
        if (getService()) {
            try {
                mService.sys_rebootRecovery();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    // Function Name: smdtGetScreenWidth
    public int smdtGetScreenWidth(Context c) {
        // Width of display index 0; getExtendScreenWidth covers index 1.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.disp_getScreenWidth(0);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Function Name smdtGetScreenHeight
    public int smdtGetScreenHeight(Context c) {
        // Height of display index 0; getExtendScreenHeight covers index 1.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.disp_getScreenHeight(0);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Function Name:setEthIPAddress    smdtGetEthIPAddress
    public String smdtGetEthIPAddress() {
        // Reads eth0 details and returns their IP. The result is "" when the service is missing,
        // the info is null or the call throws.
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                NetworkInfoData info = mService.net_getNetWorkInf("eth0");
                if (null != info)
                    str = info.getIp();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
            return str;
        }
    }

    // Function Name:smdtGetEthMacAddress
     /**
     * Gets the current network MAC address, if there is no return ""
     *
     * @return: MAC address
     */
    public String smdtGetEthMacAddress() {
        // A RemoteException leaves str at "", so this getter returns "" on failure rather than
        // null. A successful call returns whatever the service gave, unchecked.
        String str = "";
        if (!getService()) {
            return str;
        } else {
            try {
                str = mService.net_getMacAddress("eth0");
				return str;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
            return str;
        }
    }

    // Function Name:smdtWatchDogFeed
    public int smdtWatchDogFeed() {
        // Returns sys_setWatchDogFeed's result, or RET_API_ERR_EXCEPTION when the service is
        // unreachable or throws.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.sys_setWatchDogFeed();
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }


    // Function Name:smdtWatchDogEnable
    /*
     * enable, 0:Disable, 1 Enable.
     */
    public int smdtWatchDogEnable(char enable) {
        // enable is compared with the char whose code is 1, so callers pass (char) 1 to enable.
        // The digit '1' has code 49 and is sent as false, as is every other value. The second
        // argument to sys_setWatchDog is fixed at 0.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else {
            boolean val = false;
			if (enable == 1)
				val = true;
			try {
				return mService.sys_setWatchDog(val, 0);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }

    }


    /**
     * ScreenShot srceen
     *
     * @return bitmap
     */
    // Take screenShot
    public Bitmap smdtScreenShot(Context context) {
        // Returns the service's bitmap, or null when the service is missing or the call throws.
        Bitmap bitmap = null;
        if (getService()) {
            try {
                bitmap = mService.disp_getScreenShotBitmap();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
        return bitmap;
    }

    /**
     * takeScreenshot
     *
     * @param path path
     */
    // Screenshot Function Interface
    /*
     * realPath = path + name;
     */
    public void smdtTakeScreenshot(String path, String name, Context context) {
        if (getService()) {
            // path and name are joined with no separator added, so path must end with one. For
            // example, "/sdcard/" and "a.png" give "/sdcard/a.png", while "/sdcard" gives
            // "/sdcarda.png".
            String realPath = path + name;
			DEBUG(MethodUtil.DEBUG_LEVEL2, "smdtTakeScreenshot realPath" + realPath);
            try {
                mService.disp_getScreenShot(realPath);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }


    // Function Name :getPreviewDegree    getPreviewOrientation Function interface
    public int getPreviewDegree(Context context) {
        // Returns the service's preview angle, or RET_API_ERR_EXCEPTION on failure.
        if (!getService()) {
            return ErrorCode.RET_API_ERR_EXCEPTION;
        } else {
            try {
                return mService.sys_getPreviewDegree();
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    // Function interface
    public LogcatFileManager getLogcatInterface() {
        // Returns LogcatFileManager's shared instance; no service lookup takes place.
        LogcatFileManager mLogcat = LogcatFileManager.getInstance();
        return mLogcat;
    }

    // Function interface
    /**
     * Get commonly used logs
     *
     * @param filePath: path
     */
    public void smdtGetSystemLogcat(String filePath) {
        // The debug line is sent first and is skipped silently if the service is absent. The
        // SystemLogcat timer is set up with filePath either way.
        DEBUG(MethodUtil.DEBUG_LEVEL2, "smdtGetSystemLogcat, path:" + filePath);
        SystemLogcat log = new SystemLogcat();
        log.setupTimer(filePath);

    }

    // Function getWifiInterface Interface
    /**
     * get wifi  interface
     *
     * @param context
     * @return
     */
    public WifiUtils getWifiInterface(Context context) {
        // Builds a new WifiUtils for the given context on every call rather than sharing one.
        WifiUtils wifiUtils = new WifiUtils(context);
        return wifiUtils;
    }

    // Function Name: smdtSetControl
    public int smdtSetControl(int type, int enable) {
        // Any enable other than 1 is sent as false; type is forwarded as is.
        if (!getService()) {
            return ErrorCode.RET_API_ERR_EXCEPTION;
        } else
            try {
                return mService.sys_setControl(type, enable == 1);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    // Set USB power: type, port, enable
    public int smdtSetUsbPower(int type, int usbId, int enable) {
        // Forwards type and usbId unchanged; only enable == 1 is sent as true.
        if (!getService()) {
            return ErrorCode.RET_API_ERR_EXCEPTION;
        } else
            try {
                return mService.dev_setUsbPower(type, usbId, enable == 1);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    // Function Name: smdtSetEthernetState
    public void smdtSetEthernetState(boolean enable) {
        // Toggles eth0 through net_setNetWork; nothing is returned, so a failure is visible only
        // in the debug log.
        if (getService()) {
            try {
                mService.net_setNetWork("eth0", enable);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    // Function Name: smdtGetEthernetState
    public boolean smdtGetEthernetState() {
        // Returns true only when the service reports exactly 1 for eth0.
        if (!getService())
            return false;
        else {
			try {
				return mService.net_getNetWork("eth0") == 1;
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return false;
			}
        }
    }

    // Function Name:smdtSetEDPBackLight
    /**
     * smdtSetEDPBackLight
     *
     * @param val  value: 0:close 1:open
     * @return ret 0:open success: close ok, 1: -1: exception, open success, -2: -2: failure to open the backlight, close backlight failure
     */
    public int smdtSetEDPBackLight(int val) {
        // Targets index 1 of disp_setLcdBackLightEnable, while smdtSetLcdBackLight uses index 0.
        // Only val == 1 is sent as true.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else {
			try {
				return mService.disp_setLcdBackLightEnable(1, val == 1);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Function Name:smdtGetEDPBackLight
    public int smdtGetEDPBackLight() {
        // Reads the enable state of index 1, the one smdtSetEDPBackLight writes.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.disp_getLcdBackLightEnable(1);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Function Name:smdtSetLcdBackLight
    /**
     * smdtSetLcdBackLight
     *
     * @param val   0:close 1:open
     * @return ret 0:open success, close ok 1: -1: exception 2: open success: -2: failure to open the backlight, close the back light failed
     */
    public int smdtSetLcdBackLight(int val) {
        // Index 0 counterpart of smdtSetEDPBackLight; only val == 1 is sent as true.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else
			try {
				return mService.disp_setLcdBackLightEnable(0, val == 1);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
    }

    // Function Name:smdtGetLcdLightStatus
    public int smdtGetLcdLightStatus() {
        // Reads the enable state of index 0, the one smdtSetLcdBackLight writes.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.disp_getLcdBackLightEnable(0);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Function Name:smdtSetGpioDirection to adjust the backlight on rk3288 and am3352
    //Can adjust the backlight
    public int smdtSetGpioDirection(int gpioNum, int dir, int value) {
        // Passes dir and value unchanged to sys_setGpioDirection, the same call the boolean GPIO
        // setters use with GPIO_OUT fixed.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
        	try {
				return mService.sys_setGpioDirection(gpioNum, dir, value);
			} catch (RemoteException e) {
				DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
	        }
        }
    }

    // Function name:smdtGetGpioDirection
    /**
     * get Gpio Direction.
     *
     * @param gpioNum : gpioNum
     * @return ret Get GPIO setting Direction 0：Input 1：Output or -1:Exception
     */
    public int smdtGetGpioDirection(int gpioNum) {
        // Returns the service's direction code or RET_API_ERR_EXCEPTION on failure.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.sys_getGpioDirection(gpioNum);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Set the VC817 option GPIO monitoring for control
    public int smdtSetXrm117xGpioValue(int gpioNumber, int value) {
        // Sets the pin to output with the given value in one sys_setExGpioDirection call, like
        // smdtSetXrm117xGpioDirection with VariableUtil.GPIO_OUT fixed.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.sys_setExGpioDirection(gpioNumber, VariableUtil.GPIO_OUT, value);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Gets the option GPIO monitoring settings for the VC817 board.
    public int smdtGetXrm117xGpioValue(int gpioNumber) {
        // Reads a pin level through sys_getExGpioValue, with the same failure codes as the other
        // GPIO getters.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.sys_getExGpioValue(gpioNumber);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Set the control direction of option GPIO monitoring on VC817 motherboard
    public int smdtSetXrm117xGpioDirection(int gpioNumber, int direction, int value) {
        // Passes direction and value unchanged to sys_setExGpioDirection.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.sys_setExGpioDirection(gpioNumber, direction, value);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Get VC817 is option
    // GPIO listening controls for
    /**
     * @param gpioNumber
     * @return: ret Gets the GPIO setup direction. 0：Input 1：Output or -1:exception
     */
    public int smdtGetXrm117xGpioDirection(int gpioNumber) {
        // Returns the service's direction code or RET_API_ERR_EXCEPTION on failure.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.sys_getExGpioDirection(gpioNumber);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
			}
	        return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    // Gets the value status control
    /**
     * getControlStatus
     *
     * @param type 0-12 The current device only supports six network, flow, WIFI, etc. Gps not support
     * @return -1：Exception 0: disable 1:enable
     */
    public int smdtGetControlStatus(int type) {
        // VariableUtil.LED_CONTROL may be queried by any app, while every other type needs
        // isSystemApp. Without it the call is refused with RET_API_ERR_NG instead of
        // RET_API_ERR_EXCEPTION, so callers can tell a refusal from a failed call.
        if (!getService()) {
            return ErrorCode.RET_API_ERR_EXCEPTION;
        } else {
            if (type == VariableUtil.LED_CONTROL || isSystemApp) {
                try {
                    return mService.sys_getControl(type);
                } catch (RemoteException e) {
                    DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                }
                return ErrorCode.RET_API_ERR_EXCEPTION;
            } else {
                DEBUG(MethodUtil.DEBUG_LEVEL2, "Prohibited use method (sys_getControl) , only support system app!");
            }
            return ErrorCode.RET_API_ERR_NG;
        }
    }


    //Function Name:  smdtReadGpioValue  to adjust the backlight on rk3288 and am3352
    //Can adjust the backlight
    public int smdtReadGpioValue(int gpioNum) {
        // Uses the same sys_getGpioValue call as smdtReadExtrnalGpioValue.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
			try {
				return mService.sys_getGpioValue(gpioNum);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    /**
     * Same behaviour as smdtSetExtrnalGpioValue: GPIO_OUT plus level 1 for true or 0 for false.
     */
    public int smdtSetGpioValue(int gpioNum, boolean value) {
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else{
        	try {
				return mService.sys_setGpioDirection(gpioNum, VariableUtil.GPIO_OUT, value ? 1 : 0);
			} catch (RemoteException e) {
				DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
	        }
        }
    }

    /**
     * Unlike its neighbours, a missing service or a RemoteException returns RET_API_ERR_NG here.
     * The five chars are sent as their numeric values, off time before on time.
     */
    public int smdtSetPowerOnOff(char offHour, char offMinute, char onHour, char onMinute, char status) {
        if (!getService())
            return ErrorCode.RET_API_ERR_NG;
        else {
			try {
				return mService.sys_setAutoPowerOnOffOld(offHour ,  offMinute ,  onHour ,  onMinute ,  status);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_NG;
			}
        }
    }

    // Function Set Led Turn Shake Lighted Off
    public int setLedLighted(String ledColor, boolean lighted) {
		// The requested colour and state are logged through DEBUG before dispatch, and only after
		// the service check succeeds.
		if (!getService()){
			return ErrorCode.RET_API_ERR_EXCEPTION;
		}
		DEBUG(MethodUtil.DEBUG_LEVEL2, "ledColor:" + ledColor + ",lighted:" + lighted);
		try {
			
			// The three colours map to control types 25, 24 and 23 of sys_setControl. The constant
			// is the receiver of equals, so a null ledColor falls through to the rejection branch
			// instead of throwing.
			if (LED_WHITE.equals(ledColor)) {
				return mService.sys_setControl(25, lighted);
			} else if (LED_RED.equals(ledColor)) {
				return mService.sys_setControl(24, lighted);
			} else if (LED_GREEN.equals(ledColor)) {
				return mService.sys_setControl(23, lighted);
			} else {
				DEBUG(MethodUtil.DEBUG_LEVEL2,"failed, error, unsupport led Color.");
				return -1;
			}
		} catch (RemoteException e) {
	        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
	        return ErrorCode.RET_API_ERR_EXCEPTION;
		}
	}

    /**
     * duty is a char widened to int, so it carries a number such as (char) 50, not a digit
     * character. It writes index 1 with freq in the third argument.
     */
    public int smdtSetPwmReg(int freq, char duty) {
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else {
			try {
				return mService.disp_setLcdBackLight(1, duty, freq, true);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    /**
     * Reads the PWM frequency of index 1, the one smdtSetPwmReg sets.
     */
    public int smdtGetPwmRate() {
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else {
			try {
				return mService.disp_getLcdPwmFrequency(1);
			} catch (RemoteException e) {
				DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
				return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    /**
     * Reads the level of index 1 through disp_getLcdBackLight; smdtSetPwmReg writes duty into that
     * same level parameter.
     */
    public int smdtGetPwmRatio() {
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else {
			try {
				return mService.disp_getLcdBackLight(1);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
			}
	        return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    // Read the private partition, system apps only
    public byte[] smdtPrivateReadInfo(int len, int offset) {
        // The Java parameters are (len, offset), but the service call takes offset before len.
        // Callers that are not system apps get null without the service being asked, the same
        // value an unreachable service gives.
        if (!getService())
            return null;
        else {
            if (isSystemApp) {
				try {
					return mService.dev_readPrivatePartition(VariableUtil.PARTITION_EMMC, 0, 0, offset, len);
				} catch (RemoteException e) {
		            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		            return null;
				}
            } else {
                DEBUG(MethodUtil.DEBUG_LEVEL2, "Prohibited use method (dev_readPrivatePartition) , only support system app!");
                return null;
            }
        }
    }

    // Write the private partition, system apps only
    public int smdtPrivateWriteInfo(byte[] buf, int len, int offset) {
        // offset precedes len in the service call as in the read, and the buffer goes last.
        // Non-system callers get RET_API_ERR_NG.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else {
			if (isSystemApp) {
				try {
					return mService.dev_writePrivatePartition(VariableUtil.PARTITION_EMMC, 0, 0, offset, len, buf);
				} catch (RemoteException e) {
			        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
			        return ErrorCode.RET_API_ERR_EXCEPTION;
				}
			} else {
				DEBUG(MethodUtil.DEBUG_LEVEL2,"Prohibited use method (dev_writePrivatePartition) , only support system app!");
				return ErrorCode.RET_API_ERR_NG;
			}
        }
    }

    // Read the customer partition
    public byte[] smdtCustomerReadInfo(int len, int offset) {
        // Backed by dev_readPublicPartition with no system-app check; offset and len are swapped
        // into the service's order.
        if (!getService())
            return null;
        else {
			try {
				return mService.dev_readPublicPartition(VariableUtil.PARTITION_EMMC, 0, 0, offset, len);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return null;
			}
        }

    }

    // Write the customer partition
    public int smdtCustomerWriteInfo(byte[] buf, int len, int offset) {
        // Write counterpart of smdtCustomerReadInfo through dev_writePublicPartition.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else {
			try {
				return mService.dev_writePublicPartition(VariableUtil.PARTITION_EMMC, 0, 0, offset, len, buf);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    // Read the public partition
    public byte[] smdtPublicReadInfo(int len, int offset) {
        // Backed by dev_readMipsPartition, not the public-partition call that smdtCustomerReadInfo
        // uses.
        if (!getService())
            return null;
        else {
			try {
				return mService.dev_readMipsPartition(VariableUtil.PARTITION_EMMC, 0, 0, offset, len);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return null;
			}
        }
    }

    // Write the public partition
    public int smdtPublicWriteInfo(byte[] buf, int len, int offset) {
        // Write counterpart of smdtPublicReadInfo through dev_writeMipsPartition.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else {
			try {
				return mService.dev_writeMipsPartition(VariableUtil.PARTITION_EMMC, 0, 0, offset, len, buf);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }


    /**
     * Reads the 32-byte field at offset 0x7000 of the private partition; GetWeType's field starts
     * right after it, since 0x7000 + 32 = 0x7020. Both go through smdtPrivateReadInfo, so apps
     * that are not system apps get "".
     */
    public String GetWeVersion() {
        int size = 32;
		int offset = 0x7000;
		return readSmdt(size, offset);
    }


    /**
     * Same decoding as GetWeVersion, applied to the next 32 bytes.
     */
    public String GetWeType() {
        int size = 32;
        int offset = 0x7020;
        return readSmdt(size, offset);
    }


    /**
     * Turns a fixed-size byte field into text. It returns "" when the read gives null or when all
     * size bytes are zero, treating a blank field as unset.
     */
    private String readSmdt(int size, int offset) {
        String str = "";
        byte[] buf = smdtPrivateReadInfo(size, offset);
        if (buf == null)
            return str;

        int zeroCount = 0;
        // The loop indexes up to size, so it relies on the service returning at least size bytes.
        for (int i = 0; i < size; i++) {
            if (buf[i] == 0)
                zeroCount++;
        }
        if (zeroCount == size) {
            return str;
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the exception branch is not
            // expected to run.
            str = new String(buf, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        // replaceAll removes every run of whitespace and NUL characters anywhere in the text, not
        // only the padding. For example, "V1.2" followed by NULs becomes "V1.2", and "A B" becomes
        // "AB".
        if (str != null)
            str = str.replaceAll("[\\s\\x00]+", "");
        return str;
    }

    /**
     * Turns on or closes the debugging service settings
     *
     * @param enable try true or false
     */
    public void setUSBDebug(boolean enable) {
        // Both this and setNetworkDebug call sys_setAdbDebug; the first argument is 1 here and 0
        // there.
        if (getService()) {
            try {
                mService.sys_setAdbDebug(1, enable);
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }

        }
    }


    public void setNetworkDebug(boolean enable) {
        // Same call as setUSBDebug with 0 as the first argument.
        if (getService()) {
            try {
                mService.sys_setAdbDebug(0, enable);
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }

        }
    }

    /**
     * Set the gesture bar
     *
     * @param gesturebar gesture bar state
     */
    public void setGestureBar(boolean gesturebar) {
        // Passes the flag straight to disp_setGestureBar; failures show only in the debug log.
        if (getService())
            try {
                mService.disp_setGestureBar(gesturebar);
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
    }

    /**
     * Returns true only when the service answers exactly 1.
     */
    public boolean getGestureBar() {
        if (!getService())
            return false;
        else {
			try {
				return mService.disp_getGestureBar() == 1;
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
			}
	        return false;
	    }

    }

    /**
     * Forwards the host text unchanged; the service returns nothing to this method.
     */
    public void setNtpServer(String host) {
        if (getService())
            try {
                mService.sys_setNtpServer(host);
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
    }

    /**
     * Returns "" when the service is unreachable but null after a RemoteException.
     */
    public String getNtpServer() {
        String str = "";
        if (!getService())
            return str;
        else {
			try {
				return mService.sys_getNtpServer();
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
			}
	        return null;
	    }
    }

    /**
     * set key reject,then no other app can receive key event
     *
     * @param reject true :the reject is enable
     */
    public void setKeyReject(boolean reject) {
        // The service takes whether key events are reported, so the flag is inverted: reject true
        // sends false.
        if (getService())
            try {
                mService.sys_setKeyReport(!reject);
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
    }

    /**
     * set Touch reject,then no other app can receive touch event
     *
     * @param reject true :the reject is enable
     */
    public void setTouchReject(boolean reject) {
        // Inverted like setKeyReject: reject true tells the service not to report touches.
        if (getService())
            try {
                mService.sys_setTouchReport(!reject);
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
    }

    /**
     * hideSoftKeyboard
     *
     * @param ishide :true hide,false show
     */
    public void hideSoftKeyboard(boolean ishide) {
        // Inverted flag: ishide true sends false to sys_setSoftKeyboard.
        if (getService())
            try {
                mService.sys_setSoftKeyboard(!ishide);
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
    }

    /**
     * install Apk with InstallCallback
     *
     * @param path            apk path
     * @param installCallback install result callback
     */
    public void installApp(String path, InstallCallback installCallback) {
        // The callback is a binder stub, so the service reports the install result back into it
        // across the binder.
        if (getService()) {
            try {
                mService.sys_doSilentInstallApp(path, installCallback);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    // Function Name:  uninstallApp
    /**
     * uninstallApp
     *
     * @param packageName packageName
     * @param callback    uninstall result callback
     */
    public void uninstallApp(String packageName, DeleteCallback callback) {
        // Same pattern as installApp, with the DeleteCallback receiving the uninstall result.
        if (getService()) {
            try {
                mService.sys_doSilentUninstallApp(packageName, callback);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    /**
     * Set/Clear allow install
     * @param allow: true or false
     */
    public void setAllowinstall(boolean allow) {
        // Type 0 selects installs and type 1 uninstalls, in both setAllowInstallOrUnInstall and
        // getAllowInstallOrUnInstall.
        if (getService()) {
            try {
                mService.setAllowInstallOrUnInstall(0, allow);
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    /**
     * Returns true only when the service answers 1 for type 0.
     */
    public boolean isAllowinstall() {
        if (!getService())
            return false;
        else {
			try {
				return mService.getAllowInstallOrUnInstall(0) == 1;
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
			}
	        return false;
	    }
    }

    /**
     * Type 1 counterpart of setAllowinstall.
     */
    public void setAllowUninstall(boolean allow) {
        if (getService()) {
            try {
                mService.setAllowInstallOrUnInstall(1, allow);
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }

        }
    }

    // Function Name: isAllowUninstall
    public boolean isAllowUninstall() {
        // Returns true only when the service answers 1 for type 1.
        if (!getService())
            return false;
        else {
			try {
				return mService.getAllowInstallOrUnInstall(1) == 1;
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return false;
			}
        }
    }

    /**
     * Adds the package to the install whitelist; removeInstallWhiteList and getInstallWhiteList
     * use the same WHITE_LIST and INSTALL_LIST selectors.
     */
    public void addInstallWhiteList(String packageName) {
        if (getService()) {
            try {
                mService.sys_addBlackWhiteList(packageName, VariableUtil.WHITE_LIST, VariableUtil.INSTALL_LIST);
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    public void removeInstallWhiteList(String packageName) {
        if (getService()) {
            try {
                mService.sys_delBlackWhiteList(packageName, VariableUtil.WHITE_LIST, VariableUtil.INSTALL_LIST);
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
        }
    }

    /**
     * Returns null both when the service is missing and when the call throws.
     */
    public List<String> getInstallWhiteList() {
        if (getService()) {
            try {
                return mService.sys_getBlackWhiteList(VariableUtil.WHITE_LIST, VariableUtil.INSTALL_LIST);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
            return null;
        }
        return null;
    }

    // Function Name:  getCpuFreq
    /**
     * get Cpu Frequency * frequency
     */
    public String getCpuFreq() {
        // Returns "" when the service is unreachable but null after a RemoteException.
        String str = "";
        if (!getService())
            return str;
        else {
			try {
				return mService.info_getCpuFrequency();
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
			}
	        return null;
	    }
    }

    /**
     * Gets the current CPU utilization rate
     * @return    system current  cpu use
     */
    public double getSystemCpuUsed() {
        // The service reports usage as text, which Double.parseDouble converts. Only
        // RemoteException is caught, so a reply that is not a number raises NumberFormatException
        // in the caller. Other errors come back as RET_API_ERR_EXCEPTION widened to double.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else {
			try {
				String useStr = mService.info_getCpuUsage();
				return Double.parseDouble(useStr);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }

    /**
    * Gets the current available memory size of the system
    * @return    current Memory Information
    */
    public String getSystemAvailableMemory() {
        // Returns null both when the service is unreachable and after a RemoteException.
        if (!getService())
            return null;
        else {
			try {
				return mService.info_getAvailMemory();
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return null;
			}
        }
    }

    /**
     * Acquires the memory size of the specified process
     * @param  pid    Process pid.
     * @return     memory used by the process
     */
     public double getAppMemory(int pid){
         // Parses the per-process text the same way as getSystemCpuUsed. A RemoteException falls
         // through to RET_API_ERR_EXCEPTION as a double.
         if (!getService())
             return ErrorCode.RET_API_ERR_EXCEPTION;
         else {
 			try {
 				String useStr = mService.info_getAppUsedMemory(pid);
		        return Double.parseDouble(useStr);
 			} catch (RemoteException e) {
 		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
			}
	        return ErrorCode.RET_API_ERR_EXCEPTION;
         }
     }

    // Function:setOnKeyListener
    public void setOnKeyListener(OnClickListener listener) {
        // The listener is a binder stub handed to the service, which calls back into it across the
        // binder.
        if (getService())
            try {
                mService.sys_setOnKeyListener(listener);
                return;
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
    }

    // Key event listener
    public abstract static class OnClickListener extends IOnclickListener.Stub {
    }

    // Function: getEncryptionResult
    /**
     * get encryption Result
     * @param cusResult
     * @return  ret  encryption result
     */
    public int getEncryptionResult(int cusResult) {
        // Forwards cusResult and returns the service's int answer, or RET_API_ERR_EXCEPTION on
        // failure.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        else {
			try {
				return mService.custom_getEncryptionResult(cusResult);
			} catch (RemoteException e) {
		        DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
		        return ErrorCode.RET_API_ERR_EXCEPTION;
			}
        }
    }


    // smdtSendCard Weigand
    public int smdtSendCard(String cardNo, String wgSiteCode, int wgType) {
        // Sends card number, site code and type in one call, while the two-argument overload sends
        // raw data with a width.
        if (!getService()) {
            return ErrorCode.RET_API_ERR_EXCEPTION;
        } else {
            try {
                return mService.custom_sendWiegandCardHIDPID(cardNo, wgSiteCode, wgType);
            } catch (RemoteException e) {
                DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
            }
            return ErrorCode.RET_API_ERR_EXCEPTION;
        }
    }

    // Function name smdtSendCard WG
    /**
     * @param wiegandData card
     * @param width transfer format
     * @return: ret result
     */
    public int smdtSendCard(String wiegandData, int width) {
        // Forwards the data string and width unchanged and returns the service's code.
        if (!getService())
            return ErrorCode.RET_API_ERR_EXCEPTION;
        try {
            return mService.custom_sendWiegandCard(wiegandData, width);
        } catch (RemoteException e) {
            DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
        }
        return ErrorCode.RET_API_ERR_EXCEPTION;
    }

    // Function Name: smdtReadWiegandData
        public String smdtReadWiegandData() {
            // Returns the service's text, or null when the service is missing or the call throws.
            if (getService())
                try {
                    return mService.custom_readWiegandDataStr();
                } catch (RemoteException e) {
                    DEBUG(MethodUtil.DEBUG_LEVEL3, "Remote Exception e:" + e.toString());
                }

            return null;
        }

}
