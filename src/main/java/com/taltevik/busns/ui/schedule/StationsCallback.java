/*
 * Delivers the station list from NextDeparturesPresenter.loadTimetable to the view on the main
 * thread.
 */
package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.db.model.DbStation;

import java.util.List;

class StationsCallback extends io.reactivex.observers.DisposableObserver {

    final NextDeparturesPresenter presenter;

    StationsCallback(NextDeparturesPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.logger.error("Fail to get stations. ", e);
        // On failure the view gets null, so showStations must accept null. Status 10 is sent on
        // both paths, the same value as before the request.
        presenter.view.showStations(null);
        presenter.view.showStatus(10);
    }

    public void onStationsLoaded(List<DbStation> list)
    {
        presenter.view.showStations(list);
        presenter.view.showStatus(10);
    }

    @Override
    public void onNext(Object o) {
        onStationsLoaded((List<DbStation>) o);
    }

    @Override
    public void onComplete() {

    }

}
