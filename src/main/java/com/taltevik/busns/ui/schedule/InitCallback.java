/*
 * Ends DataSyncPresenter's setup chain, turning the Boolean from loadLocalLines into a success
 * report and any error into a failure report.
 */
package com.taltevik.busns.ui.schedule;

class InitCallback extends io.reactivex.observers.DisposableObserver {

    final DataSyncPresenter presenter;

    InitCallback(DataSyncPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.logger.error("Fail to initialize Stations and Lines Tables", e);
        presenter.onSyncFailed();
    }

    public void onInitialized(Boolean value)
    {
        // The Boolean's value is ignored; any emitted item counts as success.
        presenter.onSyncSucceeded();
    }

    @Override
    public void onNext(Object o) {
        onInitialized((Boolean) o);
    }

    @Override
    public void onComplete() {

    }

}
