/*
 * Reply model decoded by getSystemInfo; it exposes only releaseVersion, through a getter.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 系统信息
 */
public class SDKSystemInfo implements SDKParsable {
    public String releaseVersion;

    public String getReleaseVersion() {
        return releaseVersion;
    }
}
