package cn.fenvinor.toolkit;

import java.util.List;

/**
 * One day of a weekly power on/off schedule.
 */
public class OnOffTimeOfDay {
    /** 0: on and off at onOffTimes; 1: on all day; 2: off all day. */
    public int dailyMode;
    public List<OnOffTime> onOffTimes;

    /** A day in mode 0 with no on/off times holds no configuration. */
    public boolean isEmpty() {
        return dailyMode == 0 && (onOffTimes == null || onOffTimes.isEmpty());
    }
}
