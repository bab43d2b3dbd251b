package tv.ralsatix.player;

import android.app.smdt.ISmdtManagerNew;
import android.app.smdt.SmdtServerStandIn;
import android.app.smdt.util.MethodUtil;

import org.robolectric.shadows.ShadowServiceManager;

/** Offers the Shimeta board's "smdtserver" binder service, as the device's ServiceManager does. */
public class ShimetaDevice {
    public static void wire() {
        ShadowServiceManager.addBinderService(MethodUtil.SERVICENAME, ISmdtManagerNew.class, new SmdtServerStandIn());
    }
}
