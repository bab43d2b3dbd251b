/*
 * Command types for CmdSystem, one for each SDKSystemHelper method.
 */
package com.renvivex.sdk.internal.command.system;

public enum SDKSystemType {
    REBOOT,
    ADD_POWER_CONTROL_TASK,
    CLEAR_POWER_CONTROL_TASK,
    GET_MAX_SUPPORTED_POWER_CONTROL_TASK_NUMBER,
    INSTALL_APK_SILENT,
    IS_UNKNOWN_SOURCE_ENABLED
}
