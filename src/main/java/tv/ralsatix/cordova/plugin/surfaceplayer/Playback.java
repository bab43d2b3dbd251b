package tv.ralsatix.cordova.plugin.surfaceplayer;

import android.view.SurfaceView;

/**
 * A playback backend that reports state through PlaybackListener. In MediaPlayerPlayback, calls
 * before play do nothing, and play may follow release.
 */
interface Playback {
    /**
     * Starts playback of the given URL on the provided surface view.
     * @param url The URL to play
     * @param options Playback options including start time (ms) and volume
     * @param surfaceView The surface view to render playback output on
     */
    void play(String url, PlaybackOptions options, SurfaceView surfaceView);

    /**
     * Pauses the current playback.
     */
    void pause();

    /**
     * Resumes the current playback if it was paused.
     */
    void resume();

    /**
     * Seeks to a specific playback position in milliseconds.
     * @param positionMs The position (ms) to seek to.
     */
    void seekTo(long positionMs);

    /**
     * Sets the output volume of the playback.
     * @param volume The volume level, typically between 0.0f and 1.0f.
     */
    void setVolume(float volume);

    /**
     * Ends playback and releases any resources.
     */
    void release();
}
