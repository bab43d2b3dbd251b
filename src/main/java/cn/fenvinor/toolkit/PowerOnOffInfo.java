package cn.fenvinor.toolkit;

import java.util.List;

/**
 * A power on/off schedule.
 */
public class PowerOnOffInfo {
    /** 0: off; 1: daily (dailySchedule); 2: weekly (weeklySchedule). */
    public int mode;
    public List<OnOffTime> dailySchedule;
    public WeeklyOnOffSchedule weeklySchedule;
}
