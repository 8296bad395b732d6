/*
 * Carries the day types for today and tomorrow (1 weekday, 2 Saturday, 3 Sunday or holiday), as
 * filled by ScheduleHelper.getDayTypes.
 */
package com.taltevik.busns.schedule;

public class DayTypePair {
    public int todayType;

    public int tomorrowType;
}
