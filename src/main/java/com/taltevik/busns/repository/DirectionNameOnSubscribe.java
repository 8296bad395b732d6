package com.taltevik.busns.repository;

import c.b.h_2;
import c.b.i;

class DirectionNameOnSubscribe implements i<String> {
    final TimetableCache owner;
    final String lineId;
    final int direction;

    DirectionNameOnSubscribe(TimetableCache owner, String lineId, int direction) {
        this.owner = owner;
        this.lineId = lineId;
        this.direction = direction;
    }

    @Override
    public void a(h_2<String> emitter) throws Exception {
        String directionName;
        if (owner.ensureLine(lineId)) {
            directionName = owner.getDirectionName(lineId, direction);
        } else {
            directionName = "Direction " + direction;
        }
        emitter.a(directionName);
    }
}
