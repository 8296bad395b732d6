/*
 * Second step of DataSyncPresenter's setup chain: records the stations version, then emits a fixed
 * DataVersion for the lines step.
 */
package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.communication.dto.DataVersion;

class LinesSyncFunction implements io.reactivex.functions.Function<Integer, io.reactivex.Observable<DataVersion>> {

    final DataSyncPresenter presenter;
    final int tag;

    LinesSyncFunction(DataSyncPresenter presenter, int tag)
    {
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    public io.reactivex.Observable<DataVersion> apply(Integer stationCount) throws Exception {
        // Saved here, before the lines load runs, so a later failure in the lines step still
        // leaves the version stored.
        presenter.saveStationsVersion(tag);
        presenter.cloudService.getRoutesService();
        return io.reactivex.Observable.just(new DataVersion(100, System.currentTimeMillis()));
    }

}
