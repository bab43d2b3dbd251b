/*
 * Sends system commands as CmdSystem objects through OpenSDK and decodes the replies with
 * ParseUtil. The commands cover reboot, scheduled power tasks, silent install and the
 * unknown-source query. reboot and clearPowerControlTask drop the reply; the other methods decode
 * an int or a boolean.
 */
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.system.CmdSystem;
import com.renvivex.sdk.internal.command.system.SDKSystemType;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.model.SDKPowerControlTask;
import com.renvivex.sdk.util.ParseUtil;

/**
 * Shared instance; each call sends one command through OpenSDK and decodes the reply.
 */
public class SDKSystemHelper {
    public static final SDKSystemHelper I = new SDKSystemHelper();

    public void reboot() {
        // The reply is dropped, so the caller learns nothing about whether the reboot was
        // accepted.
        OpenSDK.getInstance().sendCommand(CmdSystem.obtain(SDKSystemType.REBOOT));
    }

    /**
     * @return 新任务的序号
     */
    public int addPowerControlTask(SDKPowerControlTask task) {
        // The task object is the only parameter; its enable flag and time tables travel with it.
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSystem.obtain(SDKSystemType.ADD_POWER_CONTROL_TASK, task));
        return ParseUtil.decodeIntResponse(response);
    }

    public void clearPowerControlTask() {
        // The reply is dropped, so success of the removal cannot be checked here.
        OpenSDK.getInstance().sendCommand(CmdSystem.obtain(SDKSystemType.CLEAR_POWER_CONTROL_TASK));
    }

    public int getMaxSupportedPowerControlTaskNumber() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSystem.obtain(SDKSystemType.GET_MAX_SUPPORTED_POWER_CONTROL_TASK_NUMBER));
        return ParseUtil.decodeIntResponse(response);
    }

    public boolean installAPKSilent(String apkPath, String packageName) {
        // The parameters go in the order apkPath, then packageName; swapping them changes what the
        // service receives.
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSystem.obtain(SDKSystemType.INSTALL_APK_SILENT, apkPath, packageName));
        return ParseUtil.decodeBooleanResponse(response);
    }

    public boolean isUnknownSourceEnabled() {
        SDKResponse response = OpenSDK.getInstance().sendCommand(
                CmdSystem.obtain(SDKSystemType.IS_UNKNOWN_SOURCE_ENABLED));
        // Decoded with the same boolean decoder as installAPKSilent.
        return ParseUtil.decodeBooleanResponse(response);
    }
}
