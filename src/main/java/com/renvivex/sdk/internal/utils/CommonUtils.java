/*
 * Checks through PackageManager whether an installed package carries the system flag.
 */
package com.renvivex.sdk.internal.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class CommonUtils {
    /**
     * False for a package that is not installed.
     */
    public static boolean isSystemApplication(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra data, since only ApplicationInfo.flags is read.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // Masking tests the FLAG_SYSTEM bit alone and ignores the other flags.
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
