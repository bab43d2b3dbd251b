/*
 * Forwards real-time-clock operations to the RTC timer interface, which is fetched from XbhAidlApi
 * on every call; no state is kept between calls. A RemoteException is printed and swallowed. The
 * void methods then return as if nothing happened, and the boolean methods report false, the same
 * value as a refused request.
 */
package com.talrarex.sdk4.rtctimer;

import android.os.RemoteException;

import xbh.platform.aidl.XbhAidlApi;

public class RtcTimerHelper {

    private static final String TAG = "XBH-SDK-" + RtcTimerHelper.class.getSimpleName();

    /**
     * Void: a failed remote call is only printed, so the caller cannot tell it happened.
     */
    public void initSystemTime(){
        try {
            XbhAidlApi.getInstance().getRtcTimerInterface().initSystemTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setSystemTimeByRtcTime(){
        try {
            XbhAidlApi.getInstance().getRtcTimerInterface().setSystemTimeByRtcTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setRTCTimeBySystemTime(){
        try {
            XbhAidlApi.getInstance().getRtcTimerInterface().setRTCTimeBySystemTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The seven fields are forwarded unchanged and unvalidated, with the weekday last.
     * setRtcAlarmTime takes its weekday third, before the date, so the argument order differs
     * between the two methods.
     */
    public boolean setRTCTime(int yearRTC,int monthRTC,int dayRTC,int hourRTC,int minuteRTC,int secRTC,int weekRTC){
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface()
                    .setRTCTime(yearRTC, monthRTC, dayRTC, hourRTC, minuteRTC, secRTC, weekRTC);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setRtcAlarmTime(int year, int month, int week, int date, int hour, int minute, boolean enable){
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface()
                    .setRtcAlarmTime(year, month, week, date, hour, minute, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * delaySec is forwarded with no range check, so zero or negative delays are left to the RTC
     * interface.
     */
    public boolean setRtcAlarmTimeBydelay(int delaySec){
        try {
            return XbhAidlApi.getInstance().getRtcTimerInterface().setRtcAlarmTimeBydelay(delaySec);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
