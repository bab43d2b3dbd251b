/*
 * Drives each SharpNecPlugin action through Host.result and checks the answer, typed "s" or "n"
 * after "S01", against what the fake service behind SharpNecDevice and the SDK helpers now hold.
 * Setters answer "strue" for success rather than echoing a value. Timer tasks pile up in
 * SharpNecDevice.service.tasks until resetOnOffTimer, and setUp caps them at two through a system
 * property, which getDeviceInfos also reports. Without the service package installed, calls answer
 * with null or false results.
 */
package tv.ralsatix.cordova.plugin.sharpnec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.renvivex.sdk.SDKConfigureHelper;
import com.renvivex.sdk.SDKDeviceHelper;

import java.io.File;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import tv.ralsatix.player.Host;
import tv.ralsatix.player.SharpNecDevice;

@RunWith(RobolectricTestRunner.class)
public class SharpNecPluginTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Allows two power tasks, so a third setOnOffTimer is refused.
        ShadowSystemProperties.override("persist.sys.power_task_max", "2");
    }

    /** The one result of a call, without its callback id: e.g. "S01 n47". */
    private String call(String action, String args) throws Exception {
        return host.result("SharpNecPlugin", action, args);
    }

    /**
     * Tasks are kept in the order they were added, each a JSON object with powerOnTime and
     * powerOffTime halves.
     */
    private JSONObject task(int index) {
        return SharpNecDevice.service.tasks.get(index);
    }

    @Test
    public void getSerialNumber() throws Exception {
        ShadowSystemProperties.override("ro.serialno", "NEC-7");
        assertEquals("S01 sNEC-7", call("getSerialNumber", "[]"));
    }

    @Test
    public void getCpuTemperature() throws Exception {
        ShadowSystemProperties.override("sys.cpu.temperature", "47");
        assertEquals("S01 n47", call("getCpuTemperature", "[]"));
    }

    @Test
    public void setScreenStatus() throws Exception {
        // The answer is true for success, while the screen itself is now off.
        assertEquals("S01 strue", call("setScreenStatus", "[false]"));
        assertFalse(SDKDeviceHelper.I.isScreenOn());
    }

    @Test
    public void setAutoSleepTime() throws Exception {
        assertEquals("S01 strue", call("setAutoSleepTime", "[30]"));
        assertEquals(30, SDKDeviceHelper.I.getAutoSleepTime());
    }

    @Test
    public void setAutoUpgrade() throws Exception {
        assertEquals("S01 strue", call("setAutoUpgrade", "[true]"));
        assertEquals(true, SDKConfigureHelper.I.isAutoUpgradeEnable());
        call("setAutoUpgrade", "[false]");
        assertEquals(false, SDKConfigureHelper.I.isAutoUpgradeEnable());
    }

    @Test
    public void reboot() throws Exception {
        assertEquals("S01 strue", call("reboot", "[]"));
    }

    @Test
    public void setOnOffTimerAddsTasksUpToTheDevicesMaximum() throws Exception {
        // The arguments are on hour, on minute, on weekdays, off hour, off minute and off
        // weekdays; the answer is the new task's index.
        String week = "[7,30,[1,2,3,4,5],22,0,[1,2,3,4,5]]";
        assertEquals("S01 n0", call("setOnOffTimer", week));
        assertEquals("S01 n1", call("setOnOffTimer", week));
        // With two tasks already stored, the third gets -1.
        assertEquals("S01 n-1", call("setOnOffTimer", week));
        assertEquals(22, task(1).getJSONObject("powerOffTime").getIntValue("targetHour"));
    }

    @Test
    public void resetOnOffTimer() throws Exception {
        call("setOnOffTimer", "[7,30,[1],22,0,[1]]");
        // After a reset the tasks are gone, and the next timer gets index 0 again.
        assertEquals("S01 strue", call("resetOnOffTimer", "[]"));
        assertEquals("S01 n0", call("setOnOffTimer", "[7,30,[1],22,0,[1]]"));
    }

    @Test
    public void installAPKSilent() throws Exception {
        // The answer depends on the APK file existing: true while it is there, false once it is
        // deleted; the second argument is a package name.
        File apk = File.createTempFile("update", ".apk");
        assertEquals("S01 strue", call("installAPKSilent", new JSONArray().put(apk.getPath()).put("a.b").toString()));
        apk.delete();
        assertEquals("S01 sfalse", call("installAPKSilent", new JSONArray().put(apk.getPath()).put("a.b").toString()));
    }

    @Test
    public void setVolume() throws Exception {
        assertEquals("S01 strue", call("setVolume", "[40]"));
    }

    @Test
    public void setMute() throws Exception {
        assertEquals("S01 strue", call("setMute", "[true]"));
    }

    @Test
    public void setBacklightThenGetBacklight() throws Exception {
        assertEquals("S01 strue", call("setBacklight", "[80]"));
        assertEquals("S01 n80", call("getBacklight", "[]"));
    }

    @Test
    public void getDeviceInfos() throws Exception {
        ShadowSystemProperties.override("ro.serialno", "NEC-7");
        ShadowSystemProperties.override("ro.cvte.ic", "3588");
        ShadowSystemProperties.override("persist.sys.asset_tag", "hall-2");
        call("setAutoSleepTime", "[15]");
        String r = call("getDeviceInfos", "[]");
        // substring(4) drops "S01 " and leaves the JSON object.
        JSONObject infos = JSONObject.parseObject(r.substring(4));
        // Fourteen keys: autoSleepTime shows the 15 set above, and maxPowerControlTasks shows the
        // cap from setUp.
        assertEquals(14, infos.size());
        assertEquals("NEC-7", infos.getString("serialNumber"));
        assertEquals("3588", infos.getString("boardType"));
        assertEquals("hall-2", infos.getString("assetTag"));
        assertEquals(2, infos.getIntValue("maxPowerControlTasks"));
        assertEquals(15, infos.getIntValue("autoSleepTime"));
        assertEquals(true, infos.getBoolean("screenState"));
        assertEquals(android.os.Build.VERSION.RELEASE, infos.getString("releaseVersion"));
    }

    @Test
    public void unknownActionAndMissingArgumentFail() throws Exception {
        assertEquals("F09 sInvalid action", call("noSuchAction", "[]"));
        assertEquals("F09 sIndex 0 out of range [0..0)", call("setVolume", "[]"));
    }

    @Test
    public void weekdaysMapOneToSevenOntoMondayToSunday() throws Exception {
        // Weekdays 1 to 7 become MON to SUN; of the off days only 7 is kept, so 0 and 8 are
        // dropped.
        call("setOnOffTimer", "[7,30,[1,2,3,4,5,6,7],22,0,[0,7,8]]");
        assertEquals("[\"MON\",\"TUES\",\"WED\",\"THUR\",\"FRI\",\"SAT\",\"SUN\"]",
                task(0).getJSONObject("powerOnTime").getJSONArray("repeatingDays").toString());
        assertEquals("[\"SUN\"]", task(0).getJSONObject("powerOffTime").getJSONArray("repeatingDays").toString());
    }

    @Test
    public void aTimerHalfMayBeMissing() throws Exception {
        // With only three arguments, the task has only its power-on half.
        assertEquals("S01 n0", call("setOnOffTimer", "[8,0,[6]]"));
        assertFalse(task(0).containsKey("powerOffTime"));
        assertEquals(8, task(0).getJSONObject("powerOnTime").getIntValue("targetHour"));
        // Nulls in the on positions leave only the power-off half, whose minute key is
        // "targetMinus".
        assertEquals("S01 n1", call("setOnOffTimer", "[null,null,null,23,15,[7]]"));
        assertFalse(task(1).containsKey("powerOnTime"));
        assertEquals(15, task(1).getJSONObject("powerOffTime").getIntValue("targetMinus"));
    }

    @Test
    public void withoutTheServicePackageResultsAreEmpty() throws Exception {
        // With the service package removed, getSerialNumber answers null ("N") though the serial
        // property is set, setVolume answers false, and setAutoUpgrade leaves the helper's setting
        // off.
        shadowOf(host.activity.getPackageManager()).removePackage(SharpNecDevice.PACKAGE);
        ShadowSystemProperties.override("ro.serialno", "NEC-7");
        assertEquals("S01 N", call("getSerialNumber", "[]"));
        assertEquals("S01 sfalse", call("setVolume", "[40]"));
        call("setAutoUpgrade", "[true]");
        assertEquals(false, SDKConfigureHelper.I.isAutoUpgradeEnable());
    }
}
