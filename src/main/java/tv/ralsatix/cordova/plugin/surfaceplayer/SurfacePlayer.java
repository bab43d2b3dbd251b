/*
 * Runs a Cordova plugin that sends JavaScript actions to up to three playback backends, which draw
 * on a full-size SurfaceView added to the WebView's parent layout. configure builds only the
 * backends named by a parsed Config. play chooses the image or video backend by file extension,
 * releases the previous backend when it differs, rebuilds the surface when needed and hands that
 * backend the URL. Apart from setEventCallback, every action queues its work with runOnUiThread.
 * Errors, close notices and backend events all flow through one shared EventEmitters instance.
 */
package tv.ralsatix.cordova.plugin.surfaceplayer;

import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Plays videos and images in a SurfaceView added to the WebView's parent.
public class SurfacePlayer extends CordovaPlugin {
    private static final String TAG = "";
    /**
     * One emitter is handed to every backend and also used here, so all events reach the callbacks
     * registered through setEventCallback.
     */
    private final EventEmitters events = new EventEmitters();
    private Config config;
    private SurfaceView surfaceView;
    private ExoPlayback exoPlayback;
    private MediaPlayerPlayback mediaPlayerPlayback;
    private ImagePlayback imagePlayback;
    /**
     * Backend used by the latest play call. It is compared with the next choice to decide whether
     * to release it and rebuild the surface, and is reset to null whenever the backends are
     * released.
     */
    private Playback lastPlayback;

