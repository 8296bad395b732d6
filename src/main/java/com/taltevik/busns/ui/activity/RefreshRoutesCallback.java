package com.taltevik.busns.ui.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Handles the positive button of the lines update dialog. The stored value is the version passed
 * to onNewLinesVersion, named position here.
 */
class RefreshRoutesCallback implements MaterialDialog.SingleButtonCallback {
    final int position;
    final MainActivity activity;

    RefreshRoutesCallback(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.presenter.syncStations(position);
    }
}
