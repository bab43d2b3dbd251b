/*
 * Writes messages to Android's Log under the tag "SurfacePlayer/" plus the module name, or the
 * bare prefix when the module is null or empty; one shared static level filters debug and info
 * messages, while error messages are always written.
 */
package tv.ralsatix.cordova.plugin.surfaceplayer;

import android.util.Log;

/**
 * PlayerLog: logger that prefixes tags with "SurfacePlayer" and filters messages by level.
 * Example tag: SurfacePlayer/MediaPlayerPlayback
 */
final class PlayerLog {

    public enum Level {
        ERROR,
        INFO,
        DEBUG
    }

    private static final String PREFIX = "SurfacePlayer";
    private static Level level = Level.DEBUG;

    public static void setLevel(Level newLevel) {
        level = newLevel;
    }

    public static void d(String module, String msg) {
        // The enum order is ERROR, INFO, DEBUG, so debug messages pass only at DEBUG, and info
        // messages pass at INFO or DEBUG.
        if (level.compareTo(Level.DEBUG) >= 0) {
            Log.d(makeTag(module), msg);
        }
    }

    public static void i(String module, String msg) {
        if (level.compareTo(Level.INFO) >= 0) {
            Log.i(makeTag(module), msg);
        }
    }

    public static void e(String module, String msg) {
        Log.e(makeTag(module), msg);
    }

    public static void e(String module, String msg, Throwable t) {
        Log.e(makeTag(module), msg, t);
    }

    private static String makeTag(String module) {
        return (module == null || module.isEmpty())
                ? PREFIX
                : PREFIX + "/" + module;
    }
}