    /**
     * Only the lower-cased suffix is checked, so "photo.PNG" counts as an image but
     * "photo.png?x=1" goes to the video backend. Null or empty gives false.
     */
    private static boolean isImage(String url) {
        return url != null && !url.isEmpty() && url.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)$");
    }

    /**
     * Arguments are parsed on the calling thread, so a malformed argument throws JSONException
     * before anything is queued. Returning false for an unknown action lets Cordova report it as
     * invalid.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("configure")) {
            // A missing or non-object first argument gives null, the same value startPlayback
            // passes to Config.from to get defaults.
            JSONObject config = args.optJSONObject(0);
            cordova.getActivity().runOnUiThread(() -> applyConfig(config, callbackContext));
            return true;
        }
        if (action.equals("getConfig")) {
            cordova.getActivity().runOnUiThread(() -> getConfig(callbackContext));
            return true;
        }
        if (action.equals("play")) {
            String url = args.getString(0);
            // The options argument is optional; when it is absent, PlaybackOptions.from receives
            // null.
            PlaybackOptions playbackOptions = PlaybackOptions.from(args.optJSONObject(1));
            cordova.getActivity().runOnUiThread(() -> startPlayback(url, playbackOptions, callbackContext));
            return true;
        }
        if (action.equals("pause")) {
            cordova.getActivity().runOnUiThread(() -> pausePlayback(callbackContext));
            return true;
        }
        if (action.equals("resume")) {
            cordova.getActivity().runOnUiThread(() -> resumePlayback(callbackContext));
            return true;
        }
        if (action.equals("seekTo")) {
            long positionMs = args.getLong(0);
            cordova.getActivity().runOnUiThread(() -> seekTo(positionMs, callbackContext));
            return true;
        }
        if (action.equals("setVolume")) {
            float volume = (float) args.getDouble(0);
            cordova.getActivity().runOnUiThread(() -> {
                if (mediaPlayerPlayback != null) mediaPlayerPlayback.setVolume(volume);
                if (exoPlayback != null) exoPlayback.setVolume(volume);
                if (imagePlayback != null) imagePlayback.setVolume(volume);
            });
            // The reply is sent here without waiting for the queued volume change to run.
            callbackContext.success("ok");
            return true;
        }
        if (action.equals("stop")) {
            cordova.getActivity().runOnUiThread(this::cleanup);
            callbackContext.success("ok");
            return true;
        }
        if (action.equals("setEventCallback")) {
            String eventName = args.getString(0);
            // The context is not answered here; it is handed to EventEmitters under eventName.
            events.setEventCallback(eventName, callbackContext);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        PlayerLog.d(TAG, "OnDestroy");
        cleanup();
        super.onDestroy();
    }

    /**
     * Parses before touching anything, so a config that fails to parse leaves the current backends
     * and config in place and returns null after an error event. On success it releases
     * everything, then builds only the backends the config names. Example: video EXO_PLAYER with
     * image MEDIA_PLAYER builds exoPlayback and mediaPlayerPlayback and leaves imagePlayback null.
     */
    private Config applyConfig(JSONObject config) {
        Config parsedConfig;
        try {
            parsedConfig = Config.from(config);
        } catch (Exception error) {
            events.onError(error.getMessage());
            return null;
        }
        releaseBackends();

        // Nulling after release stops backends the new config does not name from being reached by
        // the pause, resume, seek and volume loops.
        exoPlayback = null;
        mediaPlayerPlayback = null;
        imagePlayback = null;
        AppCompatActivity activity = cordova.getActivity();

        if (parsedConfig.videoPlayer == Config.VideoPlayer.EXO_PLAYER) {
            PlayerLog.d(TAG, "EXO_PLAYER initialized!");
            exoPlayback = new ExoPlayback(activity, events);
        }
        if (parsedConfig.imagePlayer == Config.ImagePlayer.IMAGE_VIEWER) {
            PlayerLog.d(TAG, "IMAGE_VIEWER initialized!");
            imagePlayback = new ImagePlayback(events, parsedConfig.useLegacyImageViewer);
        }

        // Initialize MediaPlayer if either video or image playback uses it
        if (parsedConfig.videoPlayer == Config.VideoPlayer.MEDIA_PLAYER || parsedConfig.imagePlayer == Config.ImagePlayer.MEDIA_PLAYER) {
            PlayerLog.d(TAG, "MEDIA_PLAYER initialized!");
            mediaPlayerPlayback = new MediaPlayerPlayback(activity, events);
        }

        // config is stored only after the matching backends have been built.
        this.config = parsedConfig;

        PlayerLog.i(TAG, "Config set: " + this.config.toJson());

        return this.config;
    }

    private void applyConfig(JSONObject config, CallbackContext callbackContext) {
        Config parsed = applyConfig(config);
        if (parsed == null) {
            callbackContext.error("Failed to configure plugin");
        } else {
            callbackContext.success("ok");
        }
    }

    /**
     * Sends no payload until a configure call has succeeded.
     */
    private void getConfig(CallbackContext callbackContext) {
        if (config == null) {
            callbackContext.success();
        } else {
            callbackContext.success(config.toJson());
        }
    }

    // Get the correct video backend based on the configured video player type
    private Playback videoBackend() {
        // Any value other than EXO_PLAYER selects mediaPlayerPlayback. config must already be set.
        return config.videoPlayer == Config.VideoPlayer.EXO_PLAYER ? exoPlayback : mediaPlayerPlayback;
    }

    // Get the correct image backend based on the configured image player type
    private Playback imageBackend() {
        // Any value other than IMAGE_VIEWER selects mediaPlayerPlayback, which can then serve both
        // images and video.
        return config.imagePlayer == Config.ImagePlayer.IMAGE_VIEWER ? imagePlayback : mediaPlayerPlayback;
    }

    /**
     * Reuses an existing surface. Otherwise it appends a new view as the last child of the
     * WebView's parent, so it draws above earlier siblings. The parent must be a ViewGroup.
     */
    private void setupSurfaceView() {
        if (surfaceView != null) {
            return;
        }
        surfaceView = new SurfaceView(cordova.getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        ViewGroup parent = (ViewGroup) webView.getView().getParent();
        parent.addView(surfaceView, params);
    }

    private void startPlayback(String url, PlaybackOptions options, CallbackContext callbackContext) {
        // Apply default config
        if (config == null) {
            // Gets a default configuration by passing null to Config.from when configure was never
            // called.
            applyConfig(null);
        }
        PlayerLog.d(TAG, "START PLAYBACK. ExoPlayback: " + exoPlayback + " MediaPlayerPlayback: " + mediaPlayerPlayback + " ImagePlayback: " + imagePlayback);

        Playback playback = isImage(url) ? imageBackend() : videoBackend();

        // Only a backend being replaced is released; playing again on the same backend reuses it.
        if (lastPlayback != null && lastPlayback != playback) {
            lastPlayback.release();
        }

        // True when moving into or out of imagePlayback. Example: an image followed by a video on
        // exoPlayback gives true, while two videos on exoPlayback give false.
        boolean backendChanged = (playback == imagePlayback && lastPlayback != imagePlayback) ||
                (playback != imagePlayback && lastPlayback == imagePlayback);

        // destroySurfaceEachPlay forces a fresh SurfaceView for every play. Otherwise the surface
        // is rebuilt only on an image/video backend switch.
        if (config.destroySurfaceEachPlay || backendChanged) {
            destroySurface();
        }

        setupSurfaceView();
        try {
            // Set before play, so a backend that throws is still released by the next switch or by
            // releaseBackends.
            lastPlayback = playback;
            playback.play(url, options, surfaceView);
            callbackContext.success("ok");
        } catch (Exception e) {
            events.onError("Failed to start playback: " + e.getMessage());
            callbackContext.error("Failed to start playback: " + e.getMessage());
        }
    }

    /**
     * Pauses every built backend, not just lastPlayback. With none built it still reports success,
     * with the text "No active playback".
     */
    private void pausePlayback(CallbackContext callbackContext) {
        if (mediaPlayerPlayback == null && exoPlayback == null && imagePlayback == null) {
            PlayerLog.i(TAG, "Calling pausePlayback: No active playback");
            callbackContext.success("No active playback");
            return;
        }
        if (mediaPlayerPlayback != null) {
            mediaPlayerPlayback.pause();
        }
        if (exoPlayback != null) {
            exoPlayback.pause();
        }
        if (imagePlayback != null) {
            imagePlayback.pause();
        }
        callbackContext.success("ok");
    }

    /**
     * Mirrors pausePlayback: resumes every built backend, or succeeds with "No active playback"
     * when there are none.
     */
    private void resumePlayback(CallbackContext callbackContext) {
        if (mediaPlayerPlayback == null && exoPlayback == null && imagePlayback == null) {
            PlayerLog.i(TAG, "Calling resumePlayback: No active playback");
            callbackContext.success("No active playback");
            return;
        }
        if (mediaPlayerPlayback != null) {
            mediaPlayerPlayback.resume();
        }
        if (exoPlayback != null) {
            exoPlayback.resume();
        }
        if (imagePlayback != null) {
            imagePlayback.resume();
        }
        callbackContext.success("ok");
    }

    /**
     * positionMs goes unchanged to each built backend; any bounds checks happen inside the
     * backends.
     */
    private void seekTo(long positionMs, CallbackContext callbackContext) {
        if (mediaPlayerPlayback == null && exoPlayback == null && imagePlayback == null) {
            PlayerLog.i(TAG, "Calling seekTo: No active playback");
            callbackContext.success("No active playback");
            return;
        }
        if (mediaPlayerPlayback != null) {
            mediaPlayerPlayback.seekTo(positionMs);
        }
        if (exoPlayback != null) {
            exoPlayback.seekTo(positionMs);
        }
        if (imagePlayback != null) {
            imagePlayback.seekTo(positionMs);
        }
        callbackContext.success("ok");
    }

    /**
     * Releases the backends and surface, emits the closed event, then drops the registered
     * callbacks. Unlike applyConfig, it keeps the backend references and config.
     */
    private void cleanup() {
        PlayerLog.d(TAG, "Performing cleanup");
        releaseBackends();

        events.onClosed();
        events.clearEventsCallbacks();
    }

    /**
     * Releases each built backend, removes the surface and forgets lastPlayback. The backend
     * fields stay set, so a caller that rebuilds must null them, as applyConfig does.
     */
    private void releaseBackends() {
        PlayerLog.d(TAG, "Releasing backends");

        if (mediaPlayerPlayback != null) {
            mediaPlayerPlayback.release();
        }
        if (exoPlayback != null) {
            exoPlayback.release();
        }
        if (imagePlayback != null) {
            imagePlayback.release();
        }

        destroySurface();
        lastPlayback = null;
    }

    /**
     * Does nothing when no surface exists. Nulling the field makes the next setupSurfaceView
     * create a new view.
     */
    private void destroySurface() {
        if (surfaceView != null) {
            PlayerLog.d(TAG, "Destroying surface");
            ViewGroup parent = (ViewGroup) webView.getView().getParent();
            parent.removeView(surfaceView);
            surfaceView = null;
        }
    }
}
