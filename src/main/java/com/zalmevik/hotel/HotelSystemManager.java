/*
 * Wraps the TV framework's system, audio, factory, source, picture, DTV and ATV managers, together
 * with Android settings, system properties, broadcasts and shell commands, in one set of
 * device-control calls. The constructor fetches all seven managers and registers a state listener
 * on each. Each listener flips its own availability flag, and checkServicesIfReady notifies the
 * registered IServicesReadyListener objects once all seven flags are set. Most public methods
 * either delegate to one manager or read and write a single persist.* property or Settings key,
 * some of them with a read-back check. onDestory disconnects and nulls every manager, so
 * manager-backed calls made after it dereference null.
 */
package com.zalmevik.hotel;

import android.app.Instrumentation;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.PowerManager;
import android.os.RecoverySystem;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.zalmevik.common.ScreenCapture;
import com.jamdeo.tv.AtvManager;
import com.jamdeo.tv.AudioManager;
import com.jamdeo.tv.DtvManager;
import com.jamdeo.tv.IManagerStateListener;
import com.jamdeo.tv.PictureManager;
import com.jamdeo.tv.SourceManager;
import com.jamdeo.tv.SystemManager;
import com.jamdeo.tv.TvManager;
import com.jamdeo.tv.internal.FactoryManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds one reference and one availability flag per manager. The flags are written by the manager
 * callbacks and read together by checkServicesIfReady; the public methods never consult them
 * before calling a manager.
 */
public class HotelSystemManager {
    private static final String TAG = "hotelsdk";

    /**
     * Not final. Only startSystemSettingMenu reads it, to gate its success log.
     */
    private static boolean DEBUG = true;

    private SystemManager mSystemManager;
    private AudioManager mAudioManager;
    private FactoryManager mFactoryManager;
    private SourceManager mSourceManager;
    private PictureManager mPictureManager;
    private DtvManager mDtvManager;
    private AtvManager mAtvManager;
    /**
     * Each flag starts false. It is set only by its manager's onServiceAvailable callback and
     * cleared by onServiceUnavailable or onDestory.
     */
    private boolean mSystemManagerAvailable = false;
    private boolean mFactoryManagerAvailable = false;
    private boolean mAudioManagerAvailable = false;
    private boolean mSourceManagerAvailable = false;
    private boolean mPictureManagerAvailable = false;
    private boolean mDtvManagerAvailable = false;
    private boolean mAtvManagerAvailable = false;
    /**
     * Used for content resolvers, the package manager, broadcasts, activity starts and the power
     * service. Only isMultiScreenEnabled checks it for null before use.
     */
    Context mContext;

    /**
     * Kept in insertion order and free of duplicates by addServiceReadyListener; allServicesReady
     * calls listeners in that order.
     */
    private List<IServicesReadyListener> mServicesReadyListeners = new ArrayList<IServicesReadyListener>();

    private static final String MULTI_SCREEN_STATUS_TAG = "MultiScreen_Switch"; // For setting.Enable
                                                                                // or close multi
                                                                                // screen
    private static final String OTA_UPGRADE_ENABLE = "ota_upgrade_enable";

    /**
     * HotelSystemManager class constructor
     */
    public HotelSystemManager(Context context) {
        // All seven managers are fetched here, before any listener is attached. Methods called
        // before allServicesReady fires may therefore reach a service that is not yet connected.
        mSystemManager = TvManager.getInstance().getSystemManager(context);
        mAudioManager = TvManager.getInstance().getAudioManager(context);
        mFactoryManager = FactoryManager.getInstance(context);
        mSourceManager = TvManager.getInstance().getSourceManager(context);
        mPictureManager = TvManager.getInstance().getPictureManager(context);
        mDtvManager = TvManager.getInstance().getDtvManager(context);
        mAtvManager = TvManager.getInstance().getAtvManager(context);
        mContext = context;
        // Every listener below follows the same pattern. Availability sets its flag and rechecks
        // readiness, while unavailability only clears the flag and notifies no one, so ready
        // listeners hear about readiness but never about loss.
        mSystemManager.addManagerStateListener(new IManagerStateListener() {
            @Override
            public void onServiceAvailable() {
                Log.d(TAG, "SystemManager onServiceAvailable");
                mSystemManagerAvailable = true;
                checkServicesIfReady();
            }

            @Override
            public void onServiceUnavailable() {
                Log.d(TAG, "SystemManager onServiceUnavailable");
                mSystemManagerAvailable = false;
            }
        });

        // The factory manager comes from its own getInstance rather than from TvManager, but its
        // listener behaves like the others.
        mFactoryManager.addManagerStateListener(new IManagerStateListener() {
            @Override
            public void onServiceAvailable() {
                Log.d(TAG, "mFactoryManager onServiceAvailable");
                mFactoryManagerAvailable = true;
                checkServicesIfReady();
            }

            @Override
            public void onServiceUnavailable() {
                Log.d(TAG, "mFactoryManager onServiceUnavailable");
                mFactoryManagerAvailable = false;
            }
        });

        mAudioManager.addManagerStateListener(new IManagerStateListener() {
            @Override
            public void onServiceAvailable() {
                Log.d(TAG, "mAudioManager onServiceAvailable");
                mAudioManagerAvailable = true;
                checkServicesIfReady();
            }

            @Override
            public void onServiceUnavailable() {
                Log.d(TAG, "mAudioManager onServiceUnavailable");
                mAudioManagerAvailable = false;
            }
        });

        mSourceManager.addManagerStateListener(new IManagerStateListener() {
            @Override
            public void onServiceAvailable() {
                Log.d(TAG, "mSourceManager onServiceAvailable");
                mSourceManagerAvailable = true;
                checkServicesIfReady();
            }

            @Override
            public void onServiceUnavailable() {
                Log.d(TAG, "mSourceManager onServiceUnavailable");
                mSourceManagerAvailable = false;
            }
        });

        mPictureManager.addManagerStateListener(new IManagerStateListener() {
            @Override
            public void onServiceAvailable() {
                Log.d(TAG, "mPictureManager onServiceAvailable");
                mPictureManagerAvailable = true;
                checkServicesIfReady();
            }

            @Override
            public void onServiceUnavailable() {
                Log.d(TAG, "mPictureManager onServiceUnavailable");
                mPictureManagerAvailable = false;
            }
        });

        mDtvManager.addManagerStateListener(new IManagerStateListener() {
            @Override
            public void onServiceAvailable() {
                Log.d(TAG, "mDtvManager onServiceAvailable");
                mDtvManagerAvailable = true;
                checkServicesIfReady();
            }

            @Override
            public void onServiceUnavailable() {
                Log.d(TAG, "mDtvManager onServiceUnavailable");
                mDtvManagerAvailable = false;
            }
        });

        mAtvManager.addManagerStateListener(new IManagerStateListener() {
            @Override
            public void onServiceAvailable() {
                Log.d(TAG, "mAtvManager onServiceAvailable");
                mAtvManagerAvailable = true;
                checkServicesIfReady();
            }

            @Override
            public void onServiceUnavailable() {
                Log.d(TAG, "mAtvManager onServiceUnavailable");
                mAtvManagerAvailable = false;
            }
        });
    }

