/*
 * Captures the current screen into a Bitmap, choosing the path from board, chip, config and
 * API-level checks: the SDKVirtualDisplay instance, ScreenControlManager's capture call, or the
 * hidden SurfaceControl screenshot method reached by reflection, whose signature differs above and
 * below API 28. The requested SDKShotType and the gallery type are set on InternalPictureHelper
 * before capture and restored on both branches afterwards. Only the non-virtual-display paths
 * post-process: a capture wider than the display can be scaled to 1920x1080, and a 4:3 picture
 * setting can letterbox it into a black 1920x1080 frame.
 */
package com.renvivex.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.SystemProperties;
import android.util.DisplayMetrics;
import android.util.Log;

import com.zenvarel.app.ScreenControlManager;
import com.renvivex.sdk.interfaces.ISDKPictureHelper;
import com.renvivex.sdk.interfaces.ISDKSourceHelper;
import com.renvivex.sdk.model.SDKShotType;
import com.renvivex.sdk.util.BoardTypeUtils;
import com.renvivex.sdk.util.ConfigUtils;
import com.renvivex.sdk.util.PlatformUtils;
import com.renvivex.sdk.util.RLog;
import com.renvivex.sdk.virtualdisplay.SDKVirtualDisplay;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

class InternalScreenShotHelper {
    private Bitmap.CompressFormat mCompressFormat;
    private boolean mWillGenerateDirector;
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public InternalScreenShotHelper() {
        this.mCompressFormat = Bitmap.CompressFormat.PNG;
        this.mWillGenerateDirector = true;
    }

