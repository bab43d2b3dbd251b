/*
 * Checks XbhRestrictions' lookups and XbhRestrictionConfig. Restrictions are known by their string
 * values, such as "no_camera", and each value tested belongs to only one of the two groups that
 * isSysRestriction and isCusRestriction test. getRestrictionDesc gives a value's description, or
 * null for an unknown value. A config joins a restriction with the names of the scopes it applies
 * to.
 */
package com.talrarex.middleware.sdkprovider.multiuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XbhRestrictionsTest {

    @Test
    public void restrictionsAreKnownByTheirAnnotatedValues() {
        assertTrue(XbhRestrictions.isSysRestriction(XbhRestrictions.DISALLOW_CAMERA));
        assertFalse(XbhRestrictions.isCusRestriction(XbhRestrictions.DISALLOW_CAMERA));
        assertTrue(XbhRestrictions.isCusRestriction("no_about_device"));
        assertFalse(XbhRestrictions.isSysRestriction("no_about_device"));
        // The constant's name is not one of the values.
        assertFalse(XbhRestrictions.isCusRestriction("DISALLOW_ABOUT_DEVICE"));
        assertEquals("不允许使用摄像头", XbhRestrictions.getRestrictionDesc("no_camera"));
        assertEquals("不允许用户管理", XbhRestrictions.getRestrictionDesc("no_user_manager"));
        assertNull(XbhRestrictions.getRestrictionDesc("no_such_restriction"));
    }

    @Test
    public void configCarriesTheDescriptionAndItsScopes() {
        // Scope names follow the restriction; isRestricted is true only for a listed scope, so a
        // config with no scopes restricts none.
        XbhRestrictionConfig config = new XbhRestrictionConfig("no_config_wifi", "guest", "student");
        assertEquals("不允许配置WIFI连接", config.getDescription());
        assertTrue(config.isRestricted("student"));
        assertFalse(config.isRestricted("admin"));
        assertFalse(new XbhRestrictionConfig("no_config_wifi").isRestricted("guest"));
        // Equal by restriction alone, so one entry in a set whatever the scopes.
        assertEquals(1, new HashSet<>(Arrays.asList(config, new XbhRestrictionConfig("no_config_wifi"))).size());
    }
}