    /**
     * Destory the system manager.
     */
    public void onDestory() {
        // Each manager is disconnected, then nulled with its flag cleared, so a second call does
        // nothing. mServicesReadyListeners is left as it is.
        if (mSystemManager != null) {
            mSystemManager.disconnect();
            mSystemManager = null;
            mSystemManagerAvailable = false;
        }
        if (mSourceManager != null) {
            mSourceManager.disconnect();
            mSourceManager = null;
            mSourceManagerAvailable = false;
        }
        if (mFactoryManager != null) {
            mFactoryManager.disconnect();
            mFactoryManager = null;
            mFactoryManagerAvailable = false;
        }
        if (mPictureManager != null) {
            mPictureManager.disconnect();
            mPictureManager = null;
            mPictureManagerAvailable = false;
        }
        if (mDtvManager != null) {
            mDtvManager.disconnect();
            mDtvManager = null;
            mDtvManagerAvailable = false;
        }
        if (mAtvManager != null) {
            mAtvManager.disconnect();
            mAtvManager = null;
            mAtvManagerAvailable = false;
        }
        if (mAudioManager != null) {
            mAudioManager.disconnect();
            mAudioManager = null;
            mAudioManagerAvailable = false;
        }
    }

    /**
     * Check services readiness
     */
    private void checkServicesIfReady() {
        // Runs after every availability callback. A single service that drops and returns while
        // the other six stay set re-enters here, so allServicesReady can fire more than once. A
        // listener added after all seven flags are already set is not told until the next
        // availability callback.
        if (mAudioManagerAvailable && mAtvManagerAvailable
                && mDtvManagerAvailable && mSourceManagerAvailable
                && mFactoryManagerAvailable && mPictureManagerAvailable
                && mSystemManagerAvailable) {
            allServicesReady();
        }
    }

    /**
     * All services are ready.
     */
    private void allServicesReady() {
        Log.d(TAG, "allServicesReady");
        // Iterating over a copy lets a listener add or remove listeners from inside its callback
        // without a ConcurrentModificationException on the live list.
        for (IServicesReadyListener listener : new ArrayList<IServicesReadyListener>(mServicesReadyListeners)) {
            Log.d(TAG, "listener.allServicesReady() " + listener);
            listener.allServicesReady();
        }
    }

    /**
     * Add service ready listener.
     *
     * @param listener The listener to add.
     * @return true if listener added successfully, otherwise false.
     */
    public boolean addServiceReadyListener(IServicesReadyListener listener) {
        // contains compares with equals, so a listener equal to one already present is rejected
        // with false, as is null.
        if (listener != null && !mServicesReadyListeners.contains(listener)) {
            mServicesReadyListeners.add(listener);
            return true;
        }
        return false;
    }

    /**
     * Remove service ready listener.
     *
     * @param listener The listener to remove.
     * @return true if listener removed successfully, otherwise false.
     */
    public boolean removeServiceReadyListener(IServicesReadyListener listener) {
        // Returns false for null or for a listener never added. Because adds reject duplicates,
        // remove finds at most one entry.
        if (listener != null && mServicesReadyListeners.contains(listener)) {
            mServicesReadyListeners.remove(listener);
            return true;
        }
        return false;
    }

