/*
 * Days Monday through Sunday; ordinal 0 is MON and 6 is SUN.
 */
package com.renvivex.sdk.model;

/**
 * 星期
 */
public enum SDKWeekDay {
    MON,
    TUES,
    WED,
    THUR,
    FRI,
    SAT,
    SUN
}
