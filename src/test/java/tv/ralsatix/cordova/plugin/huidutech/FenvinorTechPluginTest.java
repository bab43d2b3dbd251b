/*
 * Drives each plugin action through Host.result and compares the first result. On success that is
 * "S01" followed by "s" and a string or "n" and a number; on failure it is "F09 s" and the error
 * message. Model and serial come from system properties set in setUp. The power schedule is read
 * back as the JSON that FenvinorDevice.TOOLBOX stores under SdkConfigs.POWER_ON_OFF, so the
 * schedule tests compare stored text.
 */
package tv.ralsatix.cordova.plugin.huidutech;

import static org.junit.Assert.assertEquals;

import cn.fenvinor.toolkit.SdkConfigs;

import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import tv.ralsatix.player.FenvinorDevice;
import tv.ralsatix.player.Host;

/** FenvinorTechPlugin's actions, through the platform service and the toolbox app's service. */
@RunWith(RobolectricTestRunner.class)
public class FenvinorTechPluginTest {
    /**
     * The stored form of week("[\"08:00-18:00\"]"): mode 2, a Monday with dailyMode 0 and its one
     * slot, and each empty day turned into dailyMode 1.
     */
    private static final String MONDAY_8_TO_18 = "{\"mode\":2,\"weeklySchedule\":{"
            + "\"monday\":{\"dailyMode\":0,\"onOffTimes\":[{\"on\":\"08:00\",\"off\":\"18:00\"}]},"
            + "\"tuesday\":{\"dailyMode\":1},\"wednesday\":{\"dailyMode\":1},\"thursday\":{\"dailyMode\":1},"
            + "\"friday\":{\"dailyMode\":1},\"saturday\":{\"dailyMode\":1},\"sunday\":{\"dailyMode\":1}}}";
    private Host host;

    @Before
    public void setUp() throws Exception {
        // Read by getDeviceModel, and by getDeviceID, which falls back on the serial.
        ShadowSystemProperties.override("ro.product.model", "HD-A3L");
        ShadowSystemProperties.override("ro.serialno", "SN0042");
        host = new Host();
        // FenvinorTech binds the toolbox on a thread of its own; the connection lands on the main
        // looper. Until then getDeviceID has no serial to fall back on.
        for (int i = 0; i < 500 && !call("getDeviceID", "[]").equals("S01 sSN0042"); i++) {
            Thread.sleep(10);
            host.poll();
        }
    }

    /** The first result of the call, without its callback id: "S01 sOK". */
    private String call(String action, String args) throws Exception {
        return host.result("FenvinorTechPlugin", action, args);
    }

    private String powerOnOff() throws Exception {
        return FenvinorDevice.TOOLBOX.getConfig(SdkConfigs.POWER_ON_OFF);
    }

    /**
     * Seven days of slot lists, with Monday first and the six other days empty.
     */
    private static String week(String monday) {
        return "[" + monday + ",[],[],[],[],[],[]]";
    }

    @Test
    public void getDeviceModel() throws Exception {
        assertEquals("S01 sHD-A3L", call("getDeviceModel", "[]"));
    }

    @Test
    public void getFirmwareVersion() throws Exception {
        // Set after setUp, so the property is read when the action runs.
        ShadowSystemProperties.override("ro.build.display.id", "HD-A3L-7.11");
        assertEquals("S01 sHD-A3L-7.11", call("getFirmwareVersion", "[]"));
    }

    @Test
    public void getApiVersion() throws Exception {
        ShadowSystemProperties.override("ro.fenvinor.api.version", "3");
        assertEquals("S01 n3", call("getApiVersion", "[]"));
    }

    @Test
    public void getDeviceIdPrefersTheFirmwareIdToTheSerial() throws Exception {
        assertEquals("S01 sSN0042", call("getDeviceID", "[]"));
        // Once the firmware's own id property is set, it wins over the serial.
        ShadowSystemProperties.override("ro.fenvinor.device.id", "HD-0001");
        assertEquals("S01 sHD-0001", call("getDeviceID", "[]"));
    }

    @Test
    public void setBrightnessThenGetBrightness() throws Exception {
        assertEquals("S01 sOK", call("setBrightness", "[70]"));
        assertEquals("S01 n70", call("getBrightness", "[]"));
    }

    @Test
    public void the972SKeepsItsBacklightInSystemControlManagerClamped() throws Exception {
        // The model property is read on each call. As 972S the backlight is clamped to 0 to 100,
        // so 150 gives 100 and -5 gives 0. Back on HD-A3L the earlier 40 is still there, so the
        // two models keep separate values.
        call("setBrightness", "[40]");
        ShadowSystemProperties.override("ro.product.model", "972S");
        call("setBrightness", "[150]");
        assertEquals("S01 n100", call("getBrightness", "[]"));
        call("setBrightness", "[-5]");
        assertEquals("S01 n0", call("getBrightness", "[]"));
        ShadowSystemProperties.override("ro.product.model", "HD-A3L");
        assertEquals("S01 n40", call("getBrightness", "[]"));
    }