    /**
     * Get the build date info.
     *
     * @return A letter for the build year followed by the build month and day (MMdd).
     */
    public String getDateInfo() {
        String dateString = null;
        int years = 2010;
        // After onDestory mSystemManager is null, dateString stays null and the method returns
        // null; the default year is then never used.
        if (mSystemManager != null) {
            // The build time is taken as epoch milliseconds. Both SimpleDateFormat and Calendar
            // use the device's default time zone, so a build near midnight can show a different
            // day than in UTC.
            long longTime = mSystemManager.getBuildTimeValue();
            Date date = new Date(longTime);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            dateString = sdf.format(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // year
            years = cal.get(Calendar.YEAR);
        }
        if (dateString == null) {
            return null;
        }
        // convert year to ASCII
        int tempasc = (years - 2010) % 26 + 65;
        char letter = (char) tempasc;
        return letter + dateString.substring(5, 7) + dateString.substring(8, 10);
    }

    /**
     * Get the software version.
     *
     * @return Software version
     */
    public String getSoftwareVersion() {
        Log.d(TAG, "getSoftwareVersion");
        // Unlike getDateInfo, this call throws NullPointerException after onDestory. Null parts
        // become empty strings, so the dot is always present: "V1" with "H0305" yields "V1.H0305",
        // and two nulls yield ".".
        String productName = mSystemManager.getSoftwareVersion();
        String productTime = getDateInfo();
        if (productName == null)
            productName = "";
        if (productTime == null)
            productTime = "";
        Log.d(TAG, "got product name:" + productName + "." + productTime);
        return productName + "." + productTime;

    }

    /**
     * Enable or close multi screen.
     *
     * @param isEnable true:enable,false:close.
     * @return true Close multi screen successfully,false Close multi screen
     *         unsuccessfully
     */
    public boolean enableMultiScreen(int isEnable) {

        // The int is stored as given, not limited to 0 or 1, and true is returned without looking
        // at putInt's result.
        Settings.System.putInt(mContext.getContentResolver(),
                MULTI_SCREEN_STATUS_TAG, isEnable);
        return true;
    }

    /**
     * Get multi screen status.
     *
     * @return The stored multi screen setting, 0 if it is not set.
     */
    public int isMultiScreenEnabled() {
        // Returns 0 both when the context is null and when the key was never written, so the
        // caller cannot tell unset from disabled.
        int isOpen = 0;

        if (mContext != null) {
            try {
                isOpen = Settings.System.getInt(mContext.getContentResolver(),
                        MULTI_SCREEN_STATUS_TAG);

            } catch (Settings.SettingNotFoundException e) {
                Log.i(TAG, "Could not find setting:", e);
            }
        }
        return (isOpen);

    }

    ///////////////////////////////////////////////////////////////
    // API 3: Boot Model API
    ///////////////////////////////////////////////////////////////
    /**
     * Get boot mode.
     *
     * @return Boot mode on current platform.
     */
    public int getBootModel() {
        Log.d(TAG, "getBootModel: mFactoryManager " + mFactoryManager);
        // The int from the factory manager is returned unchanged; it is not Android's
        // PowerManager.
        return mFactoryManager.getPowerManager();
    }

    /**
     * Set boot mode.
     *
     * @param model: boot model
     * @return true Set boot mode successfully, otherwise false.
     */
    public boolean setBootModel(int model) {
        // The mode is forwarded unchecked, so the factory manager alone decides whether it is
        // valid.
        return mFactoryManager.setPowerManager(model);
    }

    /**
     * Shutdown system.
     *
     * @param context Context used to send the shutdown broadcast.
     */
    public boolean shutdownSystem(Context context) {
        // Only broadcasts the shutdown action. No receiver's outcome is observed, and the method
        // returns false in every case.
        Intent i = new Intent();
        i.setAction("com.jamdeo.intent.CAN_TV_API_SHUTDOWN");
        context.sendBroadcast(i);
        return false;
    }

    /**
     * Shutdown screen.
     *
     * @param model: screen model
     * @return true Shutdown screen successfully, otherwise false.
     */
    public boolean shutdownScreen(int model) {
        // Only models 0, 1 and 2 reach the system manager, each with its own pair of boolean
        // arguments and the same third argument 2. Any other model returns false without a call.
        boolean ret = false;
        if (model == 0) {
            ret = mSystemManager.setScreenShutdownState(true, true, 2);
        } else if (model == 1) {
            ret = mSystemManager.setScreenShutdownState(false, true, 2);
        } else if (model == 2) {
            ret = mSystemManager.setScreenShutdownState(false, false, 2);
        }
        return ret;
    }

    ///////////////////////////////////////////////////////////////
    // API 6: ID API
    ///////////////////////////////////////////////////////////////

    /**
     * Get identification of device.
     *
     * @return Return the identification of device.
     */
    public String getDeviceID() {
        String sDeviceID;
        StringBuilder sDeviceIDStringBuilder = new StringBuilder();
        // Both the prefix property and the MAC must be non-empty. Otherwise the method logs both
        // and returns a fixed string of 24 zeros.
        String sPrefix = SystemProperties.get("ro.product.hitdeviceprefix");
        String sMacAddress = mSystemManager.getMACAddress();

        if (TextUtils.isEmpty(sPrefix)
                || TextUtils.isEmpty(sMacAddress))
        {
            Log.d(TAG, "getDeviceID:device prefix:" + sPrefix
                    + " MAC address:" + sMacAddress);
            sDeviceID = "000000000000000000000000";
            return sDeviceID;
        }

        // Colons are removed and the last 8 characters kept, so a 12-character MAC contributes its
        // final 8 hex digits. These are appended to the prefix and the whole ID lowercased. A MAC
        // shorter than 8 characters after stripping makes substring throw
        // StringIndexOutOfBoundsException.
        sMacAddress = sMacAddress.replace(":", "");
        String sDeviceCode = sMacAddress.substring(sMacAddress.length() - 8);

        sDeviceIDStringBuilder.append(sPrefix).append(sDeviceCode);

        Log.d(TAG, "getDeviceID:" + sDeviceIDStringBuilder);
        sDeviceID = sDeviceIDStringBuilder.toString().toLowerCase();
        return sDeviceID;
    }

    ///////////////////////////////////////////////////////////////
    // API 7: Adb property Setting API
    ///////////////////////////////////////////////////////////////
    public boolean enableAdb(boolean isEnable) {
        // Each branch writes the USB config property and reads it back. It returns false when the
        // stored value differs from the one written.
        boolean setAdbState = true;
        if (isEnable) {
            SystemProperties.set("persist.sys.usb.config","adb");
            String result = SystemProperties.get("persist.sys.usb.config");
            if (!"adb".equals(result))
            {
                setAdbState = false;
                Log.d(TAG, "Get persist.sys.usb.config is not adb ");
            }
        } else {
            SystemProperties.set("persist.sys.usb.config","none");
            String result = SystemProperties.get("persist.sys.usb.config");
            if (!"none".equals(result))
            {
                setAdbState = false;
                Log.d(TAG, "Get persist.sys.usb.config is not none ");
            }
        }
        return setAdbState;
    }

    public boolean isAdbEnabled() {
        // Only the exact value "adb" counts, so a combined value such as "mtp,adb" reports false.
        String result = SystemProperties.get("persist.sys.usb.config");
        if ("adb".equals(result))
            return true;
        else
            return false;
    }

    public boolean setAdbPort(int port) {
        // Accepts 0 through 65535 inclusive and stores the port as a decimal string. Out-of-range
        // values return false and write nothing.
        if(port<0||port>65535){
            Log.d(TAG, " In setAdbPort Illegal parameter: " + port);
            return false;
        }
        String value = String.valueOf(port);
        Log.d(TAG, "In setAdbPort the mPort is : " + value);
        SystemProperties.set("persist.adb.tcp.port",value);
        return true;
    }

    public int getAdbPort() {
        // An unset property reads as an empty string and gives -1. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException to the caller.
        String sPort = SystemProperties.get("persist.adb.tcp.port");
        if ("".equals(sPort)){
            return -1;
        }else {
            return Integer.parseInt(sPort);
        }

    }

    public boolean setOTAUpgradeEnable(boolean isEnable) {
        boolean setOTAState = true;
        // true becomes 1 and false becomes 0, and putInt's boolean is returned as the result.
        int flag = isEnable ? 1 : 0 ;
        Log.d(TAG, "setOTAUpgradeEnable flag : " + flag);
        setOTAState = Settings.Global.putInt(mContext.
                getContentResolver(),OTA_UPGRADE_ENABLE, flag);
        return setOTAState;
    }

    public boolean getOTAUpgradeEnable() {
        boolean flagState = true;
        int flag = 0;
        // A missing key throws SettingNotFoundException, which is caught and reported as false.
        // Any stored value other than 1 also reads as false.
        try {
            flag = Settings.Global.getInt(mContext.getContentResolver(),OTA_UPGRADE_ENABLE);
            Log.d(TAG, "getOTAUpgradeEnable flag : " + flag);
            flagState = flag==1?true:false;
        } catch(Exception e) {
            Log.d(TAG, "getOTAUpgradeEnable flag fail !");
            flagState = false;
        }
        return flagState;
    }

    public boolean setStandbyModel(int model) {
        boolean ret = true;
        // Only model 1 writes "true"; every other value, negatives included, writes "false". Each
        // branch reads the property back and returns false if it does not hold the written string.
        if (model == 1) {
            SystemProperties.set("persist.sys.speed_standby","true");
            String result = SystemProperties.get("persist.sys.speed_standby");
            if (!"true".equals(result))
            {
                ret = false;
                Log.d(TAG, "Get persist.sys.speed_standby is not true ");
            }
        } else {
            SystemProperties.set("persist.sys.speed_standby","false");
            String result = SystemProperties.get("persist.sys.speed_standby");
            if (!"false".equals(result))
            {
                ret = false;
                Log.d(TAG, "Get persist.sys.speed_standby is not false ");
            }
        }
        return ret;
    }

    public int getStandbyModel() {
        // Returns 1 only for the exact string "true", so an unset property reads as 0.
        String result = SystemProperties.get("persist.sys.speed_standby");
        if ("true".equals(result)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Simulated key injection.
     *
     * @param keyCode The macro key code sent by the REMOTE
     * @return false Send the keycode event failed
     */
    public boolean injectKey(int keyCode) {
        // A new Instrumentation is made for each call. sendKeyDownUpSync injects a down and an up
        // event for the code and waits for them. Any exception is logged and turned into false.
        try {
            Instrumentation inst = new Instrumentation();
            inst.sendKeyDownUpSync(keyCode);
        } catch (Exception e) {
            Log.d(TAG, "FAIL when sendKeyDownUpSync " + keyCode);
            Log.d(TAG, "Exception when sendKeyDownUpSync:" + e.toString());
            return false;
        }
        return true;
    }

    public boolean uninstallApp(String packageName)
    {
        // Disables the package with setApplicationEnabledSetting, flags 0, rather than removing
        // it. An empty name returns false, while a null name throws NullPointerException from
        // length() before the try. Any exception from the package manager is logged and returns
        // false.
        boolean isSuccess = false;
        if(packageName.length() <= 0)
        {
            Log.d(TAG, " You set Package name is null,please check!");
        }else{
            try {
                PackageManager pm = mContext.getPackageManager();
                pm.setApplicationEnabledSetting(packageName,
                  PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                isSuccess = true;
          } catch (Exception e) {
                Log.d(TAG, "Uninstall app fail,please retry!");
          }
        }
        return isSuccess;
    }

    public void shotScreen(String sPath)
    {
        // Asks for the capture by broadcast and returns at once with no result.
        // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in apps in the stopped state get the
        // intent.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SCREEN_CAPTURE");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // Only null selects the default here; an empty string is sent as the path, unlike in
        // shotAPKScreen. The millisecond timestamp gives each default file its own name.
        if (sPath == null) // If don't set the location of the output of the image,
                           // the default location is /data/data
        {
            intent.putExtra("jpgPath",
                    "/data/data/screen" + System.currentTimeMillis() + ".jpg");
        } else {
            intent.putExtra("jpgPath", sPath);
        }
        mContext.sendBroadcast(intent);
    }

    public void shotAPKScreen(String sPath)
    {
        String jpgPath;
        if (sPath == null || sPath.equals("")) // If don't set the location of the output of the
                                               // image, the default location is /data/data
        {
            jpgPath = "/data/data/screen" + System.currentTimeMillis() + ".jpg";
        }
        else
        {
            jpgPath = sPath;
        }

        Log.d(TAG, "shotAPKScreen file : " + jpgPath);

        try {
            // The command is passed as an argument array, so no shell parses the path. waitFor
            // blocks the caller until screencap exits. The exit status is ignored and errors are
            // only logged, so the caller gets no success signal.
            Process p = Runtime.getRuntime().exec(new String[] {"screencap", "-p", jpgPath});

            Log.d(TAG, "run shell command");

            p.waitFor();
        } catch (IOException e) {
            Log.d(TAG, "sync Fail:  IOException");
        } catch (InterruptedException e) {
            Log.d(TAG, "sync Fail: InterruptedException");
        }

        Log.d(TAG, "shotAPKScreen exit");
    }

    public boolean hisenseCaptureScreen(final String sPath, int type)
    {
        // Grabs a fixed region 1920 by 1080 from 0,0 through ScreenCapture for the given type. It
        // writes the region as JPEG at quality 80, then chmods the file to 644 so other users can
        // read it. Null and empty paths both fall back to the timestamped default.
        ScreenCapture capture = new ScreenCapture();
        String jpgPath;
        boolean ret = false;
        {
            try {
                if (sPath == null || sPath.equals(""))
                {
                    // If don't set the location of the output of the image,
                    // the default location is /data/data
                    jpgPath = "/data/data/screen" + System.currentTimeMillis() + ".jpg";
                }
                else
                {
                    jpgPath = sPath;
                }

                Log.d(TAG, "hisenseCaptureScreen file : " +
                        jpgPath);
                Bitmap bitmap = capture.hisenseGetScreenCapture(type, 0, 0, 1920, 1080);

                if(bitmap == null)
                {
                    Log.d(TAG, "sorry bitmap is null !!!");
                }
				else
				{
					File file = new File(jpgPath);
                    Log.d(TAG, "file = " + file.toString());
					// The finally closes the stream even if compress or flush throws. That
					// exception still reaches the catch blocks below, so ret stays false.
					OutputStream outStream = new FileOutputStream(file);
					try {
						bitmap.compress(Bitmap.CompressFormat.JPEG, 80,
								outStream);
						outStream.flush();
					} finally {
						outStream.close();
					}

                    // chmod's exit status is only logged, so a failed chmod still ends with true.
                    Process p = Runtime.getRuntime().exec(new String[] {"chmod", "644", jpgPath});
                    int status = p.waitFor();

                    if (status == 0) {
                        Log.w(TAG, "jpgPath change success");
                    } else {
                        Log.w(TAG, "jpgPath change failed");
                    }
                }

                // True means a bitmap was captured and the code reached this line without an
                // exception.
                ret = bitmap != null;
            } catch (FileNotFoundException e) {
                // FileNotFoundException comes from FileOutputStream when the file cannot be
                // opened, for example when the parent directory is missing or not writable.
                Log.e(TAG, "file not found", e);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
        return ret;
    }

    ///////////////////////////////////////////////////////////////
    // API Volume:
    ///////////////////////////////////////////////////////////////
    /**
     * Get the volume value of the current volume.
     *
     * @return Volume type.
     */
    public int getVolume() {
        // getVolume is called twice, once for the log and once for the result, so the logged value
        // can differ from the returned one if the volume changes in between.
        Log.d(TAG, "getVolume " + mAudioManager.getVolume());
        return mAudioManager.getVolume();
    }

    /**
     * Set the volume value of the current volume.
     *
     * @param volume
     * @return true Set volume successfully; otherwise false.
     */
    public boolean setVolume(int volume) {
        // No range check happens here; the value goes to the audio manager as given.
        return mAudioManager.setVolume(volume);
    }

    /**
     * Get the MuteFlag of the current mute.
     *
     * @return GetMuteFlag type.
     */
    public boolean getMuteFlag() {
        return mAudioManager.getMuteFlag();
    }

    /**
     * Set the MuteFlag of the current mute.
     *
     * @param muteFlag
     * @return true Set MuteFlag successfully; otherwise false.
     */
    public boolean setMuteFlag(boolean muteFlag) {
        return mAudioManager.setMuteFlag(muteFlag);
    }

    /**
     * Enable or disable signature key application.
     *
     * @param isEnable: If enable is true, means enable signature key applications; otherwise,
     *         disable.
     * @return always retrun true
     */
    public boolean enableApkKey(boolean isEnable) {
        if (isEnable) {
            // Stores "1" or "0" and returns true in every case, with no read-back, unlike
            // enableAdb.
            SystemProperties.set("persist.sys.apk_sign", "1");
        } else {
            SystemProperties.set("persist.sys.apk_sign", "0");
        }

        return true;
    }

    /**
     * Get the signature key application status.
     *
     * @return true when signature key application is enabled, otherwise false.
     */
    public boolean isApkKeyEnabled() {
        // An unset or non-numeric property reads as the default 0, and only exactly 1 counts as
        // enabled.
        int apkKey = SystemProperties.getInt("persist.sys.apk_sign", 0);
        if (apkKey == 1) {
            return true;
        }

        return false;
    }

    /**
     * Lock or unlock a key.
     *
     * @param keycode The macro key code
     * @param lock true:lock false:unlock
     * @return true lock or unlock a key successfully.false lock or unlock a key unsuccessfully.
     */
    public boolean setKeyLock(int keycode, boolean lock) {
        int keyLock = 0;
        // The current bitmask is read first so that changing one key keeps the bits of every other
        // key.
        int tmpKeyLocked = SystemProperties.getInt("persist.sys.key_locked", 0);

        Log.d(TAG, "setKeyLock " + keycode + " lock " + lock
                + " persist.sys.key_locked " + tmpKeyLocked);

        // Each supported key code maps to one bit of persist.sys.key_locked
        switch (keycode) {
            case 26:
                keyLock = 0x00000001;
                break;
            case 82:
                keyLock = 0x00001000;
                break;
            case 131:
                keyLock = 0x00000010;
                break;
            case 132:
                keyLock = 0x00000040;
                break;
            case 140:
                keyLock = 0x00000080;
                break;
            case 142:
                keyLock = 0x00000004;
                break;
            case 170:
                keyLock = 0x00000008;
                break;
            case 176:
                keyLock = 0x00000002;
                break;
            case 178:
                keyLock = 0x00002000;
                break;
            case 209:
                keyLock = 0x00000020;
                break;
            case 4307:
                keyLock = 0x00000100;
                break;
            case 4308:
                keyLock = 0x00000200;
                break;
            default:
                Log.d(TAG, "setKeyLock unsupport key:" + keycode);
                return false;
        }
        Log.d(TAG, "setKeyLock  keyLock " + keyLock);
        // Locking ORs the key's bit in, and unlocking clears it with AND NOT. Starting from 1,
        // locking keycode 82 gives 1 | 0x1000 = 4097, and unlocking keycode 26 then gives 4097 &
        // ~1 = 4096. Repeating either step leaves the mask unchanged.
        if (lock) {
            tmpKeyLocked |= keyLock;
        } else {
            tmpKeyLocked = tmpKeyLocked & ~keyLock;
        }
        Log.d(TAG, "setKeyLock  persist.sys.key_locked " + tmpKeyLocked);
        // The mask is stored in decimal. Unsupported key codes already returned false above
        // without writing anything.
        SystemProperties.set("persist.sys.key_locked", Integer.toString(tmpKeyLocked));
        return true;
    }

    /**
     * Set power-on timer.
     *
     * @param day, hour, minute, second, if day = 0, clear poweron timer
     * @return true setPoweronTimer successfully.false setPoweronTimer unsuccessfully.
     */
    public boolean setPoweronTimer(int day, int hour, int minute, int second) {
        Log.d(TAG, "setPoweronTimer day " + day + " hour " + hour + " minute " + minute
                + " second " + second);
        boolean ret;
        // Day 0 clears the timer with status 2 and skips the alarm. Any other day first sets
        // status 0 and writes the alarm, with 0 as its first argument, only if that succeeded. ret
        // holds the result of whichever call ran last.
        if (day == 0) {
            ret = mSystemManager.setRtcAlarmsEnableStatus(2);
        } else {
            ret = mSystemManager.setRtcAlarmsEnableStatus(0);
            if (ret) {
                ret = mSystemManager.setRtcAlarms(0, 0, day, hour, minute, second);
            }
        }
        Log.d(TAG, "setPoweronTimer ret " + ret);
        return ret;
    }

    /**
     * Set power-off timer.
     *
     * @param day, hour, minute, second, if day = 0, clear poweroff timer
     * @return true setPoweroffTimer successfully.false setPoweroffTimer unsuccessfully.
     */
    public boolean setPoweroffTimer(int day, int hour, int minute, int second) {
        Log.d(TAG, "setPoweroffTimer day " + day + " hour " + hour + " minute " + minute
                + " second " + second);
        boolean ret;
        // Mirrors setPoweronTimer, with status 3 to clear, 1 to enable, and 1 as the alarm's first
        // argument.
        if (day == 0) {
            ret = mSystemManager.setRtcAlarmsEnableStatus(3);
        } else {
            ret = mSystemManager.setRtcAlarmsEnableStatus(1);
            if (ret) {
                ret = mSystemManager.setRtcAlarms(1, 0, day, hour, minute, second);
            }
        }
        Log.d(TAG, "setPoweroffTimer ret " + ret);
        return ret;
    }

    /**
     * Start system setting menu.
     *
     */
    public void startSystemSettingMenu() {
            Intent intent = new Intent();
            // mContext may be a non-Activity context, and startActivity from such a context throws
            // unless FLAG_ACTIVITY_NEW_TASK is set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.android.tv.settings", "com.zalmevik.systemsettings.MainActivity");
            // A missing activity is logged and ends the call; any other exception propagates to
            // the caller.
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException anf) {
                Log.e(TAG,
                        "Failed to start System setting Menu App - activity not found.",
                        anf);
                return;
            }
            if (DEBUG)
                Log.d(TAG, "StartSystemSettingMenu com.zalmevik.systemsettings/.MainActivity");

    }

    /* *
     * Enable or disable native keys.
     *
     * @param isEnable: If enable is true, means enable native keys; otherwise, disable.
     * @return void
     */
    public void enableNativeKeys(boolean isEnable) {
        if (isEnable) {
            // Stores the string "true" or "false"; nothing in this method reads it back.
            SystemProperties.set("persist.sys.shield.nativekey", "true");
        } else {
            SystemProperties.set("persist.sys.shield.nativekey", "false");
        }
    }

    /* *
     * Set longer animation.
     *
     * @param isEnable: If enable is true, means Set longer animation; otherwise,normal.
     * @return void
     */
    public void setLongerAnimation(boolean isEnable) {
        if (isEnable) {
            // Writes 30 when enabled and 15 otherwise, without a read-back.
            SystemProperties.set("persist.animation.sleeptime", "30");
        } else {
            SystemProperties.set("persist.animation.sleeptime", "15");
        }
    }

    /**
     * Reboot Hisense device.
     */
    public void rebootDevice() {

        // The reboot runs on a new thread so the caller returns at once. reboot(null) asks for a
        // normal reboot with no reason string, and needs the REBOOT permission.
        Thread reboot = new Thread(new Runnable() {
            @Override
            public void run() {
                PowerManager localPowerManager = (PowerManager) mContext
                        .getSystemService(Context.POWER_SERVICE);
                localPowerManager.reboot(null);
            }
        });
        reboot.start();
    }

    /**
     * Silent install application.
     *
     * @param file path
     */

    public void installSilentApp(String packageName, String path) {
        // Hands the APK to a receiver of the install action by broadcast and returns with no
        // result. The data is a file Uri built from path, and a null path throws from the File
        // constructor. packageName is sent as the installer package extra, not as the app being
        // installed.
        File apk = new File(path);
        Uri packageURI = Uri.fromFile(apk);

        // Create the intent
        Intent intent = new Intent("com.jamdeo.tv.action.PACKAGE_INSTALL");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.setData(packageURI);
        intent.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, packageName);
        mContext.sendBroadcast(intent);
    }

    /**
     * Upgrade or install an application by system API ,support multi user.
     *
     * @param file path
     */

    public boolean upgradeAppPackage(String packageName, String path){
        boolean isSuccess = false;
        // pm install -r replaces an installed app, -d allows a version downgrade, and -i records
        // packageName as the installer.
        String[] cmd = {"pm", "install", "-r", "-d", "-i", packageName, "--user", "0", path};/*
                                                                          * 0 means Owner
                                                                          */
        try {
            Log.d(TAG, "upgradeAppPackage cmd:"+TextUtils.join(" ", cmd));
            // The argument array keeps path away from shell parsing. Standard output is read to
            // the end before waitFor, so the process cannot stall on a full output pipe.
            Process p = Runtime.getRuntime().exec(cmd);
            BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));

            final String suc = "Success";
            String result = "";
            StringBuilder output = new StringBuilder(result);

            // Lines are joined with no separator, and success needs the whole output to equal
            // "Success" exactly. Any extra line on standard output makes the result false, and
            // standard error is never read.
            while ((result = br.readLine()) != null){
                output.append(result);
            }

            try{
               p.waitFor();
               isSuccess = output.toString().equals(suc) ? true : false;
            }catch(InterruptedException e){
                e.printStackTrace();
            }
            // Reached after waitFor returns or is interrupted. An IOException from exec or from
            // reading skips it and leaves the result false.
            p.destroy();
        }catch(IOException e){
            e.printStackTrace();
        }
        Log.d(TAG, "upgradeAppPackage ret:"+isSuccess);
        return isSuccess;
    }
    ///////////////////////////////////////////////////////////////
    // API 13: set system time
    ///////////////////////////////////////////////////////////////
    public boolean setSystemTime_Year(int year, int month, int day) {
        boolean setState = false;
        int isAuto;
        // AUTO_TIME is read only for the log; the clock is set whether or not automatic time is
        // on.
        isAuto = Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        Log.d(TAG, "set year time : " + year + " + " + month + " + " + day + " isAuto:" + isAuto);
        Calendar c = Calendar.getInstance();

        // Rejects years above 2037, months outside 1 to 12, and days past the month's length. Leap
        // years use year % 4 alone, so month 2 day 29 passes only when the year divides by 4.
        if (year > 2037 || month < 1 || month > 12 || day > 31 ||
                ((month == 4 || month == 6 || month == 9 || month == 11) && day > 30 )||
                (year%4 == 0 && month == 2 && day > 29) || (year%4 != 0 && month == 2 && day > 28))
        {
            return setState;
        }
        // The Calendar starts at the current moment, so only the date changes and the time of day
        // is kept. MONTH is zero-based, hence month - 1. SystemClock.setCurrentTimeMillis needs
        // the SET_TIME permission.
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
        Date date = c.getTime();
        Log.d(TAG, "get time: " + date);
        setState = true;
        return setState;
    }

    public boolean setSystemTime_Hour(int hour, int minute, int second) {
        boolean setState = false;
        int isAuto;
        isAuto = Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        Log.d(TAG, "set hour time : " + hour + " + " + minute + " + " + second + " isAuto:" + isAuto);
        Calendar c = Calendar.getInstance();

        // Only upper bounds apply: hour up to 23, minute and second up to 59. The date and the
        // milliseconds stay those of the current moment.
        if (hour > 23 || minute > 59 || second > 59)
        {
            return setState;
        }
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
        Date date = c.getTime();
        Log.d(TAG, "get time: " + date);
        setState = true;
        return setState;

    }

    ///////////////////////////////////////////////////////////////
    // API 17: OTA sync api
    ///////////////////////////////////////////////////////////////

    public boolean copyFile(File dst, File src) {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        // transferFrom copies inChannel.size() bytes into the destination, starting at position 0.
        // Opening FileOutputStream truncates any existing destination first.
        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } catch (Exception t) {
            Log.e(TAG, "Unable to copy to " + dst.getPath(), t);
            return false;
        } finally {
            // Both channels are closed even after a failed copy. A close failure returns false,
            // which replaces a successful outcome.
            try {
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "Error while closing file channels", e);
                return false;
            }
        }

        try {
            // sync flushes file system buffers so the copied file reaches storage before a
            // restart. Its failures are only logged, and true is still returned.
            Process p = Runtime.getRuntime().exec("sync");

            p.waitFor();

        } catch (IOException e) {
            Log.d(TAG, "sync Fail:  IOException");
        } catch (InterruptedException e) {
            Log.d(TAG, "sync Fail: InterruptedException");
        }
        return true;
    }

