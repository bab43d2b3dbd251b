/*
 * Holds one scheduled power task: an enable flag plus on and off SDKTimeTable entries, all set by
 * the constructor. As an SDKParsable it is the parameter of addPowerControlTask.
 */
package com.renvivex.sdk.model;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * 定时开关机任务; either time table may be null.
 */
public class SDKPowerControlTask implements SDKParsable {
    public boolean enable;
    public SDKTimeTable powerOnTime;
    public SDKTimeTable powerOffTime;

    public SDKPowerControlTask(boolean enable, SDKTimeTable powerOnTime, SDKTimeTable powerOffTime) {
        this.enable = enable;
        this.powerOnTime = powerOnTime;
        this.powerOffTime = powerOffTime;
    }
}
