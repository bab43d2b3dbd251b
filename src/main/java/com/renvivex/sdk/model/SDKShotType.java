/*
 * Three screenshot sources built from video and OSD layers.
 */
package com.renvivex.sdk.model;

/**
 * 截屏源类型
 */
public enum SDKShotType {
    VIDEO_AND_OSD,
    VIDEO_ONLY,
    OSD_ONLY
}
