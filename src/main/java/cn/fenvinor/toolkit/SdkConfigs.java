package cn.fenvinor.toolkit;

/**
 * Setting types that the toolbox service takes in setConfig and answers in getConfig.
 */
public class SdkConfigs {
    public static final String POWER_ON_OFF = "PowerOnOff";
    public static final String ENABLE_MCU = "EnableMcu";
}
