/*
 * Validates scheduled power-on/off settings, whose times are seconds counted from midnight (as
 * HHmmToInt produces), and returns one of the ERROR_ codes. checkOnOffConfig picks a path by mode.
 * The daily path runs checkOnOffTimes over one repeating day. The weekly path runs
 * checkOnOffByWeek, which lays the seven days, Monday first, onto one 604800-second cycle. Both
 * paths first reject overlapping periods with checkTimeConflict. They then turn every on and off
 * into a TimeEvent, and checkTimeInterval sorts these and requires MIN_TIME_INTERVAL seconds
 * between each on and the following off, and each off and the following on. Smaller helpers sort
 * periods, step Calendar weekdays, parse "HH:mm" and map codes to English messages.
 */
package cn.fenvinor.toolkit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class OnOffTimeHelper {
    private static final String TAG = "OnOffTimeHelper";

    /** 参数有错 */
    public static final int ERROR_PARAM = -1;
    /** 时间冲突 */
    public static final int ERROR_TIME_CONFLICT = 1;
    /** 开关机时间间隔错误 */
    public static final int ERROR_TIME_INTERVAL = 2;
    /** 整个星期都没设置开关机时间 */
    public static final int ERROR_NO_CONFIG = 3;
    /** 所有日子都是 ALWAYS_ON */
    public static final int ERROR_ALWAYS_ON = 4;
    /** 所有日子都是 ALWAYS_OFF */
    public static final int ERROR_ALWAYS_OFF = 5;
    /** 得到一个正常的时间配置，没有出错
     * 注意 checkOnOffConfig 可能返回 ERROR_NONE，
     * checkOnOffConfig(PowerOnOffInfo config) 可能返回 ERROR_ALWAYS_ON、ERROR_ALWAYS_OFF
     * */
    public static final int ERROR_NONE = 0;

    /**
     * Minimum gap in seconds (three minutes) between an on and the next off, or an off and the
     * next on; it is also the shortest allowed length of one period.
     */
    public static final int MIN_TIME_INTERVAL = 180;
    /**
     * Shortest off-to-on gap, in seconds, that is still accepted when the on falls exactly at a
     * day boundary; see checkTimeInterval.
     */
    public static final int MIN_SHUTDOWN_TIME = 60;

    private static final int SECONDS_OF_DAY =  24 * 60 * 60;

    /**
     * Event kinds stored in TimeEvent.event; checkTimeInterval measures gaps only between events
     * of different kinds.
     */
    private static final int EVENT_TURN_ON = 1;
    private static final int EVENT_TURN_OFF = 2;

    /**
     * 检查开关机时间配置是否有效。主要是检查时间间隔是否满足条件。
     * @param config 开关机时间配置
     * @return 0 成功；返回其它值表示失败，定义在本类的 ERROR_XXX 族
     */
    public static int checkOnOffConfig(PowerOnOffInfo config) {
        // Starts as ERROR_PARAM so that a missing schedule for the selected mode returns it
        // directly; a null config throws NullPointerException on the mode read.
        int ret = ERROR_PARAM;

        // 1：每天模式
        if (config.mode == 1) {
            if (config.dailySchedule == null || config.dailySchedule.isEmpty()) {
                return ret;
            }
            ret = checkOnOffTimes(config.dailySchedule, true);
        }
        // 2：每周模式
        else if(config.mode == 2) {
            if (config.weeklySchedule == null) {
                return ret;
            }
            ret = checkOnOffByWeek(config.weeklySchedule);
        }
        else {
            // Any mode other than 1 or 2 is accepted without checks.
            ret = ERROR_NONE;
        }

        return ret;
    }

    /**
     * 检查多次开关机时间是否满足条件
     * @param times 多次开关机时间列表，不需要时间升序
     * @param isCycle true：每天按照 times 的配置来循环；false：只有一天的开关机点
     * @return 0 成功；返回其它值表示失败，定义在本类的 ERROR_XXX 族
     */
    public static int checkOnOffTimes(List<OnOffTime> times, boolean isCycle) {
        // An empty list passes: no pair is checked and checkTimeInterval sees no events, so
        // ERROR_NONE is returned.
        int ret = 0;
        // 先检查时间冲突
        for (int i = 0; i < times.size(); i++) {
            OnOffTime onOffTime = times.get(i);

            // 每个开/关机的间隔至少3分钟
            int offset = onOffTime.getOffValue() - onOffTime.getOnValue();
            if (offset < 0) {
                offset += SECONDS_OF_DAY;
            }
            if (offset < MIN_TIME_INTERVAL) {
                return ERROR_TIME_INTERVAL;
            }

            // Each unordered pair is compared once, because j starts after i.
            for (int j = i + 1; j < times.size(); j++) {
                OnOffTime otherTime = times.get(j);
                if (checkTimeConflict(onOffTime, otherTime)) {
                    return ERROR_TIME_CONFLICT;
                }
            }
        }

        List<TimeEvent> events = new ArrayList<>();
        for (OnOffTime onOffTime: times) {
            events.add(new TimeEvent(onOffTime.getOnValue(), EVENT_TURN_ON));
            events.add(new TimeEvent(onOffTime.getOffValue(), EVENT_TURN_OFF));
        }

        // ret is reused as the day count for checkTimeInterval: 0 means the last event does not
        // wrap back to the first, and 1 means one repeating 86400-second day.
        if (!isCycle) {
            ret = 0;
        }
        else {
            ret = 1;
        }

        if (checkTimeInterval(events, ret)) {
            ret = ERROR_TIME_INTERVAL;
        }
        else {
            ret = ERROR_NONE;
        }

        return ret;
    }

    /**
     * 检查一周的开关机时间配置是否满足条件
     * @param data 每周的开关机时间配置，注意配置以周一 作为 周的第一天
     * @return 0 成功；返回其它值表示失败，定义在本类的 ERROR_XXX 族
     */
    public static int checkOnOffByWeek(WeeklyOnOffSchedule data) {
        int ret = ERROR_NONE;
        int emptyDays = 0;
        int onDays = 0;
        int offDays = 0;
        List<TimeEvent> events = new ArrayList<>();
        int dayOfWeek = Calendar.MONDAY;    // 以周一为一周的第一天
        // Day i occupies seconds i*86400 up to (i+1)*86400 of the week, so Monday starts at 0 and
        // Sunday at 518400.
        for (int i = 0; i < 7; i++) {
            int offset = i * SECONDS_OF_DAY;
            OnOffTimeOfDay day = data.getDayOfWeek(dayOfWeek);
            // Steps through the Calendar weekdays MONDAY to SATURDAY and then SUNDAY, keeping pace
            // with i from 0 to 6.
            dayOfWeek = getNextDayOfWeek(dayOfWeek);
            // day is never null here because getDayOfWeek creates missing days for values 1..7.
            if (day.isEmpty()) {
                emptyDays++;
                continue;
            }
            // 1：全天开机
            if (day.dailyMode == 1) {
                onDays++;
                // An always-on day is modelled as a single ON event at its start; an always-off
                // day likewise gets a single OFF event.
                events.add(new TimeEvent(offset, EVENT_TURN_ON));
                continue;
            }
            // 2：全天关机
            if (day.dailyMode == 2) {
                offDays++;
                events.add(new TimeEvent(offset, EVENT_TURN_OFF));
                continue;
            }

            // 这一天配置了开关机时间
            if (checkOnOffTimes(day.onOffTimes, false) == ERROR_TIME_CONFLICT) {
                return ERROR_TIME_CONFLICT;
            }
            for (OnOffTime onOffTime: day.onOffTimes) {
                events.add(new TimeEvent(onOffTime.getOnValue() + offset, EVENT_TURN_ON));
                // An off earlier than the on crosses midnight into the next day (Sunday's into
                // Monday's).
                int off = onOffTime.getOffValue() + offset;
                if (onOffTime.getOffValue() < onOffTime.getOnValue()) {
                    // Sunday 23:00 to 01:00 gives 3600 + 518400 + 86400 = 608400, and modulo
                    // 604800 that is 3600, which is Monday 01:00.
                    off = (off + SECONDS_OF_DAY) % (7 * SECONDS_OF_DAY);
                }
                events.add(new TimeEvent(off, EVENT_TURN_OFF));
            }
        }

        // emptyDays == 7 must be tested first, because it also satisfies both sums below.
        if (emptyDays == 7) {
            ret = ERROR_NO_CONFIG;
        }
        else if(onDays + emptyDays == 7) {
            ret = ERROR_ALWAYS_ON;
        }
        else if(offDays + emptyDays == 7) {
            ret = ERROR_ALWAYS_OFF;
        }
        else {
            // Mixed weeks are checked as one 7-day cycle, so Sunday's last event is compared with
            // Monday's first.
            if (checkTimeInterval(events, 7)) {
                ret = ERROR_TIME_INTERVAL;
            }
            else {
                ret = ERROR_NONE;
            }
        }


        return ret;
    }

    /**
     * 检查一定时间范围内事件是否满足间隔要求
     * @param events 开/关屏的时间列表
     * @param totalDays 多少天的总时长，0 表示不循环。如果数值大于 0，表示这段时间内循环
     * @return true 不满足要求；false 满足要求
     */
    private static boolean checkTimeInterval(List<TimeEvent> events, int totalDays) {
        // 先对时间列表升序排列
        Collections.sort(events, (o1, o2) -> o1.time - o2.time);

        // The events were just sorted in place, which reorders the caller's list. Each event is
        // compared only with its successor, and when wrapping, the last event is compared with the
        // first.
        for (int i = 0; i < events.size(); i++) {
            TimeEvent cur = events.get(i);

            TimeEvent next;
            if (i + 1 < events.size()) {
                next = events.get(i + 1);
            }
            else {
                // 已经是最后一个时间了，看是否循环
                if (totalDays <= 0) {
                    break;
                }

                // With a single event, next is the event itself and is skipped as the same kind.
                next = events.get(0);
            }

            // Consecutive ons or offs add no constraint, for example two always-on days in a row.
            if (cur.event == next.event) {
                // 必须时开、关屏交织的
                continue;
            }

            // gap is negative only for the wrapped pair, and adding the cycle length measures
            // across the end. In a daily cycle, off 23:59 (86340) to on 00:00 (0) gives -86340 +
            // 86400 = 60.
            int gap = next.time - cur.time;
            if (gap < 0) {
                gap += totalDays * SECONDS_OF_DAY;
            }
            if (gap >= MIN_TIME_INTERVAL) {
                continue;
            }

            if (cur.event == EVENT_TURN_ON && next.event == EVENT_TURN_OFF) {
                // 肯定不符合要求
                return true;
            }

            // An off followed by an on under 180 seconds later passes only if the on lies exactly
            // on a day boundary and the gap is at most 60. Off 23:59 then on 00:00 (gap 60)
            // passes; off 23:58:30 then on 00:00 (gap 90) fails.
            if (cur.event == EVENT_TURN_OFF && next.event == EVENT_TURN_ON) {
                // 关机后到下一开机间会配 MIN_SHUTDOWN_TIME (1分钟)
                // 如果开机是0点
                if (((next.time % SECONDS_OF_DAY) == 0) && gap <= MIN_SHUTDOWN_TIME) {
                    // 仍算符合条件
                    continue;
                }

                return true;
            }
        }

        return false;
    }

    /**
     * 检查两个开关机时间是否冲突。时间参数都必须是有效的
     * @return true 时间冲突；false 没冲突
     */
    private static boolean checkTimeConflict(OnOffTime t1, OnOffTime t2) {
        // 跨天仅能用于一天内
        if ((t1.getOnValue() >= t1.getOffValue()) &&
            (t2.getOnValue() >= t2.getOffValue()) ) {
            // 两个都跨天，必然冲突
            return true;
        }

        // Two ordinary periods conflict only when they overlap strictly. 08:00-09:00 and
        // 09:00-10:00 give 09:00 < 09:00 as false, so no conflict. Equal on and off times counted
        // as crossing in the test above.
        if ((t1.getOnValue() < t1.getOffValue()) &&
            (t2.getOnValue() < t2.getOffValue()) ) {

            // 都是不跨天的
            if (t1.getOnValue() < t2.getOffValue() &&
                t2.getOnValue() < t1.getOffValue()) {
                // 有交集
                return true;
            }

            return false;
        }

        // 有冲突
        if (t1.getOnValue() < t2.getOffValue() ||
            t2.getOnValue() < t1.getOffValue()) {
            // Reached when exactly one period crosses midnight; they conflict if either on
            // precedes the other's off. 08:00-09:00 against 22:00-02:00 gives 08:00 < 02:00 and
            // 22:00 < 09:00, both false, so no conflict.
            return true;
        }

        return false;
    }

    /**
     * 开关机时间按照时段起始时间升序排列
     */
    public static void sortOnOffTimes(List<OnOffTime> times) {
        // 需要按照时间升序排序
        if (times == null || times.isEmpty()) {
            return;
        }

        // Sorts in place by on value only; Collections.sort is stable, so periods with equal on
        // times keep their order.
        Collections.sort(times, (o1, o2) -> o1.getOnValue() - o2.getOnValue());
    }

    /**
     * 得到 dayOfWeek 的下一天
     * @return 返回 1-7 范围，下一天
     */
    public static int getNextDayOfWeek(int dayOfWeek) {
        // Calendar numbers SUNDAY as 1 and SATURDAY as 7, so smaller values step up by one and
        // SATURDAY (7) wraps to SUNDAY (1).
        if (dayOfWeek < Calendar.SATURDAY) {
            return dayOfWeek + 1;
        }

        return Calendar.SUNDAY;
    }

    /**
     * Converts "HH:mm" to seconds, for example "08:30" gives 8*3600 + 30*60 = 30600. Any text
     * after a second colon is ignored. A missing colon throws ArrayIndexOutOfBoundsException,
     * non-numeric parts throw NumberFormatException, and values are not range-checked.
     */
    public static int HHmmToInt(String hhmm) {
        String[] values = hhmm.split(":");
        String hour = values[0];
        String min = values[1];
        return Integer.parseInt(hour) * 60 * 60
                + Integer.parseInt(min) * 60;
    }

    /**
     * Unknown codes, including ERROR_NONE, come back as the number itself; for example, 0 gives
     * "0".
     */
    public static String getErrorMessage(int errCode) {
        String message;
        switch (errCode) {
            case ERROR_PARAM:
                message = "param error";
                break;
            case ERROR_TIME_CONFLICT:
                message = "time conflict";
                break;
            case ERROR_TIME_INTERVAL:
                message = "on off interval rule";
                break;
            case ERROR_NO_CONFIG:
                message = "all times no config";
                break;
            case ERROR_ALWAYS_ON:
                message = "all times are on";
                break;
            case ERROR_ALWAYS_OFF:
                message = "all times are off";
                break;
            default:
                message = String.valueOf(errCode);
                break;
        }

        return message;
    }

    /**
     * One on or off instant inside the checked cycle: time in seconds from the cycle start, and
     * event set to EVENT_TURN_ON or EVENT_TURN_OFF.
     */
    private static class TimeEvent {
        int time;
        int event;
        TimeEvent(int time, int event) {
            this.time = time;
            this.event = event;
        }
    }

}
