/*
 * Exposes screenshot, source-shot and screen-recording operations. Save calls post CmdMedia
 * commands to the OpenSDK service and hand the decoded string to an optional callback later.
 * Record and state calls send synchronously and decode a boolean. In-process bitmap captures go
 * through screenShot. It picks a capture path by board type and configuration. On the generic path
 * it changes system properties around a reflective SurfaceControl call, then restores them. The
 * application context is cached on the first capture call and reused by every later one.
 */
package com.renvivex.sdk;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemProperties;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zenvarel.app.ScreenControlManager;
import com.renvivex.sdk.interfaces.Callback;
import com.renvivex.sdk.internal.command.media.CmdMedia;
import com.renvivex.sdk.internal.command.media.SDKMediaType;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.model.SDKScreenRecordConfig;
import com.renvivex.sdk.util.BoardTypeUtils;
import com.renvivex.sdk.util.ConfigUtils;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.PlatformUtils;
import com.renvivex.sdk.util.RLog;
import com.renvivex.sdk.virtualdisplay.SDKVirtualDisplay;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

public class SDKMediaHelper {
    /**
     * Shared instance; its cached mContext and the lock on screenShot are shared by all callers.
     */
    public static final SDKMediaHelper I = new SDKMediaHelper();

    /**
     * Set from the first screenShot or sourceShot caller's application context; later callers'
     * contexts are not used for capture.
     */
    private Context mContext;

