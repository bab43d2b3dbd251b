/*
 * Holds a playback start offset in milliseconds and a volume, built directly or read from a JSON
 * object; a null object or a missing key falls back to a start of 0 and a volume of 1.0.
 */
package tv.ralsatix.cordova.plugin.surfaceplayer;

import org.json.JSONObject;

class PlaybackOptions {
    static final float DEFAULT_VOLUME = 1.0f;
    static final long DEFAULT_START_AT_MS = 0;

    final long startAtMs;
    final float volume;

    PlaybackOptions(long startAtMs, float volume) {
        this.startAtMs = startAtMs;
        this.volume = volume;
    }

    static PlaybackOptions from(JSONObject obj) {
        if (obj == null) return new PlaybackOptions(DEFAULT_START_AT_MS, DEFAULT_VOLUME);
        long startAtMs = obj.optLong("startAtMs", DEFAULT_START_AT_MS);
        float vol = (float) obj.optDouble("volume", DEFAULT_VOLUME);
        return new PlaybackOptions(startAtMs, vol);
    }
}