    /**
     * Sizes the capture from the context's display metrics and always asks for video plus OSD.
     * compress enables both downscaling and letterboxing, while forceOsdAndVideo only suppresses
     * the letterbox step.
     */
    public Bitmap screenShot(Context context, boolean forceOsdAndVideo, boolean compress) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return screenshotInner(context, dm.widthPixels, dm.heightPixels, forceOsdAndVideo, compress);
    }

    private Bitmap screenshotInner(Context context, int screenWidth, int screenHeight, boolean forceOsdAndVideo, boolean compress) {
        return screenshotInner(context, screenWidth, screenHeight, forceOsdAndVideo, compress, SDKShotType.VIDEO_AND_OSD);
    }

    /**
     * If the property write throws and the process is not the open-SDK system service, the code is
     * mapped back to an SDKShotType and applied through InternalPictureHelper instead. Codes other
     * than "0", "1" and "2" are ignored in that fallback.
     */
    private void set9950ShotTypeProp(String value) {
        try {
            SystemProperties.set("vendor.sys.hwc.vss.source", value);
        } catch (Exception e) {
            //非 openSdk 系统服务时，通过服务设置抓拍类型
            if (!PlatformUtils.isOpenSdkSystemService()) {
                RLog.d("InternalScreenShotHelper", "set shot type by service : " + value);
                switch (value) {
                    case "0":
                        InternalPictureHelper.INSTANCE.setShotType(SDKShotType.VIDEO_AND_OSD);
                        break;
                    case "1":
                        InternalPictureHelper.INSTANCE.setShotType(SDKShotType.OSD_ONLY);
                        break;
                    case "2":
                        InternalPictureHelper.INSTANCE.setShotType(SDKShotType.VIDEO_ONLY);
                        break;
                }
            }
        }
    }

    private Bitmap screenshotInner(Context context, int screenWidth, int screenHeight, boolean forceOsdAndVideo, boolean compress, SDKShotType type) {
        Bitmap bitmap = null;
        // Set before capture so the capture path uses the requested type; restored after capture
        // on both branches.
        InternalPictureHelper.INSTANCE.setShotType(type);
        InternalPictureHelper.INSTANCE.setGalleryType();
        // This branch returns the virtual-display bitmap as is, with no downscale or letterbox
        // step.
        if (BoardTypeUtils.is3588Machine() || BoardTypeUtils.is8195Machine() || ConfigUtils.isCaptureFromVds()) {
            bitmap = SDKVirtualDisplay.getInstance().screenShot(context);
            InternalPictureHelper.INSTANCE.restoreShotType();
            InternalPictureHelper.INSTANCE.restoreGalleryType();
        } else {
            if (PlatformUtils.isMLGChip() || BoardTypeUtils.is982Machine() || BoardTypeUtils.is972Machine()) {
                // A persisted shot-type property overrides the requested type; without it the
                // type's ordinal is passed on and translated inside ScreenControlManager.
                int outType = SystemProperties.getInt("persist.sys.shot_type", type.ordinal());
                RLog.i("InternalScreenShotHelper", "screenshotInner:972 outType:" + outType);
                bitmap = ScreenControlManager.captureAmlogic(context, screenWidth, screenHeight, outType);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                //设置当前的type
                if (BoardTypeUtils.is9950Machine()) {
                    RLog.i("InternalScreenShotHelper", "setScreenShotType: ");
                    // Maps the enum to the property codes: "0" for VIDEO_AND_OSD, "1" for
                    // OSD_ONLY, "2" for VIDEO_ONLY.
                    switch (type) {
                        case VIDEO_AND_OSD:
                            set9950ShotTypeProp("0");
                            break;
                        case OSD_ONLY:
                            set9950ShotTypeProp("1");
                            break;
                        case VIDEO_ONLY:
                            set9950ShotTypeProp("2");
                            break;
                    }
                }
                bitmap = invokeScreenshotSDK28(screenWidth, screenHeight);
            } else {
                bitmap = invokeScreenshot(screenWidth, screenHeight);
            }

            // Restored whether or not a bitmap came back.
            InternalPictureHelper.INSTANCE.restoreShotType();
            InternalPictureHelper.INSTANCE.restoreGalleryType();
            // With compress set, a 3840x2160 capture on a 1920-wide display is first scaled to
            // 1920x1080.
            if (bitmap != null) {
                //截图宽度大于屏幕宽度时压缩为1920*1080
                if (compress && bitmap.getWidth() > screenWidth) {
                    bitmap = compressBitmap(bitmap);
                }


                // Runs after any downscale, and resizeBitmap always outputs 1920x1080 whatever the
                // input size.
                if (!forceOsdAndVideo && compress && isNeedResize()) {
                    bitmap = resizeBitmap(bitmap);
                }
            }
        }

        return bitmap;
    }

    /**
     * SDK 28 版本的截图模式 通过反射的机制，调用隐藏接口
     */
    private Bitmap invokeScreenshotSDK28(int width, int height) {
        Bitmap bitmap = null;
        Log.i("InternalScreenShotHelper", "invokeScreenshotSDK28: ");
        try {
            Class<?> surfaceControl = Class.forName("android.view.SurfaceControl");
            // An empty crop Rect asks for the whole display at width by height. Any failure,
            // including the method being absent on this release, is logged and yields null.
            Method screenShot = surfaceControl.getDeclaredMethod("screenshot", new Class[]{Rect.class, int.class, int.class, int.class});
            bitmap = (Bitmap) screenShot.invoke(null, new Rect(0, 0, 0, 0), width, height, 0);
        } catch (Exception e) {
            Log.e("InternalScreenShotHelper", "screenshot error!", e);
        }
        return bitmap;
    }

    private Bitmap invokeScreenshot(int screenWidth, int screenHeight) {
        Bitmap bitmap = null;

        try {
            Class<?> surfaceControl = Class.forName("android.view.SurfaceControl");
            // Looks up the two-int overload; a lookup or invoke failure is logged and null is
            // returned.
            Method screenshot = surfaceControl.getMethod("screenshot", int.class, int.class);
            bitmap = (Bitmap) screenshot.invoke(null, screenWidth, screenHeight);
        } catch (Exception e) {
            Log.e("InternalScreenShotHelper", "screenshot error!", e);
        }

        return bitmap;
    }

    /**
     * Scales each axis on its own, so aspect ratio is not kept: 3840x2160 gets 0.5 on both axes,
     * but 2560x1600 gets 0.75 and 0.675. Filtering is enabled only when SDKPictureHelper reports a
     * 4k2k resolution.
     */
    private Bitmap compressBitmap(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float targetWidth = 1920;
        float targetHeight = 1080;
        float scaleWidth = targetWidth / bitmapWidth;
        float scaleHeight = targetHeight / bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return SDKPictureHelper.I.is4k2kResolution() ? Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true) : Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
    }

    /**
     * Draws the source stretched into the 1440x1080 strip from x=240 to x=1680 of a black
     * ARGB_8888 frame, giving 4:3 content with 240-pixel side bars.
     */
    private static Bitmap resizeBitmap(Bitmap bitmap) {
        RectF dstRect = new RectF();
        dstRect.left = 240.0F;
        dstRect.top = 0.0F;
        dstRect.right = 1920.0F - dstRect.left;
        dstRect.bottom = 1080.0F;
        Bitmap tmpBitmap = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tmpBitmap);
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(bitmap, null, dstRect, null);
        canvas.setBitmap(null);
        return tmpBitmap;
    }

    /**
     * True only for a non-Android source with 4:3 both supported and selected, on a HISI-type
     * board.
     */
    private static boolean isNeedResize() {
        return SDKSourceHelper.I.getCurrentSource() != ISDKSourceHelper.SDKSourceItem.ANDROID && SDKPictureHelper.I.isSolution4x3SupportedInCurrentSource() && SDKPictureHelper.I.getSolution() == ISDKPictureHelper.SDKSolution.SOLUTION_4_3 && BoardTypeUtils.isHISIMachine();
    }

}
