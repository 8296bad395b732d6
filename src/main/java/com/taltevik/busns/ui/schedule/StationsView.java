package com.taltevik.busns.ui.schedule;

import com.taltevik.busns.db.model.DbStation;

import java.util.List;

/**
 * Station list screen fed by NextDeparturesPresenter; stations may be null on failure.
 */
public interface StationsView {

    public void showStations(List<DbStation> stations);

    public void showStatus(int status);

}
