package com.taltevik.busns.ui.schedule;

import c.b.h_2;

import com.taltevik.busns.ui.model.Line;

import java.util.List;

/**
 * Emits the DAO's result for the zone as a single item.
 */
class LinesOnSubscribe implements c.b.i<List<Line>> {

    final LinesPresenter presenter;
    final int zone;

    LinesOnSubscribe(LinesPresenter presenter, int zone ) {
        this.presenter = presenter;
        this.zone = zone;
    }

    @Override
    public void a(h_2<List<Line>> e) throws Exception {
        // An exception from the DAO propagates to the subscriber and reaches LinesCallback.a.
        e.a(presenter.repository.getLines(zone));
    }

}
