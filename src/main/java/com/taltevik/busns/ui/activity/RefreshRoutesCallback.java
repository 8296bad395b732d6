package com.taltevik.busns.ui.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Handles the positive button of the lines update dialog with the version passed to
 * onNewLinesVersion.
 */
class RefreshRoutesCallback implements MaterialDialog.SingleButtonCallback {
    final int version;
    final MainActivity activity;

    RefreshRoutesCallback(MainActivity activity, int version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.presenter.syncLines(version);
    }
}