    public int installOTAPackage(String path) {
        File source = new File(path);

        // Returns 1 when the file does not exist, -1 when installPackageForBCB throws IOException,
        // and 0 once the file has been handed over.
        if (!source.exists()) {
            Log.e(TAG, path + " file is not exist");
            return 1;
        }
        else
        {
            Log.d(TAG, "silent and auto upgrade,installPackageForBCB");
            try
            {
                // RecoverySystem receives the package here; this method triggers no reboot itself.
                RecoverySystem.installPackageForBCB(mContext, new File(path));
            }
            catch(IOException e1)
            {
                Log.e(TAG,"Exception when install ota package",e1);
                return -1;
            }
        Log.d(TAG, "finish auto upgrade, please resart");
        return 0;
        }
    }

    ///////////////////////////////////////////////////////////////
    // API 18: NTP sync api
    ///////////////////////////////////////////////////////////////
    /**
     * Save NTP address
     */
    public void setNTPServer(String ntpServer){
        // null is ignored; an empty string is written as given.
        if(ntpServer != null){
            SystemProperties.set("persist.sys.3rd.ntpserver", ntpServer);
        }

    }

    /**
     * Get NTP address
     */
    public String getNTPServer(){
        // Returns an empty string when the property is unset.
        return SystemProperties.get("persist.sys.3rd.ntpserver", "");
    }

