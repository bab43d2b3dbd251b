/*
 * Shows one still image, decoded from a local file, on a SurfaceView's surface and reports
 * prepared then playing once it is posted. play first releases the previous bitmap and any waiting
 * callback. It then renders at once if the surface is valid, or waits for surfaceCreated. The
 * default path resizes the surface buffer to the bitmap and draws it unscaled once surfaceChanged
 * reports that size; the legacy path scales the image to cover the current canvas. Failures report
 * onError and release. release clears the waiting callback and recycles currentBitmap.
 */
package tv.ralsatix.cordova.plugin.surfaceplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class ImagePlayback implements Playback {

    private static final String TAG = "ImagePlayback";

    private final PlaybackListener listener;
    private final boolean useLegacyImageViewer;
    /**
     * The last decoded bitmap; this object owns it and release recycles it.
     */
    private Bitmap currentBitmap;
    /** The callback still waiting for the surface of the current image, and its holder. */
    private SurfaceHolder pendingHolder;
    private SurfaceHolder.Callback pendingCallback;

    ImagePlayback(PlaybackListener listener, boolean useLegacyImageViewer) {
        this.listener = listener;
        this.useLegacyImageViewer = useLegacyImageViewer;
    }

    @Override
    public void play(final String url, final PlaybackOptions options, SurfaceView surfaceView) {

        // Runs first so the previous bitmap is recycled and any callback from an earlier play is
        // removed before it could draw over this image.
        release(); // Release previous image and its bitmap, if exists

        SurfaceHolder holder = surfaceView.getHolder();

        // Drawing needs a valid surface; otherwise the first surfaceCreated callback renders
        // instead.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            renderImage(url, options, holder);
        } else {
            PlayerLog.d(TAG, "Creating new surface");
            pendingHolder = holder;
            holder.addCallback(pendingCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder callbackHolder) {
                    // The callback is one-shot: removing itself stops a later recreation of the
                    // surface from drawing this image again.
                    callbackHolder.removeCallback(this);
                    renderImage(url, options, callbackHolder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {}
            });
        }
    }

    private void renderImage(String url, PlaybackOptions options, SurfaceHolder holder) {
        if (useLegacyImageViewer) {
            legacyShowImageOnCanvas(url, options, holder);
        } else {
            showImageOnCanvas(url, options, holder);
        }
    }

    private void showImageOnCanvas(final String url, PlaybackOptions options, final SurfaceHolder holder) {
        try {
            PlayerLog.i(TAG, "Starting playback. URL: " + url);

            final Bitmap bitmap = decodeBitmap(url);

            final int bmpW = bitmap.getWidth();
            final int bmpH = bitmap.getHeight();

            PlayerLog.d(TAG, "Bitmap: " + bmpW + "x" + bmpH);

            final Rect frame = holder.getSurfaceFrame();

            PlayerLog.d(TAG, "Frame: " + frame.width() + "x" + frame.height());

            // When the sizes already match there is no resize to wait for, so the bitmap is drawn
            // at once.
            if (frame.width() == bmpW && frame.height() == bmpH) {
                PlayerLog.d(TAG, "Frame already has same dimensions as bitmap. Skip surface resizing.");
                drawAndPost(holder, bitmap);
            } else {

                PlayerLog.d(TAG, "Resizing surface");
                // The surface buffer takes the bitmap's size, so drawing at 0,0 unscaled fills it
                // and the system scales the buffer to the view.
                holder.setFixedSize(bmpW, bmpH);

                pendingHolder = holder;
                holder.addCallback(pendingCallback = new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceChanged(SurfaceHolder callbackHolder, int format, int width, int height) {
                        // Changes with other sizes are ignored. Example: a 1280x720 bitmap on a
                        // 1920x1080 frame sets a fixed 1280x720 size; a callback still reporting
                        // 1920x1080 waits, and one reporting 1280x720 draws.
                        if (width == bmpW && height == bmpH) {
                            callbackHolder.removeCallback(this);
                            drawAndPost(callbackHolder, bitmap);
                        }
                    }

                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {}

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {}
                });
            }

        } catch (Exception e) {
            PlayerLog.e(TAG, "Error: " + e.getMessage());
            listener.onError("Error: " + e.getMessage());
            release();
        }
    }

    private void drawAndPost(SurfaceHolder holder, Bitmap bitmap) {
        try {
            Canvas canvas = holder.lockCanvas();
            try {
                PlayerLog.d(TAG, "Gonna draw into canvas. Canvas size: " + canvas.getWidth() + "x" + canvas.getHeight());
                canvas.drawBitmap(bitmap, 0, 0, null);
            } finally {
                // Unlocked even when drawing fails, so later draws can lock the surface again.
                holder.unlockCanvasAndPost(canvas);
            }
            // Events are reported only after the frame is posted; a failure while drawing reports
            // onError instead and releases the bitmap.
            listener.onPrepared();
            listener.onPlaying();
            PlayerLog.d(TAG, "Showing image");
        } catch (Exception e) {
            PlayerLog.e(TAG, "Error calling drawAndPost: " + e.getMessage());
            listener.onError("Error calling drawAndPost: " + e.getMessage());
            release();
        }
    }

    private void legacyShowImageOnCanvas(String url, PlaybackOptions options, SurfaceHolder holder) {
        try {
            PlayerLog.i(TAG, "[legacyShowImageOnCanvas] Starting playback. URL: " + url);

            Bitmap bitmap = decodeBitmap(url);
            Canvas canvas = holder.lockCanvas();
            int cw = canvas.getWidth();
            int ch = canvas.getHeight();
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();

            PlayerLog.d(TAG, "[legacyShowImageOnCanvas] Sizes: canvas " + cw + "x" + ch + "; bitmap " + bw + "x" + bh);

            // This is cover scaling: the larger ratio makes the bitmap fill the canvas on both
            // axes, centred, with the overflow cropped. Example: a 1920x1080 canvas and a
            // 1000x1000 bitmap give scale 1.92, a 1920x1920 image, dx 0 and dy -420, so 420 pixels
            // are cut from the top and from the bottom.
            float scale = Math.max((float) cw / bw, (float) ch / bh);
            float scaledWidth = scale * bw;
            float scaledHeight = scale * bh;
            float dx = (cw - scaledWidth) / 2;
            float dy = (ch - scaledHeight) / 2;

            PlayerLog.d(TAG, "[legacyShowImageOnCanvas] Scale: " + scale);

            canvas.drawBitmap(bitmap, null, new RectF(dx, dy, dx + scaledWidth, dy + scaledHeight), null);
            holder.unlockCanvasAndPost(canvas);
            listener.onPrepared();
            listener.onPlaying();

            PlayerLog.d(TAG, "[legacyShowImageOnCanvas] Showing image");
        } catch (Exception e) {
            PlayerLog.e(TAG, "[legacyShowImageOnCanvas] Error: " + e.getMessage());
            listener.onError("[legacyShowImageOnCanvas] Error: " + e.getMessage());
            release();
        }
    }

    private Bitmap decodeBitmap(final String url) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(Uri.parse(url).getPath()); // The file's path, decoded
        if (bitmap == null) throw new Exception("Failed to decode bitmap: " + url);
        // Kept so release can recycle it, even when drawing happens later from a callback.
        currentBitmap = bitmap;
        return bitmap;
    }

    /**
     * A still image has no timeline or audio, so these four calls have no effect.
     */
    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void seekTo(long positionMs) {}

    @Override
    public void setVolume(float volume) {}

    /**
     * Recycling frees the pixel memory immediately, so the bitmap must not be drawn after this: a
     * callback still waiting to draw it is removed.
     */
    @Override
    public void release() {
        // pendingHolder is set together with pendingCallback, so it is non-null here.
        if (pendingCallback != null) pendingHolder.removeCallback(pendingCallback);
        pendingCallback = null;
        if (currentBitmap != null) currentBitmap.recycle();
        currentBitmap = null;
        PlayerLog.d(TAG, "Released");
    }
}
