/*
 * Holds one OnOffTimeOfDay per weekday in public fields, which stay null until read through a
 * getter. Each getter creates and stores an empty OnOffTimeOfDay on first use, so getter callers
 * never see null and later reads return that same object. getDayOfWeek maps java.util.Calendar
 * weekday numbers (SUNDAY 1 to SATURDAY 7) to those getters, which is how OnOffTimeHelper walks
 * the week.
 */
package cn.fenvinor.toolkit;

import java.util.Calendar;

/**
 * 一周开关机配置的表示，每天都是独立的开关机配置。
 * 一周的第一天视为周一。
 * 一天内任意两个开关机时间之间至少要有 180 秒
 *
 */
public class WeeklyOnOffSchedule {
    /**
     * Direct field reads can be null; the getters below never return null.
     */
    public OnOffTimeOfDay monday;
    public OnOffTimeOfDay tuesday;
    public OnOffTimeOfDay wednesday;
    public OnOffTimeOfDay thursday;
    public OnOffTimeOfDay friday;
    public OnOffTimeOfDay saturday;
    public OnOffTimeOfDay sunday;

    /**
     * A number outside 1 to 7 matches no case and returns null without creating anything.
     */
    public OnOffTimeOfDay getDayOfWeek(int dayOfWeek) {
        OnOffTimeOfDay day = null;
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                day = getSunday();
                break;
            case Calendar.MONDAY:
                day = getMonday();
                break;
            case Calendar.TUESDAY:
                day = getTuesday();
                break;
            case Calendar.WEDNESDAY:
                day = getWednesday();
                break;
            case Calendar.THURSDAY:
                day = getThursday();
                break;
            case Calendar.FRIDAY:
                day = getFriday();
                break;
            case Calendar.SATURDAY:
                day = getSaturday();
                break;
            default:
                break;
        }
        return day;
    }

    /**
     * Reading a getter fills the field, so once checkOnOffByWeek has read all seven days, every
     * field is non-null.
     */
    public OnOffTimeOfDay getMonday() {
        if (monday == null) {
            monday = new OnOffTimeOfDay();
        }

        return monday;
    }

    public OnOffTimeOfDay getTuesday() {
        if (tuesday == null) {
            tuesday = new OnOffTimeOfDay();
        }

        return tuesday;
    }

    public OnOffTimeOfDay getWednesday() {
        if (wednesday == null) {
            wednesday = new OnOffTimeOfDay();
        }

        return wednesday;
    }

    public OnOffTimeOfDay getThursday() {
        if (thursday == null) {
            thursday = new OnOffTimeOfDay();
        }

        return thursday;
    }

    public OnOffTimeOfDay getFriday() {
        if (friday == null) {
            friday = new OnOffTimeOfDay();
        }

        return friday;
    }

    public OnOffTimeOfDay getSaturday() {
        if (saturday == null) {
            saturday = new OnOffTimeOfDay();
        }

        return saturday;
    }

    public OnOffTimeOfDay getSunday() {
        if (sunday == null) {
            sunday = new OnOffTimeOfDay();
        }

        return sunday;
    }
}
