/*
 * Checks OnOffTimeHelper's rules for power on/off schedules, with one error constant per
 * assertion: slot lists go through checkOnOffTimes, a PowerOnOffInfo through checkOnOffConfig, and
 * weeks through checkOnOffByWeek. The helpers turn "on-off" strings into OnOffTime lists and wrap
 * them in days that carry a dailyMode. They fill only Monday and Sunday of a week, so the week
 * cases reach the step from Sunday back to Monday.
 */
package cn.fenvinor.toolkit;

import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_ALWAYS_OFF;
import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_ALWAYS_ON;
import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_NONE;
import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_NO_CONFIG;
import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_PARAM;
import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_TIME_CONFLICT;
import static cn.fenvinor.toolkit.OnOffTimeHelper.ERROR_TIME_INTERVAL;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a power on/off schedule must keep before FenvinorTech sends it to the toolbox. */
@RunWith(RobolectricTestRunner.class)
public class OnOffTimeHelperTest {

    /**
     * Each slot splits at "-": "08:00-18:00" gives on "08:00" and off "18:00", and a slot without
     * "-" throws on the second index.
     */
    private static List<OnOffTime> times(String... slots) {
        List<OnOffTime> list = new ArrayList<>();
        for (String slot : slots) {
            OnOffTime time = new OnOffTime();
            time.setOn(slot.split("-")[0]);
            time.setOff(slot.split("-")[1]);
            list.add(time);
        }
        return list;
    }

    private static int daily(String... slots) {
        return OnOffTimeHelper.checkOnOffTimes(times(slots), true);
    }

    private static OnOffTimeOfDay day(int dailyMode, String... slots) {
        OnOffTimeOfDay day = new OnOffTimeOfDay();
        day.dailyMode = dailyMode;
        // A day given no slots keeps onOffTimes null, not an empty list.
        day.onOffTimes = slots.length == 0 ? null : times(slots);
        return day;
    }

    /**
     * The five other days keep whatever a new WeeklyOnOffSchedule holds.
     */
    private static int week(OnOffTimeOfDay monday, OnOffTimeOfDay sunday) {
        WeeklyOnOffSchedule week = new WeeklyOnOffSchedule();
        week.monday = monday;
        week.sunday = sunday;
        return OnOffTimeHelper.checkOnOffByWeek(week);
    }

    @Test
    public void dailyTimesKeepThreeMinutesBetweenOnAndOff() {
        assertEquals(ERROR_NONE, daily("08:00-18:00"));
        // Two minutes from on to off is under the three-minute minimum.
        assertEquals(ERROR_TIME_INTERVAL, daily("08:00-08:02"));
        // An off time before the on time ends on the next day, so this slot lasts two hours.
        assertEquals(ERROR_NONE, daily("23:00-01:00"));
        // Off at 12:00 and the next on at 12:01 are only one minute apart.
        assertEquals(ERROR_TIME_INTERVAL, daily("08:00-12:00", "12:01-18:00"));
        // Off at 23:59 and on at midnight is allowed, as the only gap under three minutes.
        assertEquals(ERROR_NONE, daily("00:00-23:59"));
        // Off at 23:59 and on again at 00:01 wrap round to two minutes, which is refused.
        assertEquals(ERROR_TIME_INTERVAL, daily("00:01-23:59"));
    }

    @Test
    public void dailyTimesMustNotOverlap() {
        assertEquals(ERROR_TIME_CONFLICT, daily("08:00-12:00", "11:00-13:00"));
        // Both slots cross midnight and share the time from 23:00 to 02:00.
        assertEquals(ERROR_TIME_CONFLICT, daily("22:00-02:00", "23:00-03:00"));
        // The first slot still runs after midnight when the second starts at 01:00.
        assertEquals(ERROR_TIME_CONFLICT, daily("22:00-02:00", "01:00-05:00"));
        assertEquals(ERROR_NONE, daily("22:00-02:00", "08:00-12:00"));
    }

    @Test
    public void configChecksTheScheduleOfItsMode() {
        PowerOnOffInfo info = new PowerOnOffInfo();
        // A new info passes as built, but setting mode 1 without a daily schedule is a parameter
        // error.
        assertEquals(ERROR_NONE, OnOffTimeHelper.checkOnOffConfig(info));
        info.mode = 1;
        assertEquals(ERROR_PARAM, OnOffTimeHelper.checkOnOffConfig(info));
        info.dailySchedule = times("08:00-08:02");
        // Once a daily schedule is set, mode 1 checks its times.
        assertEquals(ERROR_TIME_INTERVAL, OnOffTimeHelper.checkOnOffConfig(info));
        info.mode = 2;
        // Under mode 2 the daily schedule no longer counts, and the info is again a parameter
        // error.
        assertEquals(ERROR_PARAM, OnOffTimeHelper.checkOnOffConfig(info));
    }

    @Test
    public void weekOfEmptyOrWholeDaysIsRefused() {
        // With no day set, the week has no config at all.
        assertEquals(ERROR_NO_CONFIG, week(null, null));
        // Empty days count as on all day and as off all day.
        assertEquals(ERROR_ALWAYS_ON, week(day(1), day(1)));
        assertEquals(ERROR_ALWAYS_OFF, week(day(2), null));
        assertEquals(ERROR_NONE, week(day(0, "08:00-18:00"), null));
        // A mode-0 Monday without times is empty too, so with Sunday on all day the whole week is
        // on all day.
        assertEquals(ERROR_ALWAYS_ON, week(day(0), day(1)));
    }

    @Test
    public void weekRunsOnFromSundayIntoMonday() {
        // Sunday's off at 23:59 and Monday's on at 00:00 meet across the end of the week with the
        // same allowed one-minute midnight gap; on at 00:01 makes the gap two minutes.
        assertEquals(ERROR_NONE, week(day(0, "00:00-08:00"), day(0, "20:00-23:59")));
        assertEquals(ERROR_TIME_INTERVAL, week(day(0, "00:01-08:00"), day(0, "20:00-23:59")));
        // A day on all day starts at its midnight: off at 23:58 the day before is too close.
        assertEquals(ERROR_TIME_INTERVAL, week(day(1), day(0, "20:00-23:58")));
        assertEquals(ERROR_NONE, week(day(1), day(0, "20:00-23:59")));
    }

    @Test
    public void weekSlotCrossingMidnightEndsOnTheNextDay() {
        WeeklyOnOffSchedule week = new WeeklyOnOffSchedule();
        // The Monday slot ends at 01:00 on Tuesday, one minute before Tuesday's on at 01:01.
        week.monday = day(0, "23:00-01:00");
        week.tuesday = day(0, "01:01-08:00");
        assertEquals(ERROR_TIME_INTERVAL, OnOffTimeHelper.checkOnOffByWeek(week));
        // At 01:03 the gap is exactly three minutes, which passes.
        week.tuesday = day(0, "01:03-08:00");
        assertEquals(ERROR_NONE, OnOffTimeHelper.checkOnOffByWeek(week));
    }

    @Test
    public void weekDaySlotsMustNotOverlap() {
        // An overlap inside one day of a week is caught just as in the daily check.
        assertEquals(ERROR_TIME_CONFLICT, week(day(0, "08:00-12:00", "11:00-13:00"), null));
    }
}
