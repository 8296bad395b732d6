/*
 * Finishes DeparturesPresenter.updateTimetable: records the timetable tag, clears the
 * TimetableCache and reports status 0, or reports -1 after logging an error.
 */
package com.taltevik.busns.ui.schedule;

class TimetableUpdateCallback extends io.reactivex.observers.DisposableObserver {

    final DeparturesPresenter presenter;
    final String tag;

    TimetableUpdateCallback(DeparturesPresenter presenter, String tag)
    {
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    public void onError(Throwable e) {
        presenter.logger.error("Fail to update table of departures.", e);
        presenter.view.showUpdateStatus(-1);
    }

    public void onTimetableUpdated(Integer departureCount)
    {
        presenter.logger.debug("Timetable updated successfully. Number of departures: "+ departureCount);
        // The tag is kept only if the download returned at least one departure; a count of 0
        // stores an empty tag instead.
        if (departureCount > 0)
            presenter.saveTimetableTag(tag);
        else
            presenter.saveTimetableTag("");
        // The cache is cleared on both branches before the view is told.
        presenter.repository.clear();
        presenter.view.showUpdateStatus(0);
    }

    @Override
    public void onNext(Object o) {
        onTimetableUpdated((Integer) o);
    }

    @Override
    public void onComplete() {

    }
}
