/*
 * Wraps the remote application-management interface obtained from XbhAidlApi and turns each call
 * into a plain return value. Every method fetches the interface again through
 * XbhAidlApi.getInstance() and forwards its arguments. A RemoteException is caught, its stack
 * trace printed, and false or null returned instead of throwing; other exceptions are not caught.
 * No state is kept between calls.
 */
package com.talrarex.sdk4.appcomm;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;

public class AppCommHelper {

    private final static String TAG = "XBH-SDK-" + AppCommHelper.class.getSimpleName();

    /**
     * 静默安装APP
     */
    public boolean silentInstallApp(String appPath) {
        // Any result of the remote call is not used. True only means the call returned without a
        // RemoteException, not that the install succeeded. The same holds for the next three
        // methods.
        boolean result = false;
        try {
            XbhAidlApi.getInstance().getAppCommInterface().silentInstallApp(appPath);
            result = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 静默卸载APP
     */
    public boolean silentUninstallApp(String packageName) {
        boolean result = false;
        try {
            XbhAidlApi.getInstance().getAppCommInterface().silentUninstallApp(packageName);
            result = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 结束运行的APP
     */
    public boolean killRunningApp(String packageName) {
        boolean result = false;
        try {
            XbhAidlApi.getInstance().getAppCommInterface().killRunningApp(packageName);
            result = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 清理APP的缓存文件
     */
    public boolean clearApplicationCacheData(String packageName) {
        boolean result = false;
        try {
            XbhAidlApi.getInstance().getAppCommInterface().clearApplicationCacheData(packageName);
            result = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 清除指定packageName的用户数据
     */
    public boolean clearApplicationUserData(String packageName){
        boolean result = false;
        try {
            // From here on the remote boolean is passed through, so false can mean either a
            // failure the remote side reported or a RemoteException.
            result =  XbhAidlApi.getInstance().getAppCommInterface().clearApplicationUserData(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取AppTask任务的截图
     */
    public String getAppTaskThumbnail(int taskId, boolean isLowResolution){
        // Null comes back both when the remote side returns null and when a RemoteException
        // occurs, so callers cannot tell the two apart from the result.
        String thumbnail = null;
        try {
            thumbnail = XbhAidlApi.getInstance().getAppCommInterface().getAppTaskThumbnail(taskId, isLowResolution);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return thumbnail;
    }

    /**
     * 移除AppTask的任务
     */
    public boolean removeAppTask(int taskId){
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getAppCommInterface().removeAppTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 刷新Task的snapshot缓存
     */
    public boolean updateTaskSnapshot(){
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getAppCommInterface().updateTaskSnapshot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据包名，启动某应用
     */
    public boolean startAppByPackageName(String packageName){
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getAppCommInterface().startAppByPackageName(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置禁止安装应用程序的状态
     */
    public boolean setForbidInstallAppsStatus(boolean enable){
        // The result is the remote side's boolean. On a RemoteException the method reports false
        // whatever the value of enable.
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getAppCommInterface().setForbidInstallAppsStatus(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取禁止安装应用程序的状态
     */
    public boolean getForbidInstallAppsStatus(){
        // Because a failure maps to false, a RemoteException looks the same as the forbid state
        // being off.
        boolean result = false;
        try {
            result = XbhAidlApi.getInstance().getAppCommInterface().getForbidInstallAppsStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

}
