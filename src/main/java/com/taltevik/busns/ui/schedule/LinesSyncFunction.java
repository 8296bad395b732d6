package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.communication.dto.DataVersion;

/**
 * Saves the stations tag before the lines step, so a later failure still leaves the tag stored.
 */
class LinesSyncFunction implements c.b.d.e_2<Integer, c.b.f_2<DataVersion>> {

    final DataSyncPresenter presenter;
    final int tag;

    LinesSyncFunction(DataSyncPresenter presenter, int tag)
    {
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    public c.b.f_2<DataVersion> a(Integer aBoolean) throws Exception {
        presenter.saveStationsVersion(tag);
        presenter.cloudService.getRoutesService();
        // Always emits version 100 stamped with the current time, so the next step gets a fixed
        // version number.
        return c.b.f_2.a(new DataVersion(100, System.currentTimeMillis()));
    }

}
