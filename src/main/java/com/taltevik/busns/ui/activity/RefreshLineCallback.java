package com.taltevik.busns.ui.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Handles the positive button of the timetable update dialog. It shows loading before starting the
 * update, so the pager is cleared first.
 */
class RefreshLineCallback implements MaterialDialog.SingleButtonCallback {

    final String lineId;
    final CurrentLineActivity activity;

    RefreshLineCallback(CurrentLineActivity activity, String lineId) {
        this.activity = activity;
        this.lineId = lineId;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.showLoading();

        activity.presenter.updateTimetable(lineId);
    }
}
