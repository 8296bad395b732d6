/*
 * Emits a direction's display name for a line, loading the line into TimetableCache first when it
 * is not cached yet.
 */
package com.taltevik.busns.repository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class DirectionNameOnSubscribe implements ObservableOnSubscribe<String> {
    final TimetableCache owner;
    final String lineId;
    final int direction;

    DirectionNameOnSubscribe(TimetableCache owner, String lineId, int direction) {
        this.owner = owner;
        this.lineId = lineId;
        this.direction = direction;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        String directionName;
        if (owner.ensureLine(lineId)) {
            directionName = owner.getDirectionName(lineId, direction);
        } else {
            // Used when the line cannot be loaded; direction 1 gives "Direction 1".
            // getDirectionName applies the same fallback when the line is cached but the direction
            // is missing.
            directionName = "Direction " + direction;
        }
        emitter.onNext(directionName);
    }
}
