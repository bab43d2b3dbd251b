/*
 * Captures the screen through a native JNI library that the static initializer loads, using a
 * lazily created singleton whose constructor connects to the native layer. The public capture
 * method turns an SDKShotType ordinal into one of three local capture codes. OSD-only requests go
 * to the platform SurfaceControl screenshot API through reflection, with the route chosen by API
 * level. Requests that include video copy raw pixels from the native buffer call into an ARGB_8888
 * bitmap, which is rotated 180 degrees when the panel config marks the screen as reversed.
 * getScreenInfo separately reports the default display size.
 */
package com.zenvarel.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceControl;
import android.view.WindowManager;

import com.renvivex.hiddenapi.utils.Insider;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.model.SDKShotType;
import com.renvivex.sdk.util.RLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * 目的：晶芯板型截屏服务。
 * 暴露 C 层 截屏功能。联合 InternalScreenShotHelper#screenShot 方法使用。
 */
public class ScreenControlManager implements SDKParsable {

    private static final String TAG = "ScreenControlManager";

    /**
     * Amlogic 抓屏参数， 抓拍源类型 SDKShotType
     */
    public static final int AMLOGIC_CAPTURE_VIDEO_ONLY =0;
    /**
     * These are the codes handed to the native buffer call. The capture method converts
     * SDKShotType ordinals into them rather than passing ordinals through.
     */
    public static final int AMLOGIC_CAPTURE_VIDEO_AND_OSD = 1;
    public static final int AMLOGIC_CAPTURE_OSD_ONLY = 2;

    /**
     * android 11
     */
    private static final int SDK_VERSION_ANDROID_11 = 30;
    /**
     * android 13
     */
    private static final int SDK_VERSION_ANDROID_13 = 33;

    /**
     * 单例持有者，首次使用时初始化
     */
    private static class Holder {
        /**
         * Created on first access to Holder, which here happens only on a capture that includes
         * video, so OSD-only captures never connect to the native layer.
         */
        private static final ScreenControlManager INSTANCE = new ScreenControlManager();
    }

    /**
     * 连接到C层
     */
    private ScreenControlManager() {
        // Runs once, through the holder, before any native buffer capture is made on this
        // instance.
        native_ConnectScreenControl();
    }

    /**
     * 按抓拍源类型截屏，仅 OSD 时走系统截屏接口，否则走 C 层截屏
     */
    public static Bitmap captureAmlogic(Context context, int width, int height, int outType) {
        //抓拍类型映射， 支持 osdonly   videoonly
        if (outType == SDKShotType.VIDEO_ONLY.ordinal()) {
            outType = AMLOGIC_CAPTURE_VIDEO_ONLY;
        } else if (outType == SDKShotType.OSD_ONLY.ordinal()) {
            outType = AMLOGIC_CAPTURE_OSD_ONLY;
        } else {
            // Any other value, such as an unrecognised persisted property, lands here.
            outType = AMLOGIC_CAPTURE_VIDEO_AND_OSD;
        }
        // OSD-only skips the native layer: API 33 and up builds display capture args, API 30 to 32
        // uses the four-argument screenshot, and older releases use the two-int overload.
        if (outType == AMLOGIC_CAPTURE_OSD_ONLY) {
            //通过反射 调用 系统对外截屏接口
            if (Build.VERSION.SDK_INT >= SDK_VERSION_ANDROID_13) {
                //android 13
                return invokeScreenshotSDK33(context, width, height);
            } else if (Build.VERSION.SDK_INT >= SDK_VERSION_ANDROID_11) {
                //android 11
                return invokeScreenshotSDK28(width, height);
            }
            // Below API level 30, the hidden two-int SurfaceControl.screenshot overload is called
            // through Insider.
            return Insider.callStaticMethod(SurfaceControl.class, "screenshot", width, height);
        }else{
            Log.i(TAG, "captureAmlogic:type "+outType);
            // The origin is 0,0 and the source and destination sizes match, so the native side is
            // asked for an unscaled full-size buffer.
            byte[] data = Holder.INSTANCE.native_ScreenCapBuffer(0,
                    0, width, height,
                    width, height, outType);
            // A null buffer means the native capture failed, so no bitmap is returned.
            if (data == null) {
                Log.i(TAG, "captureAmlogic: "+data);
                return null;
            }
            Bitmap bitmap  = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            ByteBuffer buffer = ByteBuffer.wrap(data);
            // copyPixelsFromBuffer needs width*height*4 bytes for ARGB_8888, e.g. 8,294,400 for
            // 1920x1080, and throws if the array is shorter.
            bitmap.copyPixelsFromBuffer(buffer);
            //屏幕做了翻转时，截屏需要 逆向翻转
            if (isReverseScreen()) {
                // Only the rotated copy is returned, so the original is recycled at once.
                Bitmap reverseBitmap = adjustRotation(bitmap, 180);
                bitmap.recycle();
                bitmap = reverseBitmap;
            }
            return bitmap;
        }
    }

