/*
 * Drives the SurfacePlayer plugin through a Host the way a page would. Each call returns result
 * strings, and events the player posts later are collected by polling the host, sometimes while
 * the clock is made to run. Results are turned into event names by matching the callback ids
 * registered in setUp against the EVENTS order. The tests cover configuration and its errors,
 * drawing a still image on a SurfaceView found beside the WebView, and playback through both video
 * players, using a generated WAV or Robolectric MediaPlayer media info. Each test starts from a
 * fresh host, so callback ids begin again at one.
 */
package tv.ralsatix.cordova.plugin.surfaceplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import tv.ralsatix.player.DisplaySurface;
import tv.ralsatix.player.Host;

/** SurfacePlayer: configure, play on the SurfaceView over the WebView, the controls and the events. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DisplaySurface.class)
public class SurfacePlayerTest {
    /**
     * The order matters: the i-th name is the event registered with callback id
     * SurfacePlayer(i+1), and events() maps ids back to names by this index.
     */
    private static final String[] EVENTS =
            {"onPrepared", "onPlaying", "onPaused", "onResumed", "onSought", "onEnded", "onError", "onClosed"};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;

    /** A fresh host with every event registered: callback ids SurfacePlayer1..8 in EVENTS order. */
    @Before
    public void setUp() throws Exception {
        host = new Host();
        for (String event : EVENTS) {
            // Registration gives no immediate result, and the eight calls use up callback ids 1 to
            // 8, so the first call in a test gets SurfacePlayer9.
            assertEquals(List.of(), host.call("SurfacePlayer", "setEventCallback", "[\"" + event + "\"]", 0));
        }
    }

    private List<String> call(String action, String args) throws Exception {
        return host.call("SurfacePlayer", action, args);
    }

    /** The keep-callback results among results, as event names (with the message, if any). */
    private static List<String> events(List<String> results) {
        List<String> out = new ArrayList<>();
        for (String result : results) {
            // A result holds a status, a callback id, then a type letter joined to the message, as
            // in "S11 SurfacePlayer7 sSource error". The limit of 3 keeps any spaces inside the
            // message.
            String[] parts = result.split(" ", 3);
            // Only S11 results are events. One-off results such as S01 or F09 are skipped.
            if (parts[0].equals("S11")) {
                String message = parts[2].substring(1);
                // substring(13) drops "SurfacePlayer", so id 7 gives EVENTS[6], onError, and the
                // example becomes "onError Source error". An empty message gives just the event
                // name.
                out.add(EVENTS[Integer.parseInt(parts[1].substring(13)) - 1] + (message.isEmpty() ? "" : " " + message));
            }
        }
        return out;
    }

    /** Lets time pass (10 ms steps of the clock, the player threads running) until event comes. */
    private List<String> until(String event) throws Exception {
        List<String> out = new ArrayList<>();
        // There are at most 1500 steps, which is up to 15 seconds of clock time. The loop stops
        // once the wanted event arrives and returns everything seen on the way, so tests can check
        // what came before it.
        for (int i = 0; i < 1500 && !out.contains(event); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            // The short real sleep gives the player's background threads a chance to run between
            // clock steps.
            Thread.sleep(2);
            out.addAll(events(host.poll()));
        }
        return out;
    }

    private File png(String name, int width, int height) throws Exception {
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // This is a blank bitmap of the given size. Tests compare the surface frame against
            // these dimensions.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A WAV of ms milliseconds of silence: 8 kHz, mono, 16 bit. */
    private File wav(int ms) throws Exception {
        // 8000 samples a second at 2 bytes each is 16000 bytes a second, or 16 per millisecond, so
        // 300 ms gives 4800 data bytes.
        int size = 16 * ms;
        // The buffer starts zeroed, so the samples after the 44-byte header are silence.
        ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own field: 36 header bytes plus the data. The
        // 16-byte fmt chunk holds PCM format 1, one channel, 8000 Hz, a byte rate of 16000, a
        // block align of 2 and 16 bits per sample.
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        // Because the name is fixed, wav can run only once per test: TemporaryFolder.newFile
        // refuses a name that already exists.
        File file = tmp.newFile("clip.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    private SurfaceView surfaceView() {
        // The view with id 100 is the WebView. The player's SurfaceView is looked for among its
        // siblings, and null means none is attached.
        ViewGroup parent = (ViewGroup) host.activity.findViewById(100).getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof SurfaceView) {
                return (SurfaceView) child;
            }
        }
        return null;
    }

    @Test
    public void configureSetsThePlayersAndGetConfigReturnsThem() throws Exception {
        // Before any configure, getConfig answers OK rather than a configuration. Ids 9, 10 and 11
        // follow the eight event callbacks.
        assertEquals("S01 SurfacePlayer9 sOK", call("getConfig", "[]").get(0));
        assertEquals("S01 SurfacePlayer10 sok", call("configure", "[]").get(0));
        // An empty configure sets these defaults.
        assertEquals("S01 SurfacePlayer11 {\"videoPlayer\":\"exoPlayer\",\"imagePlayer\":\"imageViewer\","
                + "\"useLegacyImageViewer\":false,\"destroySurfaceEachPlay\":false}", call("getConfig", "[]").get(0));
        String config = "{\"videoPlayer\":\"mediaPlayer\",\"imagePlayer\":\"mediaPlayer\","
                + "\"useLegacyImageViewer\":true,\"destroySurfaceEachPlay\":true}";
        call("configure", "[" + config + "]");
        // Every field set by configure comes back unchanged from getConfig.
        assertEquals("S01 SurfacePlayer13 " + config, call("getConfig", "[]").get(0));
    }

    @Test
    public void badConfigIsRefusedAndControlsNeedAPlayback() throws Exception {
        for (String action : new String[] {"pause", "resume", "seekTo"}) {
            // Each control fails while nothing is playing.
            assertTrue(call(action, "[0]").get(0).endsWith(" sNo active playback"));
        }
        // A partial config sets only the field it names; the others keep their defaults.
        call("configure", "[{\"videoPlayer\":\"mediaPlayer\"}]");
        List<String> results = call("configure", "[{\"imagePlayer\":\"vlc\"}]");
        // A refused config is reported twice: first as an onError event, then as an F09 failure of
        // the configure call itself.
        assertEquals(List.of("onError Unknown imagePlayer: vlc"), events(results));
        assertTrue(results.get(1), results.get(1).startsWith("F09 ") && results.get(1).endsWith(" sFailed to configure plugin"));
        assertTrue(call("configure", "[{\"videoPlayer\":\"vlc\"}]").get(1).endsWith(" sFailed to configure plugin"));
        // Neither refused config changed the stored one: the earlier videoPlayer stays, and
        // imagePlayer keeps its default.
        assertTrue(call("getConfig", "[]").get(0).contains("\"videoPlayer\":\"mediaPlayer\",\"imagePlayer\":\"imageViewer\""));
    }

    @Test
    public void imageIsDrawnOnASurfaceViewBesideTheWebView() throws Exception {
        File image = png("still.png", 3, 2);
        // With the default image player, play answers ok at once and its events arrive through the
        // next poll.
        List<String> results = call("play", "[\"file://" + image + "\"]");
        assertTrue(results.get(0).endsWith(" sok"));
        results.addAll(host.poll());
        assertEquals(List.of("onPrepared", "onPlaying"), events(results));
        SurfaceView view = surfaceView();
        // The surface is sized to the 3x2 image.
        assertEquals(new Rect(0, 0, 3, 2), view.getHolder().getSurfaceFrame());

        // stop reports onClosed in its own results and removes the SurfaceView.
        assertEquals(List.of("onClosed"), events(call("stop", "[]")));
        assertNull(surfaceView());
        call("play", "[\"file://" + image + "\"]");
        // Once stopped, a new play of the image yields no events from the poll.
        assertEquals(List.of(), events(host.poll()));
    }

    @Test
    public void imageRulesLegacyViewerAndErrors() throws Exception {
        // Makes Robolectric's BitmapFactory fail on data that isn't an image, so the empty
        // broken.png cannot decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        call("configure", "[{\"useLegacyImageViewer\":true}]");
        // The legacy viewer reports its events within play's own results, with no poll needed. The
        // upper-case JPG name holding PNG data still plays.
        assertEquals(List.of("onPrepared", "onPlaying"), events(call("play", "[\"file://" + png("a.JPG", 4, 4) + "\"]")));
        File broken = tmp.newFile("broken.png");
        // Legacy errors carry the [legacyShowImageOnCanvas] prefix.
        assertEquals(List.of("onError [legacyShowImageOnCanvas] Error: Failed to decode bitmap: file://" + broken),
                events(call("play", "[\"file://" + broken + "\"]")));
        // An empty configure restores the default viewer. Its error may arrive only through the
        // poll, so play's results and the poll are gathered together.
        call("configure", "[]");
        List<String> results = call("play", "[\"file://" + broken + "\"]");
        results.addAll(host.poll());
        assertEquals(List.of("onError Error: Failed to decode bitmap: file://" + broken), events(results));
        // A file URL's path is decoded: %20 is a space.
        results = call("play", "[\"file://" + png("still image.png", 2, 2).getPath().replace(" ", "%20") + "\"]");
        results.addAll(host.poll());
        assertEquals(List.of("onPrepared", "onPlaying"), events(results));
    }

    @Test
    public void anImageReplacedWhileItsSurfaceResizesIsNotDrawn() throws Exception {
        host.call("SurfacePlayer", "play", "[\"file://" + png("first.png", 3, 2) + "\"]", 0);
        host.call("SurfacePlayer", "play", "[\"file://" + png("second.png", 5, 4) + "\"]", 0);
        // Both plays are made before any poll, and only one onPrepared and onPlaying pair arrives,
        // so the first image is never drawn.
        assertEquals(List.of("onPrepared", "onPlaying"), events(host.poll()));
    }

    @Test
    public void exoPlayerPlaysAFileToItsEnd() throws Exception {
        String url = "file://" + wav(300);
        // The default video player is exoPlayer, and the WAV is 300 ms long.
        assertTrue(call("play", "[\"" + url + "\", {\"volume\": 0.5}]").get(0).endsWith(" sok"));
        assertEquals(List.of("onPrepared", "onPlaying"), until("onPlaying"));
        // Each control reports its event in the call's own results.
        assertEquals(List.of("onPaused"), events(call("pause", "[]")));
        assertEquals(List.of("onResumed"), events(call("resume", "[]")));
        assertEquals(List.of("onSought"), events(call("seekTo", "[100]")));
        // setVolume answers ok without sending an event.
        assertTrue(call("setVolume", "[0.2]").get(0).endsWith(" sok"));
        List<String> events = until("onEnded");
        // Other events may come before onEnded, so only the last one is checked. The full list
        // serves as the failure message.
        assertEquals(events.toString(), "onEnded", events.get(events.size() - 1));
    }

    @Test
    public void exoPlayerReportsASourceError() throws Exception {
        // No file exists at this path.
        call("play", "[\"file:///nowhere/clip.mp4\"]");
        List<String> events = until("onError Source error");
        assertEquals(events.toString(), "onError Source error", events.get(events.size() - 1));
    }

    @Test
    public void mediaPlayerPlaysAVideoToItsEnd() throws Exception {
        String url = "file:///media/clip.mp4";
        // The MediaInfo gives a 1000 ms duration and a 50 ms preparation delay, so preparation
        // completes only after the clock has moved.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new MediaInfo(1000, 50));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Keeps each created player's shadow so the test can read its position and volume.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        call("configure", "[{\"videoPlayer\":\"mediaPlayer\"}]");
        assertTrue(call("play", "[\"" + url + "\", {\"startAtMs\": 200, \"volume\": 0.5}]").get(0).endsWith(" sok"));
        assertEquals(List.of("onPrepared", "onPlaying"), until("onPlaying"));
        // startAtMs seeks before playback starts, so the position reads 200.
        assertEquals(200, players.get(0).getCurrentPositionRaw());
        assertEquals(0.5f, players.get(0).getLeftVolume(), 0);
        assertEquals(List.of("onSought"), events(call("seekTo", "[300]")));
        assertEquals(List.of("onPaused"), events(call("pause", "[]")));
        assertEquals(List.of("onResumed"), events(call("resume", "[]")));
        assertEquals(List.of("onEnded"), until("onEnded"));
    }

    @Test
    public void mediaPlayerErrors() throws Exception {
        call("configure", "[{\"videoPlayer\":\"mediaPlayer\"}]");
        // No MediaInfo is registered for this URL, so playback fails at once and the error appears
        // in play's own results.
        List<String> events = events(call("play", "[\"file:///media/unknown.mp4\"]"));
        assertTrue(events.toString(), events.get(0).startsWith("onError Failed to start playback: "));

        String stalls = "file:///media/stalls.mp4";
        // A preparation delay of -1 means the shadow never finishes preparing, so the plugin's
        // 8000 ms start timeout fires. That takes 800 of until's 10 ms steps.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stalls), new MediaInfo(1000, -1));
        call("play", "[\"" + stalls + "\"]");
        assertEquals(List.of("onError Timeout Error: Playback hasn't started after 8000"), until("onError Timeout Error: Playback hasn't started after 8000"));

        String broken = "file:///media/broken.mp4";
        MediaInfo info = new MediaInfo(1000, 0);
        // When playback reaches 100 ms, the shadow raises an error with what 1 and extra -1004.
        // The plugin reports it after onPrepared and onPlaying.
        info.scheduleErrorAtOffset(100, 1, -1004);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(broken), info);
        call("play", "[\"" + broken + "\"]");
        assertEquals(List.of("onPrepared", "onPlaying", "onError Playback error: 1 Extra: -1004"), until("onError Playback error: 1 Extra: -1004"));
    }
}
