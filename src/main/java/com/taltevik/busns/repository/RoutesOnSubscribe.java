/*
 * Emits the hour slots of one line direction for a day type, loading the line and that timetable
 * into TimetableCache on demand.
 */
package com.taltevik.busns.repository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import com.taltevik.busns.ui.model.Direction;
import com.taltevik.busns.ui.model.HourSlot;
import com.taltevik.busns.ui.model.Line;

class RoutesOnSubscribe implements ObservableOnSubscribe<List<HourSlot>> {
    final TimetableCache owner;
    final String lineId;
    final int directionIndex;
    final int dayType;

    RoutesOnSubscribe(TimetableCache owner, String lineId, int directionIndex, int dayType) {
        this.owner = owner;
        this.lineId = lineId;
        this.directionIndex = directionIndex;
        this.dayType = dayType;
    }

    @Override
    public void subscribe(ObservableEmitter<List<HourSlot>> emitter) throws Exception {
        // An unknown line is an error, but a timetable the DAO cannot supply is not: in that case
        // the later branch emits an empty list instead.
        if (!owner.ensureLine(lineId)) {
            emitter.onError(new Exception("No information for line " + lineId + " is available."));
        } else {
            Line line = owner.lines.get(lineId);
            // directionIndex selects the entry that cacheLine stored under each route's variant
            // number.
            Direction direction = line.getDirections().get(directionIndex);
            emitter.onNext(owner.ensureRoutes(direction, lineId, directionIndex, dayType) ?
                    direction.getTimetable(dayType) : new ArrayList<HourSlot>());
        }
    }
}
