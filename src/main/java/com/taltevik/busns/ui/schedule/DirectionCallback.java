/*
 * Receives, on the main thread, the direction name that DeparturesPresenter.loadDirection
 * requests, and logs failures without telling the view.
 */
package com.taltevik.busns.ui.schedule;

/**
 * Forwards the direction name to the view together with the animate flag given to loadDirection.
 */
class DirectionCallback extends io.reactivex.observers.DisposableObserver {

    final DeparturesPresenter presenter;
    /**
     * Used only in the debug log line; the view receives the name and the animate flag but not
     * this index.
     */
    final int direction;
    final boolean animate;

    DirectionCallback(DeparturesPresenter presenter, int direction, boolean animate)
    {
        this.presenter = presenter;
        this.direction = direction;
        this.animate = animate;
    }

    @Override
    public void onError(Throwable e) {
        presenter.logger.error("Fail to get direction.", e);
    }

    public void onDirectionLoaded(String directionName)
    {
        presenter.logger.debug("Loaded name for the direction " + direction + " of line " + presenter.line + ": " + directionName);
        presenter.view.showDirection(directionName, animate);
    }

    @Override
    public void onNext(Object o) {
        // The observer is untyped, so the value is cast; a non-String item throws
        // ClassCastException here.
        onDirectionLoaded((String) o);
    }

    @Override
    public void onComplete() {

    }
}
