/*
 * Loads the lines of a zone from the transit database and pushes them to a LinesView, keeping the
 * first successful list in memory. loadZoneLines builds an Observable from LinesOnSubscribe, runs
 * it on the computation scheduler and hands the result to LinesCallback. LinesCallback then writes
 * back the lines field.
 */
package com.taltevik.busns.ui.schedule;

import android.app.Application;

import com.taltevik.busns.application.BusNsApp;
import com.taltevik.busns.db.TransitDao;
import com.taltevik.busns.ui.model.Line;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LinesPresenter {

    TransitDao repository;

    Logger logger = LoggerFactory.getLogger(LinesPresenter.class);

    LinesView view;
    /**
     * A single cache with no zone key: once set, every loadZoneLines call returns it, whatever
     * zoneId is passed.
     */
    List<Line> lines;

    public LinesPresenter(LinesView view,
                          Application application) {
        this.view = view;
        this.lines = null;
        ((BusNsApp)application).getComponent().inject(this);
    }

    private io.reactivex.Observable<List<Line>> fetchLines(final int zoneId) {
        return io.reactivex.Observable.create(new LinesOnSubscribe(this, zoneId));
    }

    public void loadZoneLines(int zoneId)
    {
        logger.debug("Obtaining Lines for zone " + zoneId);
        if ( lines != null ) {
            view.showLines(lines);
            return;
        }
        view.showLoading();
        logger.debug("Zone " + zoneId + ": Searching lines in the Database");
        fetchLines(zoneId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LinesCallback(this, zoneId));
    }

}
