package tv.ralsatix.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaBridge;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The program as a page sees it: MainActivity built under Robolectric, and calls sent through its
 * Cordova bridge as cordova.exec does (gap_init, then jsExec and jsRetrieveJsMessages).
 * A result reads as the bridge encodes it: "S01 UdpPlugin1 s..." (success or failure, keep-callback
 * flag, status, callback id, payload).
 */
public class Host {
    public final MainActivity activity;
    private final CordovaBridge bridge;
    private final int secret;
    private int calls;

    public Host() throws Exception {
        SharpNecDevice.wire();
        ShimetaDevice.wire();
        FenvinorDevice.wire();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CordovaWebView appView = (CordovaWebView) field(CordovaActivity.class, "appView", activity);
        bridge = (CordovaBridge) field(SystemWebViewEngine.class, "bridge", appView.getEngine());
        String launchUrl = (String) field(CordovaActivity.class, "launchUrl", activity);
        secret = Integer.parseInt(bridge.promptOnJsPrompt(launchUrl, "", "gap_init:0"));
    }

    private static Object field(Class<?> type, String name, Object owner) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Sends one call and returns what comes back until its last result, within timeoutMs.
     */
    public List<String> call(String service, String action, String argsJson, long timeoutMs) throws Exception {
        String id = service + ++calls;
        List<String> out = new ArrayList<>();
        parse(bridge.jsExec(secret, service, action, id, argsJson), out);
        long end = System.currentTimeMillis() + timeoutMs;
        while (!finished(out, id) && System.currentTimeMillis() < end) {
            out.addAll(step());
        }
        return out;
    }

    /** Lets ms of the program's time pass and returns the results that came back meanwhile. */
    public List<String> waitFor(long ms) throws Exception {
        List<String> out = new ArrayList<>();
        for (long waited = 0; waited < ms; waited += 10) {
            out.addAll(step());
        }
        return out;
    }

    /** 10 ms of waiting, with the program's clock following it. */
    private List<String> step() throws Exception {
        Thread.sleep(10);
        ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        return poll();
    }

    public List<String> call(String service, String action, String argsJson) throws Exception {
        return call(service, action, argsJson, 3000);
    }

    /** The one result of a call, without its callback id: e.g. "S01 n47" or "F09 sInvalid action". */
    public String result(String service, String action, String argsJson) throws Exception {
        List<String> results = call(service, action, argsJson);
        if (results.size() != 1) {
            throw new AssertionError("One result expected: " + results);
        }
        String[] words = results.get(0).split(" ", 3);
        return words[0] + " " + words[2];
    }

    /** Runs what is due on the main looper and returns the results that have come back since. */
    public List<String> poll() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        parse(bridge.jsRetrieveJsMessages(secret, false), out);
        return out;
    }

    private static boolean finished(List<String> results, String id) {
        for (String r : results) {
            if (r.charAt(1) == '0' && r.split(" ")[1].equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Splits the bridge's encoding: each message is its length, a space, then the message. */
    private static void parse(String encoded, List<String> out) {
        int pos = 0;
        while (encoded != null && pos < encoded.length()) {
            int space = encoded.indexOf(' ', pos);
            int end = space + 1 + Integer.parseInt(encoded.substring(pos, space));
            out.add(encoded.substring(space + 1, end));
            pos = end;
        }
    }
}
