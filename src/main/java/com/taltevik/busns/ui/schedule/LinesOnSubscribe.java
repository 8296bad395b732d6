/*
 * Reads one zone's lines from TransitDao when subscribed, emitting the result once for
 * LinesPresenter.fetchLines.
 */
package com.taltevik.busns.ui.schedule;

import io.reactivex.ObservableEmitter;

import com.taltevik.busns.ui.model.Line;

import java.util.List;

class LinesOnSubscribe implements io.reactivex.ObservableOnSubscribe<List<Line>> {

    final LinesPresenter presenter;
    final int zone;

    LinesOnSubscribe(LinesPresenter presenter, int zone ) {
        this.presenter = presenter;
        this.zone = zone;
    }

    /**
     * Emits a single value and never calls onComplete, so the subscriber's onComplete does not
     * run.
     */
    @Override
    public void subscribe(ObservableEmitter<List<Line>> e) throws Exception {
        // An exception from the DAO propagates to the subscriber and reaches LinesCallback.onError.
        e.onNext(presenter.repository.getLines(zone));
    }

}