    ///////////////////////////////////////////////////////////////
    // OTH API
    ///////////////////////////////////////////////////////////////
    public boolean setAmplifierModeSwitch(int mode)
    {
         // The mode is forwarded unchecked to the audio manager.
         return mAudioManager.setAmplifierModeSwitch(mode);
    }

    public int getAmplifierModeSwitch()
    {
         return mAudioManager.getAmplifierModeSwitch();
    }

    public String getHardwareBoard()
    {
        // Both this getter and getAndroidVersion return an empty string when the property is
        // unset.
        return SystemProperties.get("ro.hardware","");
    }

    public String getAndroidVersion()
    {
        return SystemProperties.get("ro.build.version.release","");
    }

    ///////////////////////////////////////////////////////////////
    // API for CSD
    ///////////////////////////////////////////////////////////////
    // APIs for Get OPS status
    public boolean getOPSStatus() {
        // Returns the value of GPIO 0 as read by the system manager.
        return mSystemManager.getGpioValue(0);
    }

    // APIs for Get Machine Running Time
    public int getRunningTime() {
        return mSystemManager.getRunTimeFromFlash();
    }

    // APIs for Get Machine Status
    public boolean getScreenStatus() {
        return mSystemManager.getStatus();
    }

    // APIs for Get Machine Serial Number
    public String getSerialNumber() {
        // The serial comes from the factory manager, not from the system manager used elsewhere.
        return mFactoryManager.getSerialNewNumber();
    }

