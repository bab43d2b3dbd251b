/*
 * Toolbar visibility, HIDE or SHOW, used by request and reply models.
 */
package com.renvivex.sdk.model;

/**
 * 工具栏状态
 */
public enum SDKToolBarState {
    HIDE,
    SHOW
}
