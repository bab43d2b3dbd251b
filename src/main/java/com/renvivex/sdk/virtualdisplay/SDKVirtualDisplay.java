/*
 * Captures the current screen as a Bitmap by asking a system service, found through a binder
 * registered as "virtual_display", to mirror output onto a virtual display backed by an
 * ImageReader surface the size of the default display. screenShot drives the sequence: it builds
 * the reader, creates the virtual display with the OpenSDK token, polls the reader for a frame,
 * retries while sampled pixels look transparent or all black, then closes the reader and releases
 * the display by the id returned at creation.
 */
package com.renvivex.sdk.virtualdisplay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.Image;
import android.media.ImageReader;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.renvivex.sdk.OpenSDK;
import com.renvivex.sdk.internal.utils.SDKServiceManager;

import java.nio.ByteBuffer;

public class SDKVirtualDisplay {
    /**
     * Eagerly built singleton; the private constructor keeps getInstance the only way to reach it.
     */
    private static SDKVirtualDisplay sInstance = new SDKVirtualDisplay();

    private SDKVirtualDisplay() {
    }

    public static SDKVirtualDisplay getInstance() {
        return sInstance;
    }

    /**
     * Returns the service's display id, or null when the binder is not registered or the remote
     * call throws; the id is what releaseVirtualDisplay needs later.
     */
    public String createVirtualDisplay(Surface surface, int width, int height) {
        String id = null;
        IVirtualDisplayService service = getVirtualDisplayService();
        if (service != null) {
            try {
                id = service.createVirtualDisplay(OpenSDK.getInstance().getToken(),
                        surface, width, height);
            } catch (RemoteException e) {
                Log.e("SDKVirtualDisplay", "createVirtualDisplay failed", e);
            }
        }
        return id;
    }

    public void releaseVirtualDisplay(String virtualDisplayId) {
        IVirtualDisplayService service = getVirtualDisplayService();
        if (service != null) {
            try {
                service.releaseVirtualDisplay(virtualDisplayId);
            } catch (RemoteException e) {
                Log.e("SDKVirtualDisplay", "createVirtualDisplay failed", e);
            }
        }
    }

    /**
     * The binder is looked up again on every call and not cached, so a service that registers late
     * is still found; null means no such service.
     */
    private IVirtualDisplayService getVirtualDisplayService() {
        IBinder virtualDisplayBinder = SDKServiceManager.i().getService("virtual_display");
        if (virtualDisplayBinder != null) {
            return IVirtualDisplayService.Stub.asInterface(virtualDisplayBinder);
        }
        return null;
    }

    /**
     * Samples every tenth pixel, walking each column top to bottom before moving right; the first
     * fully transparent sample rejects, and the first sample that is neither transparent nor
     * opaque black accepts. A 1920x1080 frame gives up to 192*108 = 20736 samples, and only when
     * all are black does it reject.
     */
    private boolean checkBitmap(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x += 10) {
            for (int y = 0; y < bitmap.getHeight(); y += 10) {
                if (bitmap.getPixel(x, y) == Color.TRANSPARENT) {
                    Log.d("SDKVirtualDisplay", "checkBitmap failed, bitmap is Translucent");
                    return false;
                } else if (bitmap.getPixel(x, y) != Color.BLACK) {
                    return true;
                }
            }
        }

        Log.d("SDKVirtualDisplay", "checkBitmap failed, bitmap is total black");
        return false;
    }

    public Bitmap screenShot(Context context) {
        Bitmap bitmap = null;
        ImageReader reader = createImageReader(context);
        if (reader != null) {
            String virtualDisplayId = createVirtualDisplay(reader.getSurface(), reader.getWidth(), reader.getHeight());
            bitmap = captureImage(reader);
            int tryCount = 0;
            // At most three extra captures after the first, and the loop stops as soon as a
            // capture returns null; after three failures the last bitmap is returned anyway.
            while (bitmap != null && !checkBitmap(bitmap) && tryCount < 3) {
                bitmap = captureImage(reader);
                tryCount++;
                Log.d("SDKVirtualDisplay", "try read bitmap " + tryCount);
            }
            reader.close();
            releaseVirtualDisplay(virtualDisplayId);
        }

        return bitmap;
    }

    /**
     * Uses the display's real size, which includes system decoration areas, and RGBA_8888 so the
     * byte order matches the ARGB_8888 bitmap that copyPixelsFromBuffer fills.
     */
    private ImageReader createImageReader(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);

        // maxImages 只要大于 0 的任何值就行，android 文档中的例子给的是 2.
        return ImageReader.newInstance(size.x, size.y, PixelFormat.RGBA_8888, 2);
    }

    private Bitmap captureImage(ImageReader reader) {
        Image image = null;
        int tryCount = 0;
        // Polls up to 10 times with a 250 ms sleep before each attempt, so it waits about 2.5 s at
        // most; an interrupt ends the wait with no image.
        while (image == null && tryCount < 10) {
            tryCount++;
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                break;
            }
            image = reader.acquireLatestImage();
        }
        if (image != null) {
            try {
                Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();
                int pixelStride = planes[0].getPixelStride();
                int rowStride = planes[0].getRowStride();
                // Rows may be wider than the image; with width 1080, pixelStride 4 and rowStride
                // 4352, the padding is 4352 - 4320 = 32 bytes, so the bitmap is made 1080 + 8 =
                // 1088 pixels wide to hold the buffer exactly.
                int rowPadding = rowStride - pixelStride * reader.getWidth();

                Bitmap bitmap = Bitmap.createBitmap(reader.getWidth() + rowPadding / pixelStride, reader.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                if (rowPadding != 0) {
                    // The padding columns of each row are cut off again.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, reader.getWidth(), reader.getHeight());
                }

                // Closing the image returns its buffer to the reader, which holds only two images,
                // so later captures can acquire new frames.
                image.close();
                return bitmap;
            } catch (Exception e) {
                Log.d("SDKVirtualDisplay", "captureImage error", e);
            }
        }
        return null;
    }
}
