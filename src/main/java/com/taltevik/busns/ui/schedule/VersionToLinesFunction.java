package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.communication.dto.DataVersion;

/**
 * Loads the local lines for the version produced by the previous step.
 */
class VersionToLinesFunction implements c.b.d.e_2<DataVersion, c.b.f_2<Boolean>> {

    final DataSyncPresenter presenter;

    VersionToLinesFunction(DataSyncPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public c.b.f_2<Boolean> a(DataVersion dataVersion) {
        return presenter.stationRepository.loadLocalLines(dataVersion.getVersion());
    }

}
