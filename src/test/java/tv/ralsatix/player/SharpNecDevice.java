package tv.ralsatix.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.renvivex.mcuservice.SDKService;
import com.renvivex.sdk.internal.model.ISDKService;
import com.renvivex.sdk.internal.model.IWatchDogService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Wires the SharpNec device stand-in as the device offers it: the installed package
 * com.renvivex.mcuservice and its binder services "opensdk" and "opensdk_watchdog".
 */
public class SharpNecDevice {
    public static final String PACKAGE = "com.renvivex.mcuservice";
    public static SDKService service;

    public static void wire() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Each call builds a fresh SDKService and replaces the static field, so tests reach the
        // instance behind the most recent Host; the watchdog object is not kept.
        service = new SDKService();
        ShadowServiceManager.addBinderService("opensdk", ISDKService.class, service);
        ShadowServiceManager.addBinderService("opensdk_watchdog", IWatchDogService.class, new SDKService.WatchDog());
    }
}
