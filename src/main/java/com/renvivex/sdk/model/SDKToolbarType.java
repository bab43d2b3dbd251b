/*
 * Two channel choices, DEFAULT or CUSTOM, carried in RespGetToolbarType.
 */
package com.renvivex.sdk.model;

/**
 * 机器底部小程序通道
 */
public enum SDKToolbarType {
    DEFAULT,
    CUSTOM
}
