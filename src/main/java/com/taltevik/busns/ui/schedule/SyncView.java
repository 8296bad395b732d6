package com.taltevik.busns.ui.schedule;

/**
 * Sync screen; DataSyncPresenter reports 0 for success and -1 for failure.
 */
public interface SyncView {

    public void showLoading();

    public void onNewLinesVersion(int version);

    public void showSyncResult(int result);

}
