/*
 * Builds a snapshot of every package that the PackageManager reports and appends it to one static
 * list shared by all callers. A nested class also groups numeric upgrade-type constants.
 * addAppList appends without clearing, so calling it twice lists each package twice. Each package
 * is converted on its own, so one failing entry is logged and skipped while the loop goes on.
 */
package xbh.platform.aidl.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UsbDetectioninfo {

    /**
     * A static, shared list. The only code shown that writes to it is addAppList, which only
     * appends.
     */
    public static List<AppInfo> appInfoList = new ArrayList<>();

    /**
     * app应用信息转化
     *
     * @param context 上下文
     */
    public static void addAppList(Context context) {
        // Flags 0 asks for no extra PackageInfo details beyond the basic fields used below.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);

        for(int i = 0; i < packages.size(); i++) {
            // The try wraps each package on its own, so an exception skips only that package. The
            // index i is logged to identify the skipped entry.
            try {
                PackageInfo packageInfo = packages.get(i);
                AppInfo tmpInfo = new AppInfo();
                // loadLabel resolves the user-visible app label rather than the package name.
                tmpInfo.appName = packageInfo.applicationInfo.loadLabel(context.getPackageManager())
                        .toString();
                tmpInfo.appSourceDir = packageInfo.applicationInfo.publicSourceDir;
                tmpInfo.appSize = 0;
                // File.length returns 0 when the path does not exist or cannot be read, so appSize
                // stays 0 in those cases.
                File file = new File(tmpInfo.appSourceDir);
                if(file != null)
                    tmpInfo.appSize = file.length();
                // The cache size is not measured here; it is always reported as 0.
                tmpInfo.appCache = 0;
                tmpInfo.packageName = packageInfo.packageName;
                tmpInfo.versionName = packageInfo.versionName;
                tmpInfo.versionCode = packageInfo.versionCode;
                // Both times are copied from PackageInfo as milliseconds since the epoch.
                tmpInfo.setFirstInstallTime(packageInfo.firstInstallTime);
                tmpInfo.setLastUpdateTime(packageInfo.lastUpdateTime);
                Log.i("pritf", "getAppOf TYPE_USER " + tmpInfo.getAppName());
                appInfoList.add(tmpInfo);
            } catch(Exception e) {
                e.printStackTrace();
                Log.e("printf", "getApp: failed i=" + i);
            }
        }
    }

    /**
     * Upgrade target codes grouped by chip family in steps of ten: 0 to 2, 10, 20, then 30 and 31.
     * They are used only as plain ints; nothing here maps or checks them.
     */
    public static class UpgradeType {
        /**
         * ITE6563 前置板升级
         */
        public static final int ITE6563_FRONT = 0;

        /**
         * ITE6563 主板升级
         */
        public static final int ITE6563_BOARD = 1;

        /**
         * ITE6563 DP升级
         */
        public static final int ITE6563_DP = 2;

        /**
         * LT8711 主板升级
         */
        public static final int LT8711_BOARD = 10;

        /**
         * ITE68411 升级
         */
        public static final int ITE68411 = 20;

        /**
         * VL105 前置板升级
         */
        public static final int VL105_FRONT = 30;

        /**
         * VL105 主板升级
         */
        public static final int VL105_BOARD = 31;

    }

    /**
     * App信息类
     */
    public static class AppInfo {
        /**
         * Defaults of 0 and "" mean a field was not filled, for example when an entry is built by
         * hand rather than by addAppList.
         */
        public long firstInstallTime;
        public long lastUpdateTime;
        private Context mContext;
        // app缓存大小
        public long appCache = 0;
        // app名称
        public String appName = "";
        // app路径
        public String appSourceDir = "";
        // app大小
        public long appSize = 0;
        // app包名
        public String packageName = "";
        // app版本号
        public int versionCode = 0;
        // app版本号名称
        public String versionName = "";

        public String getAppName() {
            return appName;
        }

        public void setFirstInstallTime(long firstInstallTime) {
            this.firstInstallTime = firstInstallTime;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public String getPackageName(){
            return packageName;
        }
    }
}
