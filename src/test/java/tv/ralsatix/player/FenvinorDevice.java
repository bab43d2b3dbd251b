package tv.ralsatix.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.huidu.HuiduSupport;

import cn.fenvinor.toolbox.service.ReceiverService;

import org.robolectric.RuntimeEnvironment;

/**
 * Wires the Fenvinor device stand-ins as a device offers them: the platform service "fenvinor"
 * (getSystemService) and the toolbox app's service (bindService). The toolbox is one for the whole
 * run, as FenvinorTech keeps its binding in a static field across hosts.
 */
public class FenvinorDevice {
    public static final ReceiverService TOOLBOX = new ReceiverService();

    public static void wire() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setSystemService("fenvinor", new HuiduSupport(app));
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("cn.fenvinor.toolbox", "cn.fenvinor.toolbox.service.ReceiverService"), TOOLBOX);
    }
}
