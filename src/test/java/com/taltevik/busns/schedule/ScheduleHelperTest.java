/*
 * Sets the Robolectric clock to noon UTC on chosen dates and checks the current day type and
 * today's and tomorrow's types that ScheduleHelper reports: 1 on workdays, 2 on Saturdays and 3 on
 * Sundays and holidays, as the cases below show.
 */
package com.taltevik.busns.schedule;

import static org.junit.Assert.assertEquals;

import com.taltevik.busns.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Instrumenting the schedule package makes its clock reads see the time set by Ui.setClock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.taltevik.busns.schedule"})
public class ScheduleHelperTest {

    /** "current day type:today's type>tomorrow's type" at noon on a date; dates must come in order. */
    private static String dayTypesOn(int year, int month, int day) {
        Ui.setClock(year, month, day, 12, 0);
        DayTypePair pair = ScheduleHelper.getDayTypes();
        return ScheduleHelper.currentDayType() + ":" + pair.todayType + ">" + pair.tomorrowType;
    }

    @Test
    public void weekDaysSaturdayAndSunday() {
        assertEquals("1:1>1", dayTypesOn(2026, 12, 9));
        // 11 December 2026 is a Friday, so tomorrow is a Saturday, type 2.
        assertEquals("1:1>2", dayTypesOn(2026, 12, 11));
        assertEquals("2:2>3", dayTypesOn(2026, 12, 12));
        assertEquals("3:3>1", dayTypesOn(2026, 12, 13));
    }

    @Test
    public void holidaysCountAsSundays() {
        assertEquals("1:1>3", dayTypesOn(2026, 4, 30));
        assertEquals("3:3>3", dayTypesOn(2026, 5, 1));
        // A leap year's holidays after February fall a day later in its day-of-year count.
        assertEquals("3:3>1", dayTypesOn(2028, 5, 2));
    }

    @Test
    public void theYearsLastDayIsFollowedByNewYearsDay() {
        assertEquals("1:1>1", dayTypesOn(2024, 12, 30));
        // New Year's Day makes the last day of a year, itself a workday here, be followed by type
        // 3.
        assertEquals("1:1>3", dayTypesOn(2024, 12, 31));
        assertEquals("1:1>3", dayTypesOn(2026, 12, 31));
        assertEquals("3:3>3", dayTypesOn(2028, 12, 31));
    }
}
