/*
 * Compares the lines version from the server with the one stored under lines_vers_pk, and tells
 * the SyncView when they differ.
 */
package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.communication.dto.DataVersion;

class LinesVersionCallback extends io.reactivex.observers.DisposableObserver {

    final DataSyncPresenter presenter;

    LinesVersionCallback(DataSyncPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.logger.error("Fail to check lines version", e);
    }

    public void onVersionReceived(DataVersion dataVersion)
    {
        int version = dataVersion.getVersion();
        // A missing key reads as 0. Any difference, higher or lower, triggers the notice: stored 5
        // and server 6 calls onNewLinesVersion(6).
        int storedVersion = presenter.preferences.getInt("lines_vers_pk", 0);
        if ( version != storedVersion && presenter.view != null )
            presenter.view.onNewLinesVersion(version);
    }

    @Override
    public void onNext(Object o) {
        onVersionReceived((DataVersion) o);
    }

    @Override
    public void onComplete() {

    }

}
