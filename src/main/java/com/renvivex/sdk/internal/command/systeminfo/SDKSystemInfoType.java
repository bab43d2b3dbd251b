/*
 * Command types for CmdSystemInfo, one for each SDKSystemInfoHelper method.
 */
package com.renvivex.sdk.internal.command.systeminfo;

public enum SDKSystemInfoType {
    GET_CPU_TEMPERATURE,
    GET_PRODUCT_MODEL,
    GET_BOARD_TYPE,
    GET_SYSTEM_INFO,
    GET_RUNNING_TIME
}
