/*
 * Pairs each plugin setter with its getter and checks that the value comes back through
 * Host.result. After "S01", strings carry "s", numbers carry "n", and lists appear as bare JSON
 * arrays. Service codes pass through as results, 0 on success and negative values such as -2 on
 * failure. Errors in the call itself, such as unknown actions or bad arguments, answer "F09".
 * Actions that report through callbacks print their outcome, which printed captures from
 * System.out. Code arguments map to names, and codes without a name come back as their digits.
 */
package tv.ralsatix.cordova.plugin.shimeta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import tv.ralsatix.player.Host;

/** ShimetaPlugin through the Cordova bridge to SmdtManagerNew and the board's smdtserver service. */
@RunWith(RobolectricTestRunner.class)
public class ShimetaPluginTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    /** The first result of the call without its callback id, e.g. "S01 n180" or "F09 sInvalid action". */
    private String call(String action, String args) throws Exception {
        return host.result("ShimetaPlugin", action, args);
    }

    /** What the plugin prints while the call runs (the callbacks of copy, install and the like). */
    private String printed(String action, String args) throws Exception {
        // System.out is swapped for a buffer only during the call and restored in finally, so a
        // failed assertion does not leave output captured.
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // With autoflush on, each printed line reaches the buffer before it is read.
        System.setOut(new PrintStream(bytes, true));
        try {
            assertEquals("S01 sOK", call(action, args));
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    public void deviceFactsComeFromTheDevice() throws Exception {
        ShadowSystemProperties.override("ro.serialno", "SN-0042");
        // Temperatures come back as the property's text, so "48.5" stays as given.
        ShadowSystemProperties.override("ro.smdt.cpu_temperature", "48.5");
        ShadowSystemProperties.override("ro.smdt.device_temperature", "31.25");
        assertEquals("S01 sSN-0042", call("getSerialNumber", "[]"));
        assertEquals("S01 s48.5", call("getCpuTemperature", "[]"));
        assertEquals("S01 s31.25", call("getDeviceTemperature", "[]"));
        assertEquals("S01 s" + Build.VERSION.RELEASE, call("getAndroidVersion", "[]"));
        assertEquals("S01 s" + Build.MODEL, call("getDeviceModel", "[]"));
    }

    @Test
    public void backlightIsKeptPerScreen() throws Exception {
        // Screens 0 and 1 keep separate backlight values, and each set answers with code 0.
        assertEquals("S01 n0", call("setLcdBackLight", "[0, 180, 20000]"));
        assertEquals("S01 n0", call("setLcdBackLight", "[1, 40, 20000]"));
        assertEquals("S01 n180", call("getLcdBackLightBrightness", "[0]"));
        assertEquals("S01 n40", call("getLcdBackLightBrightness", "[1]"));
        // Disabling screen 1 reads back as 0, since the enabled state is a number.
        call("setLcdBackLightEnabled", "[1, false]");
        assertEquals("S01 n0", call("getLcdBackLightEnabled", "[1]"));
    }

    @Test
    public void displaySettingsComeBack() throws Exception {
        // Visibility reads back as 0 or 1, and rotation is kept per display index.
        call("setStatusBarVisible", "[false]");
        call("setNavigationBarVisible", "[true]");
        call("setDisplayRotation", "[0, 270]");
        call("setBootLogo", "[\"/data/logo.png\"]");
        call("turnOffScreen", "[]");
        assertEquals("S01 n0", call("getStatusBarVisible", "[]"));
        assertEquals("S01 n1", call("getNavigationBarVisible", "[]"));
        assertEquals("S01 n270", call("getDisplayRotation", "[0]"));
        assertEquals("S01 s/data/logo.png", call("getBootLogo", "[]"));
        assertEquals("S01 n0", call("getScreenStatus", "[]"));
    }

    @Test
    public void screenshotIsWrittenAndAFailedOneGivesTheServiceCode() throws Exception {
        // The screenshot is written into an existing directory with code 0.
        File shot = new File(tmp.getRoot(), "shot.png");
        assertEquals("S01 n0", call("getScreenshot", "[\"" + shot + "\"]"));
        assertTrue(shot.length() > 0);
        // A missing parent directory gives code -2 as a success answer, not an F09 failure.
        assertEquals("S01 n-2", call("getScreenshot", "[\"" + tmp.getRoot() + "/missing/shot.png\"]"));
    }

    @Test
    public void listsTakeAddDeleteAndClean() throws Exception {
        // The list is cleared first, so it holds only what this test adds.
        call("clearAppLauncherHideList", "[]");
        call("addToAppLauncherHideList", "[\"com.a\"]");
        call("addToAppLauncherHideList", "[\"com.b\"]");
        call("deleteFromAppLauncherHideList", "[\"com.a\"]");
        assertEquals("S01 [\"com.b\"]", call("getAppLauncherHideList", "[]"));

        // The second and third arguments pick the list: with 1, 0 only "com.white" comes back.
        call("addToBlackWhiteList", "[\"com.white\", 1, 0]");
        call("addToBlackWhiteList", "[\"com.black\", 0, 0]");
        assertEquals("S01 [\"com.white\"]", call("getBlackWhiteList", "[1, 0]"));
        // Clearing without arguments also empties the 0, 0 list.
        call("clearBlackWhiteList", "[]");
        assertEquals("S01 []", call("getBlackWhiteList", "[0, 0]"));

        // The auto-install list answers with APK paths, not package names.
        call("addToAutoInstallAppList", "[\"a.apk\", \"com.a\"]");
        assertEquals("S01 [\"a.apk\"]", call("getAutoInstallAppList", "[]"));
        call("clearAutoInstallAppList", "[]");
        assertEquals("S01 []", call("getAutoInstallAppList", "[]"));
    }

    @Test
    public void networkSettingsComeBack() throws Exception {
        // The arguments are interface, mode code, address, gateway, netmask and two DNS servers,
        // and getNetworkInfo lists them in that order.
        call("setNetworkModel", "[\"eth0\", 1, \"192.168.1.20\", \"192.168.1.1\", \"255.255.255.0\", \"8.8.8.8\", \"8.8.4.4\"]");
        assertEquals("S01 sip=192.168.1.20, gateway=192.168.1.1, netmask=255.255.255.0, dns1=8.8.8.8, dns2=8.8.4.4",
                call("getNetworkInfo", "[\"eth0\"]"));
        // The Wi-Fi static settings go in as JSON text inside the array and are reported for
        // wlan0.
        call("setWifiConnect", "[\"hall\", \"secret\", 2, 0, \"{\\\"ip\\\":\\\"10.0.0.5\\\",\\\"gateway\\\":\\\"10.0.0.1\\\","
                + "\\\"netmask\\\":\\\"255.0.0.0\\\",\\\"dns1\\\":\\\"1.1.1.1\\\",\\\"dns2\\\":\\\"9.9.9.9\\\"}\"]");
        assertEquals("S01 sip=10.0.0.5, gateway=10.0.0.1, netmask=255.0.0.0, dns1=1.1.1.1, dns2=9.9.9.9",
                call("getNetworkInfo", "[\"wlan0\"]"));
        // After this connect, the interface's mode reads as "dynamic".
        assertEquals("S01 sdynamic", call("getNetworkModel", "[\"wlan0\"]"));
        // The priority goes in as JSON array text and comes back as an array.
        call("setNetworkPriority", "[\"[\\\"wlan0\\\",\\\"eth0\\\"]\"]");
        assertEquals("S01 [\"wlan0\",\"eth0\"]", call("getNetworkPriority", "[]"));
    }

    @Test
    public void volumesAreKeptPerOutput() throws Exception {
        // Master, speaker and HDMI volumes are kept apart.
        call("setVolume", "[12]");
        call("setSpeakerOutVolume", "[30]");
        call("setHdmiOutVolume", "[70]");
        assertEquals("S01 n12", call("getVolume", "[]"));
        assertEquals("S01 n30", call("getSpeakerOutVolume", "[]"));
        assertEquals("S01 n70", call("getHdmiOutVolume", "[]"));
    }

    @Test
    public void powerScheduleComesBack() throws Exception {
        assertEquals("S01 n0", call("setWeekPowerOnOff", "[\"7:30\", \"22:05\", [1, 2, 5]]"));
        // "7:30" comes back zero-padded, and the weekdays come back as an array.
        assertEquals("S01 s07:30", call("getNextPowerOn", "[]"));
        assertEquals("S01 s22:05", call("getNextPowerOff", "[]"));
        assertEquals("S01 [1,2,5]", call("getPowerOnOffRepeat", "[]"));
        // Setting both times as full date strings replaces the next power-on and turns the
        // schedule on.
        call("setAutoPowerOnOffTime", "[\"2026-12-18 07:00\", \"2026-12-18 22:00\"]");
        assertEquals("S01 s2026-12-18 07:00", call("getNextPowerOn", "[]"));
        assertEquals("S01 n1", call("getPowerOnOffEnabled", "[]"));
        // A time without a colon fails the call.
        assertTrue(call("setPowerNextOnOff", "[\"0730\", \"22:00\"]").startsWith("F09 "));
    }

    @Test
    public void systemSettingsComeBack() throws Exception {
        call("setTimeZone", "[\"Europe/Berlin\"]");
        call("setCountryAndLanguage", "[\"DE\", \"de\"]");
        call("setSystemBootApp", "[\"tv.ralsatix.player\"]");
        // The font size is passed as a number and returned as text.
        call("setSystemFontSize", "[1.15]");
        assertEquals("S01 sEurope/Berlin", call("getTimeZone", "[]"));
        // Given country then language, the answer is language_country.
        assertEquals("S01 sde_DE", call("getCountryAndLanguage", "[]"));
        assertEquals("S01 stv.ralsatix.player", call("getSystemBootApp", "[]"));
        assertEquals("S01 s1.15", call("getSystemFontSize", "[]"));
    }

    @Test
    public void copyAndInstallCallbacksFinish() throws Exception {
        // The copy prints its finish line with code 0 and a null error, and the file arrives with
        // its content.
        File from = tmp.newFile("a.txt");
        Files.write(from.toPath(), "content".getBytes());
        File to = new File(tmp.getRoot(), "b.txt");
        assertTrue(printed("copyFile", "[\"" + from + "\", \"" + to + "\"]").contains("Copying finished. 0 null"));
        assertEquals("content", new String(Files.readAllBytes(to.toPath())));
        // Install, uninstall, backup and recovery print the same kind of finish line with code 0.
        assertTrue(printed("doSilentInstallApp", "[\"/sdcard/app.apk\"]").contains("Install finished: /sdcard/app.apk 0 null"));
        assertTrue(printed("doSilentUninstallApp", "[\"com.a\"]").contains("Uninstall finished: com.a 0 null"));
        assertTrue(printed("backupApplication", "[\"com.a\"]").contains("Backup finished. Code 0 null"));
        assertTrue(printed("recoveryApplication", "[\"com.a\"]").contains("Recovery finished. Code 0 null"));
    }

    @Test
    public void codesGetThePluginsNames() throws Exception {
        // Network mode codes 0 and 1 are named; 7 has no name and stays "7".
        String[] models = {"dynamic", "static", "7"};
        int[] modelCodes = {0, 1, 7};
        for (int i = 0; i < models.length; i++) {
            call("setNetworkModel", "[\"eth1\", " + modelCodes[i] + ", \"\", \"\", \"\", \"\", \"\"]");
            assertEquals("S01 s" + models[i], call("getNetworkModel", "[\"eth1\"]"));
        }
        // Location modes 0 to 3 have names, and 4 comes back as "4".
        String[] locations = {"off", "on", "powerSaving", "highAccuracy", "4"};
        for (int i = 0; i < locations.length; i++) {
            call("setLocationMode", "[" + i + "]");
            assertEquals("S01 s" + locations[i], call("getLocationMode", "[]"));
        }
        String[] outputs = {"automatic", "speaker", "headphone", "speakerAndHeadphone", "hdmi", "speakerAndHdmi",
                "headphoneAndHdmi", "speakerAndHeadphoneAndHdmi", "8"};
        String[] got = new String[outputs.length];
        for (int i = 0; i < outputs.length; i++) {
            call("setAudioOutput", "[" + i + "]");
            // substring(5) drops "S01 s" and leaves the name; codes 0 to 7 are named, and 8 stays
            // "8".
            got[i] = call("getAudioOutput", "[]").substring(5);
        }
        assertArrayEquals(outputs, got);
    }

    @Test
    public void serviceCodesAndErrorsReachTheCaller() throws Exception {
        // Deleting a package that is not listed gives -2 as a result.
        assertEquals("S01 n-2", call("deleteFromBlackWhiteList", "[\"com.not.listed\", 0, 0]"));
        // getErrorDescription turns that -2 into "failure".
        assertEquals("S01 sfailure", call("getErrorDescription", "[-2]"));
        assertEquals("F09 sInvalid action", call("getNothing", "[]"));
        // A missing index argument, or text where a number is expected, fails the call itself.
        assertTrue(call("getLcdBackLightBrightness", "[]").startsWith("F09 "));
        assertTrue(call("setVolume", "[\"loud\"]").startsWith("F09 "));
    }
}
