/*
 * Checks the client side of the SDK under Robolectric. ParseUtil turns SDKResponse values, failed
 * ones and null included, into plain defaults. Commands from CmdConfigure's pool are cleared and
 * reused once sendCommand returns. After the service binder dies, OpenSDK binds again to the
 * service registered as "opensdk" and re-registers its earlier callbacks with a token for the
 * caller's user. Host and SharpNecDevice supply the Cordova host and the fake device service, and
 * each connection test makes a SharpNecPlugin call before it uses OpenSDK.
 */
package com.renvivex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.renvivex.mcuservice.SDKService;
import com.renvivex.sdk.internal.command.configure.CmdConfigure;
import com.renvivex.sdk.internal.command.configure.SDKConfigureType;
import com.renvivex.sdk.internal.model.ISDKService;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespStringResult;
import com.renvivex.sdk.internal.utils.ResponseUtil;
import com.renvivex.sdk.util.ParseUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowServiceManager;

import tv.ralsatix.player.Host;
import tv.ralsatix.player.SharpNecDevice;

@RunWith(RobolectricTestRunner.class)
public class OpenSDKTest {

    @Test
    public void failedResponsesDecodeToDefaults() {
        // The string response survives a fastjson round trip from ResponseUtil's encoding back to
        // "x".
        SDKResponse ok = JSON.parseObject(ResponseUtil.encodeStringResponse("x"), SDKResponse.class);
        assertEquals("x", ParseUtil.decodeStringResponse(ok));
        SDKResponse failed = new SDKResponse(SDKResponse.Status.SERVICE_NOT_FOUND);
        // A failed status gives an empty result object rather than an exception; the int decoder
        // gives 0 for it but -1 for a null response, so the two cases can be told apart.
        assertNull(ParseUtil.decodeJSON(failed, RespStringResult.class).getResult());
        assertEquals(0, ParseUtil.decodeIntResponse(failed));
        assertEquals(-1, ParseUtil.decodeIntResponse(null));
        // errorReturn encodes HANDLER_NOT_FOUND, which the boolean decoder turns into false.
        SDKResponse noHandler = JSON.parseObject(ResponseUtil.errorReturn(), SDKResponse.class);
        assertEquals(SDKResponse.Status.HANDLER_NOT_FOUND, noHandler.getStatus());
        assertEquals(false, ParseUtil.decodeBooleanResponse(noHandler));
    }

    @Test
    public void sentPooledCommandsAreRecycled() throws Exception {
        new Host().call("SharpNecPlugin", "getSerialNumber", "[]");
        CmdConfigure cmd = CmdConfigure.obtain(SDKConfigureType.GET_SCREEN_LOCK_STATE);
        // The fake service answers this command type with HANDLER_NOT_FOUND, and the command is
        // still recycled.
        SDKResponse response = OpenSDK.getInstance().sendCommand(cmd);
        assertEquals(SDKResponse.Status.HANDLER_NOT_FOUND, response.getStatus());
        // sendCommand clears the type and hands the command back to the pool, so the next obtain
        // returns the same instance and a caller must not touch cmd after sending it.
        assertNull(cmd.type);
        assertSame(cmd, CmdConfigure.obtain(SDKConfigureType.GET_SYSTEM_DOCK_STATUS));
        assertEquals(SDKConfigureType.GET_SYSTEM_DOCK_STATUS, cmd.type);
    }

    @Test
    public void reconnectRegistersCallbacksAgainForTheSameUser() throws Exception {
        Host host = new Host();
        host.call("SharpNecPlugin", "getSerialNumber", "[]");
        host.poll();
        LibMcuCallback callback = new LibMcuCallback.Stub() {
            @Override
            public void onCall(String response) {
            }
        };
        // Callbacks are keyed by the full name of their class.
        OpenSDK.getInstance().registerCallback(String.class, callback);
        assertSame(callback, SharpNecDevice.service.callbacks.get("java.lang.String"));

        // Android's per-user uid ranges put 10 * 100000 + 10123 in user 10, so the reconnect below
        // runs as that user.
        ShadowProcess.setUid(10 * 100000 + 10123);
        OpenSDK.getInstance().connectAsUser(RuntimeEnvironment.getApplication(), null);
        host.poll();

        List<String> tokenPackages = new ArrayList<>();
        // Records the package name of each token request made to the restarted service.
        SDKService restarted = new SDKService() {
            @Override
            public String getToken(String packageName, String extra) {
                tokenPackages.add(packageName);
                return super.getToken(packageName, extra);
            }
        };
        ShadowServiceManager.addBinderService("opensdk", ISDKService.class, restarted);
        // mDeathRecipient is private; calling its binderDied through reflection makes OpenSDK
        // handle a service death.
        Field death = OpenSDK.class.getDeclaredField("mDeathRecipient");
        death.setAccessible(true);
        ((IBinder.DeathRecipient) death.get(OpenSDK.getInstance())).binderDied();
        host.poll();
        assertTrue(OpenSDK.getInstance().isConnected());
        // Exactly one token was requested, for the package name with user id 10 appended, and the
        // callback was registered again on the new service.
        assertSame(callback, restarted.callbacks.get("java.lang.String"));
        assertEquals(Arrays.asList("tv.ralsatix.player:10"), tokenPackages);
        // OpenSDK is a single shared instance, so it is disconnected before the next test runs.
        OpenSDK.getInstance().disconnect();
    }
}
