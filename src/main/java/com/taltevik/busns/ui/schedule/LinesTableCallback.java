/*
 * Reports the result of DataSyncPresenter.syncLines to the view: any emitted Boolean becomes
 * success, and any error is logged and becomes failure.
 */
package com.taltevik.busns.ui.schedule;

class LinesTableCallback extends io.reactivex.observers.DisposableObserver {

    final DataSyncPresenter presenter;

    LinesTableCallback(DataSyncPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.logger.error("Fail to update Lines Table", e);
        presenter.onSyncFailed();
    }

    public void onLinesUpdated(Boolean value)
    {
        // The Boolean is not inspected, so false still reports success.
        presenter.onSyncSucceeded();
    }

    @Override
    public void onNext(Object o) {
        onLinesUpdated((Boolean) o);
    }

    @Override
    public void onComplete() {

    }

}
