/*
 * Emits the station list of one line direction, loading the line into TimetableCache when needed.
 * It also loads that direction's timetable for the current day type, so getCachedRoutes can read
 * it afterwards.
 */
package com.taltevik.busns.repository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import com.taltevik.busns.db.model.DbStation;
import com.taltevik.busns.schedule.ScheduleHelper;
import com.taltevik.busns.ui.model.Direction;
import com.taltevik.busns.ui.model.Line;

class TimetableOnSubscribe implements ObservableOnSubscribe<List<DbStation>> {
    final TimetableCache owner;
    final String lineId;
    final int direction;

    TimetableOnSubscribe(TimetableCache owner, String lineId, int direction) {
        this.owner = owner;
        this.lineId = lineId;
        this.direction = direction;
    }

    @Override
    public void subscribe(ObservableEmitter<List<DbStation>> emitter) throws Exception {
        if (!owner.ensureLine(lineId)) {
            emitter.onError(new Exception("No information for line " + lineId + " is available."));
        } else {
            Line line = owner.lines.get(lineId);
            Direction dir = line.getDirections().get(direction);
            // The day type comes from ScheduleHelper.currentDayType() at subscription time, not
            // when the Observable is created.
            int dayType = ScheduleHelper.currentDayType();
            // A failed timetable load is only logged; the stations are emitted regardless.
            if (!owner.ensureRoutes(dir, lineId, direction, dayType)) {
                owner.log.error("Unable to fetch timetable for line: " + lineId + ", direction: "
                        + direction + ", type of day: " + dayType);
            }
            emitter.onNext(dir.getStations());
        }

    }
}
