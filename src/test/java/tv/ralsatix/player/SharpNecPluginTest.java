package tv.ralsatix.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.renvivex.sdk.SDKConfigureHelper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class SharpNecPluginTest {

    @Test
    public void getSerialNumber() throws Exception {
        ShadowSystemProperties.override("ro.serialno", "NEC-7");
        assertEquals(Arrays.asList("S01 SharpNecPlugin1 sNEC-7"),
                new Host().call("SharpNecPlugin", "getSerialNumber", "[]"));
    }

    @Test
    public void setAutoUpgrade() throws Exception {
        Host host = new Host();
        assertEquals(Arrays.asList("S01 SharpNecPlugin1 strue"), host.call("SharpNecPlugin", "setAutoUpgrade", "[true]"));
        assertEquals(true, SDKConfigureHelper.I.isAutoUpgradeEnable());
        host.call("SharpNecPlugin", "setAutoUpgrade", "[false]");
        assertEquals(false, SDKConfigureHelper.I.isAutoUpgradeEnable());
    }

    @Test
    public void withoutTheServicePackageResultsAreEmpty() throws Exception {
        Host host = new Host();
        shadowOf(host.activity.getPackageManager()).removePackage(SharpNecDevice.PACKAGE);
        ShadowSystemProperties.override("ro.serialno", "NEC-7");
        assertEquals(Arrays.asList("S01 SharpNecPlugin1 N"), host.call("SharpNecPlugin", "getSerialNumber", "[]"));
        host.call("SharpNecPlugin", "setAutoUpgrade", "[true]");
        assertEquals(false, SDKConfigureHelper.I.isAutoUpgradeEnable());
    }
}
