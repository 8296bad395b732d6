/*
 * Handles the positive button of CurrentLineActivity's timetable update dialog. It puts the
 * activity into its loading state, then asks the activity's presenter to update the timetable
 * named by the tag the dialog was built with.
 */
package com.taltevik.busns.ui.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class RefreshLineCallback implements MaterialDialog.SingleButtonCallback {

    final String timetableTag;
    final CurrentLineActivity activity;

    RefreshLineCallback(CurrentLineActivity activity, String timetableTag) {
        this.activity = activity;
        this.timetableTag = timetableTag;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.showLoading();

        activity.presenter.updateTimetable(timetableTag);
    }
}