    /**
     * Always captures with shot type 2.
     */
    public Bitmap screenShot(Context context) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
        return screenShot(2);
    }

    /**
     * Posted asynchronously; with a null callback the response is dropped. The overloads below
     * differ only in command type and whether a file name is sent.
     */
    public void saveScreenShotEncrypt(String fileName, final Callback<String> callback) {
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SNAPSHOT_ENCRYPT_WITH_PATH, fileName),
                new ResponseCallback() {
            @Override
            public void onCall(SDKResponse response) {
                if (callback != null) {
                    callback.call(ParseUtil.decodeStringResponse(response));
                }
            }
        });
    }

    public void saveScreenShotEncrypt(final Callback<String> callback) {
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SNAPSHOT_ENCRYPT),
                new ResponseCallback() {
                    @Override
                    public void onCall(SDKResponse response) {
                        if (callback != null) {
                            callback.call(ParseUtil.decodeStringResponse(response));
                        }
                    }
                });
    }



    public void saveScreenShot(String fileName, final Callback<String> callback) {
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SNAPSHOT_WITH_PATH, fileName),
                new ResponseCallback() {
                    @Override
                    public void onCall(SDKResponse response) {
                        if (callback != null) {
                            callback.call(ParseUtil.decodeStringResponse(response));
                        }
                    }
                });
    }

    public void saveScreenShot(final Callback<String> callback) {
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SNAPSHOT),
                new ResponseCallback() {
                    @Override
                    public void onCall(SDKResponse response) {
                        if (callback != null) {
                            callback.call(ParseUtil.decodeStringResponse(response));
                        }
                    }
                });
    }

    /**
     * Visibility is checked with the passed context, but capture uses the cached mContext. Shot
     * type 2 is used when isInAndroid holds, otherwise 0.
     */
    public Bitmap sourceShot(Context context){
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }

        return isInAndroid(context) ? screenShot(2) : screenShot(0);
    }

    public void saveSourceShot(String fileName, final Callback<String> callback){
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SOURCE_SHOT_WITH_PATH, fileName),
                new ResponseCallback() {
                    @Override
                    public void onCall(SDKResponse response) {
                        if (callback != null) {
                            callback.call(ParseUtil.decodeStringResponse(response));
                        }
                    }
                });
    }

    public void saveSourceShot(final Callback<String> callback){
        OpenSDK.getInstance().postCommand(CmdMedia.obtain(SDKMediaType.SAVE_SOURCE_SHOT),
                new ResponseCallback() {
                    @Override
                    public void onCall(SDKResponse response) {
                        if (callback != null) {
                            callback.call(ParseUtil.decodeStringResponse(response));
                        }
                    }
                });
    }

    /**
     * Records both audio and microphone.
     */
    public boolean startScreenRecord(String filePath) {
        return startScreenRecord(filePath, true, true);
    }

    /**
     * Blocks on sendCommand until the service answers; the config carries the path and the two
     * recording flags.
     */
    public boolean startScreenRecord(String filePath, boolean isRecordAudio, boolean isRecordMicrophone) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.START_SCREEN_RECORD,
                        new SDKScreenRecordConfig(
                                filePath,
                                isRecordAudio,
                                isRecordMicrophone)));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean startScreenRecordWithAllParams(SDKScreenRecordConfig config) {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.START_SCREEN_RECORD_WITH_ALL_PARAMS, config));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean pauseScreenRecord() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.PAUSE_SCREEN_RECORD));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean resumeScreenRecord() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.RESUME_SCREEN_RECORD));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean stopScreenRecord() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.STOP_SCREEN_RECORD));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean isScreenRecording() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.IS_SCREEN_RECORDING));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean isScreenRecordPausing() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.IS_SCREEN_RECORD_PAUSING));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * Also queried by SDKMediaDataManager.registerCallback to decide whether buffered partial
     * frames are discarded.
     */
    public boolean obtainingScreenData() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdMedia.obtain(SDKMediaType.IS_OBTAINING_SCREEN_DATA));
        return ParseUtil.decodeBooleanResponse(response);
    }

    /**
     * Synchronized so two captures cannot interleave their property changes and restores. Returns
     * null when a capture path fails.
     */
    private synchronized Bitmap screenShot(int shotType) {
        Bitmap bitmap = null;
        // Virtual-display capture ignores shotType.
        if (BoardTypeUtils.is3588Machine() || BoardTypeUtils.is8195Machine() || ConfigUtils.isCaptureFromVds()) {
            RLog.i("ScreenShotApi", "screenShot:SDKVirtualDisplay ");
            bitmap = SDKVirtualDisplay.getInstance().screenShot(mContext);
        } else if (PlatformUtils.isMLGChip() || BoardTypeUtils.is972Machine() || BoardTypeUtils.is982Machine()) {
            RLog.i("ScreenShotApi", "screenShot:for972 ");
            // Filled by getScreenInfo; index 0 and 1 are passed as width and height together with
            // shotType.
            int[] screenInfo = new int[2];
            ScreenControlManager.getScreenInfo(mContext, screenInfo);
            bitmap = ScreenControlManager.captureAmlogic(mContext, screenInfo[0], screenInfo[1], shotType);
        } else {
            // The prior value, or 2 when unset, is kept so it can be restored after capture.
            int lastShotType = SystemProperties.getInt("persist.sys.shot_type", 2);

            Log.i("ScreenShotApi", "Before the screenshot, set persist.sys.shot_type to " + shotType + " - " + mContext.getPackageName());
            SystemProperties.set("persist.sys.shot_type", Integer.toString(shotType));
            // Set to 1 when the gallery process is foreground or visible, otherwise 0.
            SystemProperties.set("persist.sys.mark_type", Integer.toString(!isGalleryVisible(mContext) ? 0 : 1));
            try {
                DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
                // API S_V2 and above use the DisplayCaptureArgs path; above O_MR1 the Rect-based
                // screenshot; older levels the two-int one. All get the display metrics size.
                bitmap = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2)
                        ? invokeScreenshotSDK32(metrics.widthPixels, metrics.heightPixels)
                        : ((Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) ? invokeScreenshotSDK28(metrics.widthPixels, metrics.heightPixels) : invokeScreenshot(metrics.widthPixels, metrics.heightPixels));
            } catch (Exception e) {
                // A failure leaves bitmap null; the property restores below still run.
                Log.e("ScreenShotApi", "Screen shot fail!", e);
            }
            // Restored only when it was changed.
            if (shotType != lastShotType) {
                Log.i("ScreenShotApi", "After the screenshot, set persist.sys.shot_type to " + lastShotType + " - " + mContext.getPackageName());
                SystemProperties.set("persist.sys.shot_type", Integer.toString(lastShotType));
            }

            // Reset to 0 after each generic capture, whatever was set before.
            if (SystemProperties.getInt("persist.sys.mark_type", 0) != 0) {
                SystemProperties.set("persist.sys.mark_type", Integer.toString(0));
            }
        }

        return bitmap;
    }




    @SuppressLint("BlockedPrivateApi")
    public static Bitmap invokeScreenshotSDK32(int width, int height) {
        Log.i("ScreenShotApi", "invokeScreenshotSDK32: " + width + "x" + height);
        try {
            // 1. 反射获取 SurfaceControl 类
            Class<?> surfaceControlClass = Class.forName("android.view.SurfaceControl");
            // 2. 反射获取 getInternalDisplayToken() 方法对象并调用
            Method getInternalDisplayTokenMethod =
                    surfaceControlClass.getDeclaredMethod("getInternalDisplayToken");
            IBinder displayToken = (IBinder) getInternalDisplayTokenMethod.invoke(null);
            // 3. 反射获取 DisplayCaptureArgs.Builder 构造方法
            Object displayCaptureArgs = newDisplayCaptureArgs(displayToken, width, height);
            // 4. 反射获取 captureDisplay 方法对象并调用
            Method captureDisplayMethod =
                    surfaceControlClass.getDeclaredMethod("captureDisplay", displayCaptureArgs.getClass());
            Object screenshotBuffer = captureDisplayMethod.invoke(null, displayCaptureArgs);
            if (screenshotBuffer != null) {
                // 5. 调用 ScreenshotBuffer 的 asBitmap 方法获取 Bitmap
                Method asBitmapMethod =
                        screenshotBuffer.getClass().getDeclaredMethod("asBitmap");
                return (Bitmap) asBitmapMethod.invoke(screenshotBuffer);
            }
        } catch (Throwable t) {
            Log.e("ScreenShotApi", "invokeScreenshotSDK32 error!", t);
        }
        return null;
    }

    /**
     * 构造 DisplayCaptureArgs 对象
     */
    @SuppressLint("BlockedPrivateApi")
    private static Object newDisplayCaptureArgs(IBinder displayToken, int width, int height) throws Throwable {
        Class<?> displayCaptureArgsBuilderClass =
                Class.forName("android.view.SurfaceControl$DisplayCaptureArgs$Builder");
        Constructor<?> constructor =
                displayCaptureArgsBuilderClass.getConstructor(IBinder.class);
        Method setSizeMethod =
                displayCaptureArgsBuilderClass.getDeclaredMethod("setSize", int.class, int.class);
        // setSize must run on the builder before build so the built args carry the requested size.
        Object builder = constructor.newInstance(displayToken);
        setSizeMethod.invoke(builder, width, height);
        Method displayCaptureArgsBuildMethod =
                displayCaptureArgsBuilderClass.getDeclaredMethod("build");
        return displayCaptureArgsBuildMethod.invoke(builder);
    }


    /**
     * Passes an empty Rect, the size and a trailing 0 to the declared four-argument screenshot;
     * errors are logged and give null.
     */
    private Bitmap invokeScreenshotSDK28(int width, int height){
        Log.i("ScreenShotApi", "invokeScreenshotSDK28: ");
        Rect sourceCrop = new Rect(0, 0, 0, 0);
        Bitmap bitmap = null;
        try {
            Class<?> surfaceControlClass = Class.forName( "android.view.SurfaceControl");
            Method method = surfaceControlClass.getDeclaredMethod("screenshot", new Class[]{Rect.class, int.class, int.class, int.class});
            bitmap = (Bitmap) method.invoke(null, new Object[]{sourceCrop, width, height, 0});
        } catch (Exception e) {
            Log.e("ScreenShotApi", "screenshot error!", e);
        }
        return bitmap;
    }

    /**
     * Looks up only public methods, unlike the SDK28 path which reads declared ones.
     */
    private Bitmap invokeScreenshot(int width, int height) {
        Bitmap bitmap = null;
        try {
            Class<?> surfaceControlClass = Class.forName("android.view.SurfaceControl");
            Method method = surfaceControlClass.getMethod("screenshot", new Class[]{int.class, int.class});
            bitmap = (Bitmap) method.invoke(null, new Object[]{width, height});
        } catch (Exception e) {
            Log.e("ScreenShotApi", "screenshot error!", e);
        }
        return bitmap;
    }

    /**
     * True when the named settings process is neither foreground nor visible; sourceShot picks the
     * shot type from this.
     */
    private boolean isInAndroid(Context context){
        return !isPackageVisible(context, "com.cvte.tv.setting");
    }

    private boolean isGalleryVisible(Context context) {
        return isPackageVisible(context, "com.hisilicon.higallery");
    }

    /**
     * Only processes at foreground or visible importance count, and the process name must equal
     * packageName exactly.
     */
    private boolean isPackageVisible(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appList = activityManager.getRunningAppProcesses();
        for (final ActivityManager.RunningAppProcessInfo running : appList) {
            if (running.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    || running.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                if (packageName.equals(running.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