    @Test
    public void setPowerOnOffByWeekStoresTheWeeklyScheduleInTheToolbox() throws Exception {
        // The single Monday slot is stored as MONDAY_8_TO_18.
        assertEquals("S01 sOK", call("setPowerOnOffByWeek", week("[\"08:00-18:00\"]")));
        assertEquals(MONDAY_8_TO_18, powerOnOff());
    }

    @Test
    public void resetPowerOnOffTimersStoresModeOff() throws Exception {
        call("setPowerOnOffByWeek", week("[\"08:00-18:00\"]"));
        assertEquals("S01 sOK", call("resetPowerOnOffTimers", "[]"));
        // A reset stores a schedule with mode 0 and nothing else.
        assertEquals("{\"mode\":0}", powerOnOff());
    }

    @Test
    public void onAndOffWithinThreeMinutesStoreNothing() throws Exception {
        call("setPowerOnOffByWeek", week("[\"08:00-18:00\"]"));
        // Two minutes from on to off is refused, and the earlier schedule stays stored.
        call("setPowerOnOffByWeek", week("[\"08:00-08:02\"]"));
        assertEquals(MONDAY_8_TO_18, powerOnOff());
        // Overlapping times: on at 11:58, then off at 12:00.
        call("setPowerOnOffByWeek", week("[\"08:00-12:00\",\"11:58-13:00\"]"));
        // The two Monday slots overlap, so again nothing changes.
        assertEquals(MONDAY_8_TO_18, powerOnOff());
    }

    @Test
    public void emptyDaysAreOnAllDay() throws Exception {
        call("setPowerOnOffByWeek", week("[\"08:00-18:00\"]"));
        // Seven empty days are no schedule at all.
        call("setPowerOnOffByWeek", week("[]"));
        // The stored result is the same as after a reset.
        assertEquals("{\"mode\":0}", powerOnOff());
        // A day whose only entry is not "on-off" keeps no times: the week is then all on, refused.
        call("setPowerOnOffByWeek", week("[\"08:00-18:00\"]"));
        call("setPowerOnOffByWeek", week("[\"08:00\"]"));
        // The refused week leaves the earlier schedule in place.
        assertEquals(MONDAY_8_TO_18, powerOnOff());
    }

    @Test
    public void setScreenRotationThenGetScreenRotation() throws Exception {
        assertEquals("S01 sOK", call("setScreenRotation", "[90]"));
        assertEquals("S01 n90", call("getScreenRotation", "[]"));
    }

    @Test
    public void turnOffScreenAndTurnOnScreenChangeScreenStatus() throws Exception {
        // turnOffScreen and turnOnScreen are checked through getScreenStatus, which answers with
        // the strings "false" and "true".
        assertEquals("S01 sOK", call("turnOffScreen", "[]"));
        assertEquals("S01 sfalse", call("getScreenStatus", "[]"));
        assertEquals("S01 sOK", call("turnOnScreen", "[]"));
        assertEquals("S01 strue", call("getScreenStatus", "[]"));
    }

    @Test
    public void setSystemTimeZone() throws Exception {
        // The action sets the default time zone that TimeZone.getDefault reads.
        assertEquals("S01 sOK", call("setSystemTimeZone", "[\"Asia/Shanghai\"]"));
        assertEquals("Asia/Shanghai", TimeZone.getDefault().getID());
    }

    @Test
    public void installAndStartHandsTheApkToTheToolbox() throws Exception {
        assertEquals("S01 sOK", call("installAndStart", "[\"/sdcard/a.apk\",\"tv.a\",\"tv.a.Main\"]"));
        // The arguments are stored as a JSON object under "installAndStart", with each "/" in the
        // path written as "\/".
        assertEquals("{\"apkPath\":\"\\/sdcard\\/a.apk\",\"packageName\":\"tv.a\",\"activityName\":\"tv.a.Main\"}",
                FenvinorDevice.TOOLBOX.getConfig("installAndStart"));
    }

    @Test
    public void barsTimeAndRebootAreAcknowledged() throws Exception {
        // These actions are checked only for their OK answer.
        assertEquals("S01 sOK", call("showNavigationBar", "[false]"));
        assertEquals("S01 sOK", call("showStatusBar", "[false]"));
        assertEquals("S01 sOK", call("setSystemTime", "[1700000000000]"));
        assertEquals("S01 sOK", call("reboot", "[]"));
    }

    @Test
    public void unknownActionOrMissingArgumentFails() throws Exception {
        // An unknown action fails with "Invalid action", and a missing argument fails with the
        // message of the index error.
        assertEquals("F09 sInvalid action", call("noSuchAction", "[]"));
        assertEquals("F09 sIndex 0 out of range [0..0)", call("setBrightness", "[]"));
        // Six days give an index error at 6, so setPowerOnOffByWeek reads seven.
        assertEquals("F09 sIndex 6 out of range [0..6)", call("setPowerOnOffByWeek", "[[],[],[],[],[],[]]"));
    }
}