    // APIs for User Reset Function
    public boolean doFactoryReset() {
        // The reset is left entirely to the system manager; no state in this class is cleared.
        return mSystemManager.doUserReset();
    }

    // APIs for USB Force Upgrade
    public boolean usbForceUpgrade() {
        // Always passes true; no call here turns the forced upgrade off.
        return mSystemManager.setForceUpgrade(true);
    }

    // APIs for USB Force Upgrade GPIO direction
    public void setUSBDirection(int direction) {
       // Direction 1 writes false to GPIO 11; every other value writes true.
       if (1 == direction) {
           mSystemManager.setGpioValue(11, false);
       } else {
           mSystemManager.setGpioValue(11, true);
       }
    }

    /**
     * analog auto adjust
     *
     */
    public boolean autoAdjustVga() {
        // The result comes from the picture manager as given.
        return mPictureManager.autoAdjustVga();
    }

    /**
     * Set power-on delay time.
     *
     * @param mode 1:10, 2:20, 3:30, otherwise 0
     * @return always true
     */
    public boolean setPoweronDelayTime(int mode) {
        // Each mode writes the same value to the system manager's environment and to
        // persist.sys.powerondelaytime, so the two stay equal. Unknown modes write 0, neither
        // write is checked, and true is returned in every case.
        switch (mode) {
            case 1:
                mSystemManager.setEnvironment("power_on_delay_time", "10");
                SystemProperties.set("persist.sys.powerondelaytime", "10");
                break;
            case 2:
                mSystemManager.setEnvironment("power_on_delay_time", "20");
                SystemProperties.set("persist.sys.powerondelaytime", "20");
                break;
            case 3:
                mSystemManager.setEnvironment("power_on_delay_time", "30");
                SystemProperties.set("persist.sys.powerondelaytime", "30");
                break;
            default:
                mSystemManager.setEnvironment("power_on_delay_time", "0");
                SystemProperties.set("persist.sys.powerondelaytime", "0");
                break;
        }
        return true;
    }
}
