package tv.ralsatix.cordova.plugin.surfaceplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Plays a URL on a SurfaceView through one reused MediaPlayer. A local image shown while the
 * display is not in its natural orientation is played from a rotated copy instead.
 */
class MediaPlayerPlayback implements Playback {

    private static final String TAG = "MediaPlayerPlayback";
    private static final int DEFAULT_PLAYBACK_STARTED_TIMEOUT = 8000;
    private static final String ROTATED_IMAGE_PREFIX = "rotated-";
    /**
     * Timeouts and rotation results are posted here and run on the main thread.
     * removeCallbacksAndMessages(null) drops all of them at once, including rotation results not
     * yet delivered.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Rotations run one at a time, off the main thread. The daemon thread does not keep the
     * process alive.
     */
    private final ExecutorService rotationExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MediaPlayerPlayback-rotation");
        thread.setDaemon(true);
        return thread;
    });
    private MediaPlayer mediaPlayer;
    private int pendingStartAtMs;
    private String lastUrl;
    private Surface attachedSurface;
    /** False from setup until the player is prepared: a player still preparing is not replayed. */
    private boolean prepared;
    /** Counts play and release calls, so a rotation that ends after either is dropped. */
    private int playCount;

    private final Context context;
    private final PlaybackListener listener;

    MediaPlayerPlayback(Context context, PlaybackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // --- External API ---

    public void play(String url, PlaybackOptions options, SurfaceView surfaceView) {
        playCount++;
        SurfaceHolder holder = surfaceView.getHolder();
        Surface existingSurface = holder.getSurface();

        if (existingSurface != null && existingSurface.isValid()) {
            PlayerLog.d(TAG, "Using existing surface");
            startPlaybackOnSurface(url, options, existingSurface);
            return;
        }

        // Surface not ready → wait for it
        PlayerLog.d(TAG, "Creating new surface");
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder createdHolder) {
                // Unregisters at once, so a later recreation of the surface does not start this
                // URL again.
                createdHolder.removeCallback(this);
                startPlaybackOnSurface(url, options, createdHolder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {}

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {}
        });
    }

    private void startPlaybackOnSurface(String url, PlaybackOptions options, Surface surface) {
        PlayerLog.i(TAG, "Starting playback. URL: " + url);

        if (isLocalFile(url) && isImage(url)) {
            ensureRotatedImage(url, rotatedUrl -> runMediaPlayer(rotatedUrl, options, surface));
        } else {
            runMediaPlayer(url, options, surface);
        }
    }

    private void runMediaPlayer(String url, PlaybackOptions options, Surface surface) {
        // The same URL on the same Surface object reuses the prepared player and skips reset and
        // prepare.
        if (mediaPlayer != null && prepared && url.equals(lastUrl) && surface == attachedSurface) {
            PlayerLog.d(TAG, "Same url as of the last item. Skip setup step");
            replayCurrent(options);
            return;
        }

        // Kept for the prepared listener to apply. The int cast truncates offsets beyond about
        // 24.8 days.
        pendingStartAtMs = (int) options.startAtMs;
        final float volume = options.volume;
        try {
            if (mediaPlayer == null) {
                PlayerLog.d(TAG, "Building new MediaPlayer");
                mediaPlayer = new MediaPlayer();
                attachListeners(mediaPlayer);
            } else {
                PlayerLog.d(TAG, "Using existing MediaPlayer");
                // reset returns the player to idle so setDataSource is accepted again. The
                // listeners stay attached, so they are only attached on creation.
                mediaPlayer.reset();
            }
            mediaPlayer.setSurface(surface);
            mediaPlayer.setDataSource(url);
            mediaPlayer.setVolume(volume, volume);

            // Recorded only after setDataSource succeeds, so a failed setup is never taken as the
            // same item.
            lastUrl = url;
            attachedSurface = surface;
            prepared = false;

            // timeout handling
            handler.postDelayed(() -> {
                String error = "Timeout Error: Playback hasn't started after " + DEFAULT_PLAYBACK_STARTED_TIMEOUT;
                PlayerLog.e(TAG, error);
                listener.onError(error);
                release();
            }, DEFAULT_PLAYBACK_STARTED_TIMEOUT);

            // Returns at once. The prepared listener seeks and starts.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            PlayerLog.e(TAG, "Failed to start playback: " + e.getMessage());
            listener.onError("Failed to start playback: " + e.getMessage());
            release();
        }
    }

    private void replayCurrent(PlaybackOptions options) {
        try {
            mediaPlayer.setVolume(options.volume, options.volume);
            // A start of 0 or below does not seek, so playback continues from the player's current
            // position.
            if (options.startAtMs > 0) mediaPlayer.seekTo((int) options.startAtMs);
            mediaPlayer.start();

            // Emits the same prepared/playing pair as a fresh start, but synchronously.
            PlayerLog.d(TAG, "Prepared");
            listener.onPrepared();
            PlayerLog.d(TAG, "Playing");
            listener.onPlaying();
        } catch (Exception e) {
            PlayerLog.e(TAG, "Failed to restart playback: " + e.getMessage());
            listener.onError("Failed to restart playback: " + e.getMessage());
            release();
        }
    }

    private void attachListeners(MediaPlayer player) {
        player.setOnPreparedListener(mp -> {
            PlayerLog.d(TAG, "Prepared");
            prepared = true;
            listener.onPrepared();
            if (pendingStartAtMs > 0) {
                mp.seekTo(pendingStartAtMs);
            }
            mp.start();
            // Cancels the pending timeout. The null argument also clears anything else posted to
            // this handler.
            handler.removeCallbacksAndMessages(null);
            PlayerLog.d(TAG, "Playing");
            listener.onPlaying();
        });

        player.setOnCompletionListener(mp -> {
            PlayerLog.d(TAG, "Playback completed");
            listener.onEnded();
        });

        player.setOnErrorListener((mp, what, extra) -> {
            PlayerLog.e(TAG, "Playback error: " + what + " Extra: " + extra);
            listener.onError("Playback error: " + what + " Extra: " + extra);
            release();
            // True marks the error as handled, so MediaPlayer does not also call the completion
            // listener.
            return true;
        });
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            PlayerLog.d(TAG, "Paused");
            listener.onPaused();
        }
    }

    public void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            PlayerLog.d(TAG, "Resumed");
            listener.onResumed();
        }
    }

    public void seekTo(long positionMs) {
        // Before playback has started or moved, the seek is ignored and no onSought is sent.
        if (mediaPlayer != null && (mediaPlayer.isPlaying() || mediaPlayer.getCurrentPosition() > 0)) {
            mediaPlayer.seekTo((int) positionMs);
            PlayerLog.d(TAG, "Sought to " + positionMs);
            listener.onSought(positionMs);
        }
    }

    public void setVolume(float volume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
            PlayerLog.d(TAG, "Volume set to " + volume);
        }
    }

    /**
     * Can be called repeatedly. It clears all state, so the next play builds a new MediaPlayer.
     */
    public void release() {
        if (mediaPlayer != null) mediaPlayer.release();
        handler.removeCallbacksAndMessages(null);
        playCount++;
        mediaPlayer = null;
        pendingStartAtMs = 0;
        lastUrl = null;
        attachedSurface = null;

        PlayerLog.d(TAG, "Released");
    }

    // --- Helpers ---
    private boolean isLocalFile(String filename) {
        return filename != null && !filename.isEmpty() && filename.startsWith("file://");
    }

    private boolean isImage(String filename) {
        // The extension check ignores case but requires the URL to end with the extension, so a
        // trailing query string fails.
        return filename != null && !filename.isEmpty() && filename.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)$");
    }

    /**
     * Provides a rotated copy of a local image when the display is not in its natural orientation.
     * A previously rotated copy is reused if it already exists; otherwise the image is rotated
     * in the background. Below Android 9 (API 28) the original URL is passed on unchanged.
     * @param url A file URL to local image
     * @param callback Callback to invoke after image rotation is complete
     */
    private void ensureRotatedImage(String url, Consumer<String> callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            PlayerLog.i(TAG, "[ensureRotatedImage] Image rotation requires Android 9+ (API 28). Returning original.");
            callback.accept(url);
            return;
        }
        // no rotation needed when the display is in its natural orientation
        if (getDisplayRotation() == 0) {
            PlayerLog.d(TAG, "[ensureRotatedImage] Display orientation is LANDSCAPE. Skipping image rotation.");
            callback.accept(url);
            return;
        }

        // path to initial image file
        String filepath = Uri.parse(url).getPath();

        File fileFrom = new File(filepath);

        // The copy sits beside the original. For example, /sdcard/a.png gives
        // /sdcard/rotated-a.png.
        File fileTo = new File(fileFrom.getParent(), ROTATED_IMAGE_PREFIX + fileFrom.getName());

        // if the file exists, return an existing filepath of rotated image
        if (fileTo.exists()) {
            PlayerLog.d(TAG, "[ensureRotatedImage] Rotated file exists");
            callback.accept(Uri.fromFile(fileTo).toString());
            return;
        }

        // Here the callback is delivered via the main-thread handler. The earlier paths call it
        // synchronously on the caller's thread.
        int play = playCount;
        rotationExecutor.execute(() -> {
            try {
                String rotatedUrl = rotateImage(filepath);
                PlayerLog.d(TAG, "[ensureRotatedImage] Image rotated. New filepath: " + rotatedUrl);
                handler.post(() -> {
                    if (play == playCount) callback.accept(rotatedUrl);
                });
            } catch (Exception e) {
                PlayerLog.e(TAG, "[ensureRotatedImage] " + e.getMessage());
                handler.post(() -> {
                    if (play != playCount) return;
                    listener.onError("Error rotating image: " + e.getMessage());
                    release();
                });
            }
        });
    }

    private String rotateImage(String filepath) throws Exception {
        PlayerLog.d(TAG, "[rotateImage] Filepath of image that has to be rotated: " + filepath);

        Bitmap rotated = getRotatedBitmap(filepath);

        File fileFrom = new File(filepath);

        File fileTo = saveImage(fileFrom.getParent(), ROTATED_IMAGE_PREFIX + fileFrom.getName(), rotated);

        String filepathTo = Uri.fromFile(fileTo).toString();

        PlayerLog.d(TAG, "[rotateImage] Rotated file url: " + filepathTo);

        return filepathTo;
    }

    /**
     * Reads the image from the filepath provided and returned its rotated <code>Bitmap</code>.
     * @param filepath File path of the image we want to get a <code>Bitmap</code> of
     * @return The rotated <code>Bitmap</code> of the image
     * @throws IOException If an error occurred while reading the image file data
     */
    private Bitmap getRotatedBitmap(String filepath) throws IOException {
        File image = new File(filepath);
        // Forces a software bitmap, so its pixels can be read back for rotating and compressing.
        Bitmap bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(image), (decoder, info, source) -> decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE));

        Matrix matrix = new Matrix();
        matrix.postRotate(getDisplayRotation()); // rotate by the display's rotation

        // Filtering smooths the result. At 90 or 270 degrees width and height swap, so 1920x1080
        // becomes 1080x1920.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Saves the <code>Bitmap</code> image data at the provided destination.
     * @param directory The directory where to save the image
     * @param filename The name of the new file
     * @param bitmap The <code>Bitmap</code> of the image that has to be saved to a file
     * @return The <code>File</code> object of saved image
     * @throws IOException If an error occurred while saving the image file
     */
    private File saveImage(String directory, String filename, Bitmap bitmap) throws IOException {
        File dir = new File(directory);
        if (!dir.exists() || !dir.isDirectory()) throw new IOException("[saveImage]: Directory doesn't exist " + directory);

        // The extension is taken from the last dot and lowercased: "rotated-a.PNG" gives "png",
        // and no dot gives "".
        int periodIndex = filename.lastIndexOf('.');
        String fileExt = periodIndex >= 0 ? filename.substring(periodIndex + 1).toLowerCase() : "";
        PlayerLog.d(TAG, "[saveImage] fileExt: " + fileExt);
        Bitmap.CompressFormat compressFormat;

        switch (fileExt) {
            case "png" -> compressFormat = Bitmap.CompressFormat.PNG;
            // Lossless WebP is chosen from API 30. Below that, lossy WebP at quality 100 is used.
            case "webp", "webpl", "webp-lossless" -> compressFormat = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP;
            // jpg, gif, bmp and unknown extensions are all written as JPEG under the original
            // name.
            default -> compressFormat = Bitmap.CompressFormat.JPEG;
        }

        File image = new File(dir, filename);
        FileOutputStream fos = new FileOutputStream(image);
        boolean written = bitmap.compress(compressFormat, 100, fos);
        fos.close();
        // A partial file would be taken as the rotated copy next time.
        if (!written) {
            image.delete();
            throw new IOException("[saveImage]: Failed to write " + image);
        }

        return image;
    }

    /**
     * Queries the current <code>Display</code> orientation and returns it in degrees.
     * @return 0, 90, 180 or 270 degrees representing the display orientation
     */
    private int getDisplayRotation() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        // Maps the Surface.ROTATION_* constants to degrees. Any other value counts as 0.
        int degrees = switch (rotation) {
            case Surface.ROTATION_90 -> 90;
            case Surface.ROTATION_180 -> 180;
            case Surface.ROTATION_270 -> 270;
            default -> 0;
        };
        PlayerLog.d(TAG, "[getDisplayRotation] Display rotation: " + degrees);

        return degrees;
    }
}