    /**
     * android 13使用该版本的接口进行截屏
     */
    private static Bitmap invokeScreenshotSDK33(Context context, int width, int height) {
        // Resolves the default display's physical ID from its address, turns it into a display
        // token, builds capture args with a full-size crop and output size, then converts the
        // returned buffer to a Bitmap. Any failing reflective step, such as a non-physical address
        // or a method missing on the running release, is caught and yields null.
        Bitmap bitmap = null;
        try {
            /*
             * 通过调用SurfaceControl的captureDisplay方法，可获得截屏bitmap.
             */
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
            Method getAddress = display.getClass().getMethod("getAddress");
            Object address = getAddress.invoke(display);
            Class displayAddressPhysical = Class.forName("android.view.DisplayAddress$Physical");
            Method getPhysicalDisplayId = displayAddressPhysical.getMethod("getPhysicalDisplayId");
            Object physicalDisplayId = getPhysicalDisplayId.invoke(address);
            //获取displayToken，通过隐藏方法
            Method getPhysicalDisplayToken = SurfaceControl.class.getMethod("getPhysicalDisplayToken", long.class);
            Object displayToken = getPhysicalDisplayToken.invoke(null, physicalDisplayId);
            Class screenCapBuilderClass = Class.forName("android.view.SurfaceControl$DisplayCaptureArgs$Builder");
            Constructor screenCapBuilderConstructor = screenCapBuilderClass.getConstructor(IBinder.class);
            Object screenCapBuilderInstance = screenCapBuilderConstructor.newInstance(displayToken);
            Method setSourceCrop = screenCapBuilderClass.getMethod("setSourceCrop", Rect.class);
            setSourceCrop.invoke(screenCapBuilderInstance, new Rect(0, 0, width, height));
            Method setSize = screenCapBuilderClass.getMethod("setSize", int.class, int.class);
            setSize.invoke(screenCapBuilderInstance, width, height);
            Method build = screenCapBuilderClass.getMethod("build");
            Object displayCaptureArgs = build.invoke(screenCapBuilderInstance);
            // Looked up by the built args' runtime class, so it matches the captureDisplay
            // overload for that type.
            Method captureDisplay = SurfaceControl.class.getMethod("captureDisplay", displayCaptureArgs.getClass());
            Object screenshotBuffer = captureDisplay.invoke(null, displayCaptureArgs);
            Method asBitmap = screenshotBuffer.getClass().getMethod("asBitmap");
            bitmap = (Bitmap) asBitmap.invoke(screenshotBuffer);
        } catch (Exception e) {
            Log.e(TAG, "captureScreen failed", e);
        }
        return bitmap;
    }

    /**
     * android 11使用该方法进行屏幕截屏
     *
     * @param width 截屏宽度
     * @param height 截屏高度
     * @return 截屏结果，失败时为 null
     */
    private static Bitmap invokeScreenshotSDK28(int width, int height) {
        Bitmap bitmap = null;
        Log.i(TAG, "invokeScreenshotSDK28: ");
        try {
            Class<?> surfaceControl = Class.forName("android.view.SurfaceControl");
            // An empty crop Rect requests the whole display at width by height, the same call
            // InternalScreenShotHelper makes.
            Method screenShot = surfaceControl.getDeclaredMethod("screenshot", new Class[]{Rect.class, int.class, int.class, int.class});
            bitmap = (Bitmap) screenShot.invoke(null, new Rect(0, 0, 0, 0), width, height, 0);
        } catch (Exception e) {
            Log.e(TAG, "screenshot error!", e);
        }
        return bitmap;
    }

    /*
    手动调整旋转方向
     */
    private static Bitmap adjustRotation(Bitmap bm, final int orientationDegree) {
        // Rotates about the centre into a bitmap of the same size, so at 180 degrees pixel (0,0)
        // of a 1920x1080 image lands at (1920,1080). Turning a non-square image by 90 degrees
        // would clip it.
        Matrix m = new Matrix();
        m.postRotate(orientationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
        Bitmap bm_orientation = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm_orientation);
        canvas.drawBitmap(bm, m, null);
        return bm_orientation;
    }

    /**
     * Re-reads the panel config on every call, trimming each line and matching panel_reverse=1
     * regardless of case. A missing file or a read error leaves the result false.
     */
    private static boolean isReverseScreen() {
        boolean isReverse = false;
        File file = new File("/factorydata/tvconfig/panel/vbyone_1region.ini");
        if (file.exists()) {
            FileInputStream fis = null;
            BufferedReader reader = null;
            try {
                fis = new FileInputStream(file);
                reader = new BufferedReader(new InputStreamReader(fis));
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.equalsIgnoreCase("panel_reverse=1")) {
                        isReverse = true;
                        break;
                    }
                }
            } catch (IOException e) {
                RLog.e(TAG, e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        RLog.e(TAG, e);
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                RLog.e(TAG, e);
                            }
                        }
                    }
                }
            }
        }
        return isReverse;
    }

    /**
     * Writes the width to info[0] and the height to info[1], so info needs at least two elements.
     */
    public static void getScreenInfo(Context context, int[] info) {
        Point p = new Point();
        WindowManager windowManager = (WindowManager) context.getApplicationContext().
                getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(p);
        info[0] = p.x;
        info[1] = p.y;
    }

    //------------------------------------- JNI 调用C 层----------------------------------------------------
    private native byte[] native_ScreenCapBuffer(int src_x,
                                                int src_y, int src_w, int src_h, int dst_w, int dst_h, int type);

    /**
     * Called only from the private constructor.
     */
    private native void native_ConnectScreenControl();

    private native void native_ForceStop();

    private native int native_ScreenRecord(int fps, int bitrate,
                                           int src_x,int src_y,
                                           int src_w,int src_h,
                                           String path);

    private native int native_ScreenCap(int src_x,
                                        int src_y, int src_w, int src_h, int dst_w, int dst_h, int type,
                                        String path);

    static {
        // Loads the library during class initialization, before the singleton or any native method
        // can be used. A missing library makes class loading fail with an error.
        System.loadLibrary("screencontrol_jni");
    }

}
