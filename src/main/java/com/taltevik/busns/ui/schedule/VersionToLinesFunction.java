/*
 * Last step of DataSyncPresenter's setup chain: loads the local lines for the version that
 * LinesSyncFunction emits, and its Boolean goes to InitCallback.
 */
package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.communication.dto.DataVersion;

class VersionToLinesFunction implements io.reactivex.functions.Function<DataVersion, io.reactivex.Observable<Boolean>> {

    final DataSyncPresenter presenter;

    VersionToLinesFunction(DataSyncPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public io.reactivex.Observable<Boolean> apply(DataVersion dataVersion) {
        return presenter.linesRepository.loadLocalLines(dataVersion.getVersion());
    }

}
