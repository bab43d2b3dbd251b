/*
 * Holds screen-recording settings in public fields: an output file path and two flags for
 * recording audio and the microphone, all set by the constructor.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 录屏参数
 */
public class SDKScreenRecordConfig implements SDKParsable {
    public String filePath;
    public boolean isRecordAudio;
    public boolean isRecordMicrophone;

    public SDKScreenRecordConfig(String filePath, boolean isRecordAudio, boolean isRecordMicrophone) {
        this.filePath = filePath;
        this.isRecordAudio = isRecordAudio;
        this.isRecordMicrophone = isRecordMicrophone;
    }
}
