/*
 * Loads the hour slots of one line, direction and day type from TimetableCache on the io
 * scheduler, and shows them through TimetableView via TimetableCallback.
 */
package com.taltevik.busns.ui.schedule;

import android.content.Context;

import com.taltevik.busns.application.BusNsApp;
import com.taltevik.busns.repository.TimetableCache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimetablePresenter {

    Logger logger = LoggerFactory.getLogger(TimetablePresenter.class);

    protected TimetableCache repository;

    TimetableView view;

    public TimetablePresenter(TimetableView view,
                              Context context) {
        ((BusNsApp) context).getComponent().inject(this);
        this.view = view;
    }

    public void loadDepartures(String line, int direction, int typeOfDay)
    {
        // Each call subscribes anew and nothing here disposes an earlier request, so each result
        // reaches the view when it arrives.
        repository.getRoutesRx(line, direction, typeOfDay)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TimetableCallback(this));
    }

}
