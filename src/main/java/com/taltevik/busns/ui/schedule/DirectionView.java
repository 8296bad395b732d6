/*
 * Departures screen contract; DeparturesPresenter callbacks pass update status 0 on success and -1
 * on failure.
 */
package com.taltevik.busns.ui.schedule;

public interface DirectionView {

    public void showTimetableTag(String tag);

    public void showDirection(String directionName,boolean animate);

    public void showUpdateStatus(int status);

}
