package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.ui.model.HourSlot;

import java.util.List;

/**
 * Timetable screen; receives null when TimetableCallback fails.
 */
public interface TimetableView {

    public void showTimetable(List<HourSlot> slots);

}
