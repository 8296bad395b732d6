/*
 * Gates DataSyncPresenter's setup chain on network availability, ignoring the emitted value
 * itself.
 */
package com.taltevik.busns.ui.schedule;

import android.content.Context;

import com.taltevik.busns.schedule.ScheduleHelper;

class NetworkPredicate implements io.reactivex.functions.Predicate<Integer> {

    final DataSyncPresenter presenter;

    NetworkPredicate(DataSyncPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public boolean test(Integer tag) throws Exception {
        // presenter.view must be a Context or this cast throws.
        return ScheduleHelper.isNetworkAvailable((Context) presenter.view);
    }

}
