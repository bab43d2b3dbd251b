package tv.ralsatix.player;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stands for the display's surface behind a SurfaceView, which Robolectric's own shadow never
 * creates: the holder gives a live Surface to draw on, a size set with setFixedSize is reported
 * to the callbacks later on the main thread, and the Surface is released when the view leaves its
 * window, as the window manager does on a device.
 * Applied with @Config(shadows = DisplaySurface.class).
 */
@Implements(SurfaceView.class)
public class DisplaySurface extends ShadowSurfaceView {
    private final Holder holder = new Holder();
    @RealObject
    private SurfaceView realView;

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return holder;
    }

    @Implementation
    protected void onDetachedFromWindow() {
        reflector(SurfaceViewReflector.class, realView).onDetachedFromWindow();
        holder.surface.release();
    }

    @ForType(SurfaceView.class)
    interface SurfaceViewReflector {
        @Direct
        void onDetachedFromWindow();
    }

    static class Holder extends FakeSurfaceHolder {
        private final Surface surface = new Surface(new SurfaceTexture(0));
        private final Rect frame = new Rect();

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(frame);
        }

        @Override
        public void setFixedSize(int width, int height) {
            frame.set(0, 0, width, height);
            new Handler(Looper.getMainLooper()).post(() -> emitSurfaceChanged(PixelFormat.RGBA_8888, width, height));
        }

        @Override
        public Canvas lockCanvas() {
            return surface.lockCanvas(null);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            surface.unlockCanvasAndPost(canvas);
        }
    }
}
