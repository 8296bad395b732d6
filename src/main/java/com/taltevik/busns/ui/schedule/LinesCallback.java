/*
 * Receives a zone's lines on the main thread for LinesPresenter. A non-null list is cached in the
 * presenter and shown; null or a failure shows the error state.
 */
package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.ui.model.Line;

import java.util.List;

class LinesCallback extends io.reactivex.observers.DisposableObserver {

    final LinesPresenter presenter;
    final int zone;

    LinesCallback(LinesPresenter presenter, int zone)
    {
        this.presenter = presenter;
        this.zone = zone;
    }

    @Override
    public void onError(Throwable e) {
        presenter.logger.error("Zone " + zone + ": Fail to get lines.", e);
        presenter.view.showLinesError();
    }

    public void onLinesLoaded(List<Line> lines)
    {
        if (lines != null )
        {
            presenter.logger.debug("Zone " + zone + ": Successfully obtained lines.");
            // Stored before showing, so later loadZoneLines calls return this list without a
            // database query.
            presenter.lines = lines;
            presenter.view.showLines(presenter.lines);
        }
        else{
            presenter.logger.debug("Zone " + zone + ": Unable to obtain lines.");
            presenter.view.showLinesError();
        }
    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast; the element types are not verified at this point.
        onLinesLoaded((List<Line>) o);
    }

    @Override
    public void onComplete() {

    }
}
