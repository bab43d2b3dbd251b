/*
 * Checks PlatformLogUtil in three ways. Messages logged while recording is on are gathered into an
 * HTML text. Lines logged after init reach a file in the given directory once the buffer fills.
 * The uncaught-exception handler that init installs writes a trace file. Each test first sets the
 * three properties that PlatformLogUtil reads when it loads.
 */
package com.talrarex.unf4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class PlatformLogUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void enableLogFile() {
        // Read once, when PlatformLogUtil is first loaded; a cache size that is no number leaves
        // the default.
        ShadowSystemProperties.override("persist.xbh.app_logfile.enable", "true");
        ShadowSystemProperties.override("persist.xbh.app_catch.enable", "true");
        ShadowSystemProperties.override("persist.xbh.logfile_cache.size", "5M");
    }

    @Test
    public void recordingBuildsTheHtmlText() {
        // Messages logged before setRecordMsg(true) or after setRecordMsg(false) are left out of
        // the text.
        PlatformLogUtil.at("T", "before recording");
        PlatformLogUtil.setRecordMsg(true);
        // Each recorded message becomes a font element, black from at and red from ate, followed
        // by a line break.
        PlatformLogUtil.at("T", "volume", "=== volume ok");
        PlatformLogUtil.ate("T", "backlight", "backlight failed");
        PlatformLogUtil.setRecordMsg(false);
        PlatformLogUtil.at("T", "after recording");
        assertEquals("<font color='#000000'>=== volume ok</font><br />"
                + "<font color='#FF0000'>backlight failed</font><br />", PlatformLogUtil.getRecordMsg());
        // mTotalResult gains the key of the failed ate call only.
        assertTrue(PlatformLogUtil.mTotalResult.containsKey("backlight"));
        assertTrue(!PlatformLogUtil.mTotalResult.containsKey("volume"));
    }

    @Test
    public void linesReachTheLogFileOnceTheBufferFills() throws Exception {
        // The directory does not exist yet; init is given only its path.
        File dir = new File(folder.getRoot(), "log");
        PlatformLogUtil.init(RuntimeEnvironment.getApplication(), dir.getPath());
        // A hundred long lines overfill the buffer, and the file is written on another thread, so
        // the test polls for up to five seconds.
        for (int i = 0; i < 100; i++) {
            PlatformLogUtil.i("Player", "line " + i + " of the player's log, long enough to fill");
        }
        long end = System.currentTimeMillis() + 5000;
        File[] logs = dir.listFiles();
        while ((logs == null || logs.length == 0) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            logs = dir.listFiles();
        }
        assertEquals(1, logs.length);
        // The name is a four-digit group and three two-digit groups, joined by dashes.
        assertTrue(logs[0].getName().matches("\\d{4}-\\d{2}-\\d{2}-\\d{2}\\.log"));
        // The file can appear before its lines are written, hence the extra wait before reading
        // it.
        Thread.sleep(200);
        String text = new String(Files.readAllBytes(logs[0].toPath()));
        assertTrue(text, text.contains(" Player: line 0 of the player's log"));
    }

    @Test
    public void crashTraceIsWrittenBeforeTheCrashIsHandedOn() throws Exception {
        File dir = new File(folder.getRoot(), "log");
        PlatformLogUtil.init(RuntimeEnvironment.getApplication(), dir.getPath());
        // The handler is called directly, and the file is looked for at once, so the trace is on
        // disk by the time uncaughtException returns.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("player crashed"));
        File[] traces = dir.listFiles((parent, name) -> name.endsWith("_exception.trace"));
        assertEquals(1, traces.length);
        String text = new String(Files.readAllBytes(traces[0].toPath()));
        assertTrue(text, text.contains("IllegalStateException: player crashed"));
    }
}
