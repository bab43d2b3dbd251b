/*
 * Holds a scheduled time of day and the weekdays it repeats on; the only way to build one is the
 * checking factory.
 */
package com.renvivex.sdk.model;

import java.util.List;

/**
 * 定时信息
 */
public class SDKTimeTable {
    public int targetHour;
    public int targetMinus;
    public List<SDKWeekDay> repeatingDays;

    private SDKTimeTable(){}

    private SDKTimeTable(int targetHour, int targetMinus, List<SDKWeekDay> repeatingDays) {
        this();
        this.targetHour = targetHour;
        this.targetMinus = targetMinus;
        this.repeatingDays = repeatingDays;
    }

    /**
     * Returns null instead of throwing when either time part is negative or no repeat days are
     * given. Only the lower bound is checked, so an hour of 25 or a minute of 75 passes. The list
     * is stored by reference, and the public fields stay open to change afterwards.
     */
    public static SDKTimeTable newInstance(int targetHour,int targetMinus, List<SDKWeekDay> repeatingDays){
        if (targetHour<0||targetMinus<0||repeatingDays==null || repeatingDays.isEmpty()){
            return null;
        }else {
            return new SDKTimeTable(targetHour,targetMinus,repeatingDays);
        }
    }

    @Override
    public String toString() {
        return " HOUR: " + targetHour + " MINUS: " + targetMinus + " REPEAT: " + repeatingDays;
    }
}
