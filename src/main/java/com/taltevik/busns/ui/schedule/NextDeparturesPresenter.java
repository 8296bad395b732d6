/*
 * Shows a line's stations for one direction and, for each station, up to three next departures as
 * text. loadTimetable stores the line and direction and fetches the stations into
 * StationsCallback. getNextDepartures and getStationName then read those fields synchronously from
 * TimetableCache, using the current day type's hour slots and shifting each departure by a
 * per-station offset.
 */
package com.taltevik.busns.ui.schedule;

import android.content.Context;

import com.taltevik.busns.application.BusNsApp;
import com.taltevik.busns.repository.TimetableCache;
import com.taltevik.busns.ui.model.Departure;
import com.taltevik.busns.ui.model.HourSlot;
import com.taltevik.busns.schedule.ScheduleHelper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NextDeparturesPresenter {

    Logger logger = LoggerFactory.getLogger(NextDeparturesPresenter.class);

    protected TimetableCache repository;
    StationsView view;

    private int direction;
    private String line;

    public NextDeparturesPresenter(StationsView view,
                                   Context context) {
        ((BusNsApp) context).getComponent().inject(this);
        this.view = view;
    }

    // Collects up to three departures, shifted by the given offset, from the current minute on
    private String findNextDepartures(int cmin, List<HourSlot> slots, int offset) {
        String nextHours = "";
        int n = 0;
        int ch = cmin / 60; // current hour
        int hod; // hour of the slot
        int mod;  // shifted departure minute of the day
        boolean next = false;
        for (HourSlot slot : slots) {
            hod = slot.getHour();
            // Slots before the previous hour are skipped. The previous hour stays in because a
            // shifted minute can roll into the current hour: with cmin 605 (10:05), slot 9 minute
            // 50 and offset 14 gives 604, just missed.
            if (hod < (ch - 1))
                continue;
            for (Departure dep : slot.getDepartures()) {
                mod = dep.getMinute() + offset;
                mod = hod * 60 + mod;
                // The first departure at or after cmin starts the list. Each later one is then
                // appended without a time check, in the order the slots give, until three are
                // collected or the slots run out.
                if (!next) {
                    if (mod >= cmin) {
                        nextHours = appendTime(nextHours, mod);
                        n = 1;
                        next = true;
                    }
                } else if (n < 3) {
                    nextHours = appendTime(nextHours, mod);
                    n += 1;
                }
                if (n >= 3)
                    return nextHours;
            }
        }
        // Holds fewer than three entries when the slots end early, and an empty string when none
        // reach cmin or the list is empty.
        return nextHours;
    }

    private String appendTime(String nextHours, int value)
    {
        // Works on the minute of the day, so minute overflow lands in the right hour: 604 gives
        // "10:04 ". Hours are not padded (545 gives "9:05 "), and each entry ends with a space.
        int h = value/60;
        int m = value % 60;
        return nextHours + h + ":" + ((m<10)?"0"+m:""+m) + " ";
    }

    /**
     * Returns the name of the station at this index in the line and direction last given to
     * loadTimetable.
     */
    public String getStationName(int stationIndex)
    {
        return repository.getStationName(line, direction, stationIndex);
    }

    /**
     * Saves line and direction first, since getNextDepartures and getStationName read them.
     */
    public void loadTimetable(String line, int direction)
    {
        this.line = line;
        this.direction = direction;
        view.showStatus(10);
        repository.getTimetableRx(this.line, this.direction)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new StationsCallback(this));
    }

    public String getNextDepartures(int stationIndex)
    {
        String nextDepartures;
        int cmin = ScheduleHelper.currentMinuteOfDay();
        int dayType = ScheduleHelper.currentDayType();
        // Before loadTimetable, line is null and direction is 0 here.
        List<HourSlot> timetable = repository.getCachedRoutes(this.line, this.direction, dayType);
        if ( timetable == null ) {
            nextDepartures = "";
            logger.warn("No timetabe for line: " + line +
                        ", direction " + direction +
                    ", type of day: " + dayType);
        } else {
            // The offset is scaled down and truncated: station index 15 gives (int) 14.25 = 14
            // minutes.
            nextDepartures = findNextDepartures(cmin, timetable, (int) (stationIndex * 0.95));
        }
        return nextDepartures;
    }

}
