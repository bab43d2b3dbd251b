/*
 * Forwards playback events to JavaScript callbacks and keeps at most one CallbackContext per event
 * name. setEventCallback stores a callback and holds it open. Each listener method then sends that
 * callback an OK result. clearEventsCallbacks drops all of them, so later events go nowhere. Only
 * onError carries text, which is also logged; the other events send an empty string, and onSought
 * does not pass on the position.
 */
package tv.ralsatix.cordova.plugin.surfaceplayer;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;

class EventEmitters implements PlaybackListener {

    private static final String TAG = "";

    private CallbackContext onClosedCallback;
    private CallbackContext onEndedCallback;
    private CallbackContext onErrorCallback;
    private CallbackContext onPausedCallback;
    private CallbackContext onPlayingCallback;
    private CallbackContext onPreparedCallback;
    private CallbackContext onResumedCallback;
    private CallbackContext onSoughtCallback;

    @Override
    public void onPrepared() {
        handleEventCallback(onPreparedCallback);
    }

    @Override
    public void onPlaying() {
        handleEventCallback(onPlayingCallback);
    }

    @Override
    public void onPaused() {
        handleEventCallback(onPausedCallback);
    }

    @Override
    public void onResumed() {
        handleEventCallback(onResumedCallback);
    }

    @Override
    public void onSought(long position) {
        handleEventCallback(onSoughtCallback);
    }

    @Override
    public void onEnded() {
        handleEventCallback(onEndedCallback);
    }

    @Override
    public void onError(String errorMessage) {
        PlayerLog.e(TAG, errorMessage);
        handleEventCallback(onErrorCallback, errorMessage);
    }

    public void onClosed() {
        handleEventCallback(onClosedCallback);
    }

    /**
     * The message is taken from the first extra argument only, and an event with no registered
     * callback is dropped. Each result is OK with keepCallback set, so the same JavaScript
     * callback keeps receiving later events.
     */
    private void handleEventCallback(CallbackContext callbackContext, String... data) {
        String message = data.length > 0 ? data[0] : "";
        if (callbackContext == null) return;
        PluginResult result = new PluginResult(PluginResult.Status.OK, message);
        result.setKeepCallback(true);
        callbackContext.sendPluginResult(result);
    }

    /**
     * Registering again replaces the stored callback for that event, and an unrecognised name
     * stores nothing but is still acknowledged. The NO_RESULT reply with keepCallback holds the
     * callback open without invoking it. The reply is sent in every case, so callbackContext must
     * be non-null.
     */
    public void setEventCallback(String eventName, CallbackContext callbackContext) {
        switch (eventName) {
            case "onClosed": onClosedCallback = callbackContext; break;
            case "onEnded": onEndedCallback = callbackContext; break;
            case "onError": onErrorCallback = callbackContext; break;
            case "onPaused": onPausedCallback = callbackContext; break;
            case "onPlaying": onPlayingCallback = callbackContext; break;
            case "onPrepared": onPreparedCallback = callbackContext; break;
            case "onResumed": onResumedCallback = callbackContext; break;
            case "onSought": onSoughtCallback = callbackContext; break;
        }
        PluginResult result = new PluginResult(PluginResult.Status.NO_RESULT);
        result.setKeepCallback(true);
        callbackContext.sendPluginResult(result);
    }

    public void clearEventsCallbacks() {
        onClosedCallback = null;
        onEndedCallback = null;
        onErrorCallback = null;
        onPausedCallback = null;
        onPlayingCallback = null;
        onPreparedCallback = null;
        onResumedCallback = null;
        onSoughtCallback = null;
    }
}
