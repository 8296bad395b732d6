/*
 * Passes hour slots from TimetablePresenter.loadDepartures to the view, or null after logging an
 * error.
 */
package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.ui.model.HourSlot;

import java.util.List;

class TimetableCallback extends io.reactivex.observers.DisposableObserver {

    final TimetablePresenter presenter;

    TimetableCallback(TimetablePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.logger.error("Fail to get timetable. ", e);
        // The view receives null on failure, so showTimetable must accept null.
        presenter.view.showTimetable(null);
    }

    public void onTimetableLoaded(List<HourSlot> slots)
    {
        presenter.view.showTimetable(slots);
    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast of the untyped item.
        onTimetableLoaded((List<HourSlot>) o);
    }

    @Override
    public void onComplete() {

    }

}
