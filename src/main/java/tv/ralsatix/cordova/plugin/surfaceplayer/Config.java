/*
 * Holds the player settings chosen at startup: the video backend, the image backend, whether
 * images use the legacy viewer, and whether the surface is destroyed on each play. from builds
 * these settings from a JSON object and fills absent keys, or a null object, with the DEFAULT_
 * constants. toJson writes the same four keys back. Each enum carries the string it is read from
 * and written as, so toJson output read by from gives equal values. The fields are final, so
 * changing a setting needs a new instance.
 */
package tv.ralsatix.cordova.plugin.surfaceplayer;

import org.json.JSONException;
import org.json.JSONObject;

class Config {

    private static final String TAG = "";

    static final VideoPlayer DEFAULT_VIDEO_PLAYER = VideoPlayer.EXO_PLAYER;
    static final ImagePlayer DEFAULT_IMAGE_PLAYER = ImagePlayer.IMAGE_VIEWER;
    static final boolean DEFAULT_USE_LEGACY_IMAGE_VIEWER = false;
    static final boolean DEFAULT_DESTROY_SURFACE_EACH_PLAY = false;

    final VideoPlayer videoPlayer;
    final ImagePlayer imagePlayer;
    final boolean useLegacyImageViewer;
    final boolean destroySurfaceEachPlay;

    Config(VideoPlayer videoPlayer,
            ImagePlayer imagePlayer,
            boolean useLegacyImageViewer,
            boolean destroySurfaceEachPlay) {
        this.videoPlayer = videoPlayer;
        this.imagePlayer = imagePlayer;
        this.useLegacyImageViewer = useLegacyImageViewer;
        this.destroySurfaceEachPlay = destroySurfaceEachPlay;
    }

    /**
     * Each key is read on its own, so an absent key takes its default while a present one must be
     * valid. Besides the declared JSONException, an unrecognised player string throws the
     * unchecked IllegalArgumentException from the parse helpers, and a caller catching only
     * JSONException won't handle it.
     */
    static Config from(JSONObject json) throws JSONException {

        if (json == null) return new Config(
                DEFAULT_VIDEO_PLAYER,
                DEFAULT_IMAGE_PLAYER,
                DEFAULT_USE_LEGACY_IMAGE_VIEWER,
                DEFAULT_DESTROY_SURFACE_EACH_PLAY
        );

        VideoPlayer videoPlayer;
        if (json.has("videoPlayer")) {
            videoPlayer = parseVideoPlayer(json.getString("videoPlayer"));
        } else {
            videoPlayer = DEFAULT_VIDEO_PLAYER;
        }

        ImagePlayer imagePlayer;
        if (json.has("imagePlayer")) {
            imagePlayer = parseImagePlayer(json.getString("imagePlayer"));
        } else {
            imagePlayer = DEFAULT_IMAGE_PLAYER;
        }

        // optBoolean returns the default when the key is missing or its value can't be read as a
        // boolean, so a bad flag falls back silently, unlike a bad player name.
        boolean useLegacyImageViewer = json.optBoolean("useLegacyImageViewer", DEFAULT_USE_LEGACY_IMAGE_VIEWER);
        boolean destroySurfaceEachPlay = json.optBoolean("destroySurfaceEachPlay", DEFAULT_DESTROY_SURFACE_EACH_PLAY);

        return new Config(videoPlayer, imagePlayer, useLegacyImageViewer, destroySurfaceEachPlay);
    }

    /**
     * Accepts exactly the enum's jsonValue strings and is case-sensitive, so "ExoPlayer" is
     * rejected.
     */
    private static VideoPlayer parseVideoPlayer(String videoPlayer) {
        switch (videoPlayer) {
            case "exoPlayer": return VideoPlayer.EXO_PLAYER;
            case "mediaPlayer": return VideoPlayer.MEDIA_PLAYER;
            default: throw new IllegalArgumentException("Unknown videoPlayer: " + videoPlayer);
        }
    }

    private static ImagePlayer parseImagePlayer(String imagePlayer) {
        switch (imagePlayer) {
            case "imageViewer": return ImagePlayer.IMAGE_VIEWER;
            case "mediaPlayer": return ImagePlayer.MEDIA_PLAYER;
            default: throw new IllegalArgumentException("Unknown imagePlayer: " + imagePlayer);
        }
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("videoPlayer", videoPlayer.jsonValue);
            json.put("imagePlayer", imagePlayer.jsonValue);
            json.put("useLegacyImageViewer", useLegacyImageViewer);
            json.put("destroySurfaceEachPlay", destroySurfaceEachPlay);
        } catch (JSONException e) {
            PlayerLog.e(TAG, "Cannot convert config to JSON", e);
        }
        return json;
    }

    enum VideoPlayer {
        EXO_PLAYER("exoPlayer"),
        MEDIA_PLAYER("mediaPlayer");

        final String jsonValue;

        VideoPlayer(String jsonValue) {
            this.jsonValue = jsonValue;
        }
    }

    enum ImagePlayer {
        IMAGE_VIEWER("imageViewer"),
        MEDIA_PLAYER("mediaPlayer");

        final String jsonValue;

        ImagePlayer(String jsonValue) {
            this.jsonValue = jsonValue;
        }
    }
}
