/*
 * Callbacks a playback invokes to report each state change, a seek position in milliseconds, or an
 * error message.
 */
package tv.ralsatix.cordova.plugin.surfaceplayer;

interface PlaybackListener {
    void onPrepared();
    void onPlaying();
    void onPaused();
    void onResumed();
    void onSought(long positionMs);
    void onEnded();
    void onError(String message);
}
