/*
 * Manages one line's departures screen: it checks the server timetable tag, loads direction names
 * and downloads fresh departures, each on the io scheduler with results on the main thread. Two
 * preference keys are shared with the callbacks. timetables_tag_pk is written by
 * TimetableUpdateCallback through saveTimetableTag, and force_timetable_update is read by
 * VersionCheckCallback and cleared here.
 */
package com.taltevik.busns.ui.schedule;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevik.busns.application.BusNsApp;
import com.taltevik.busns.repository.DeparturesRepository;
import com.taltevik.busns.repository.TimetableCache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeparturesPresenter {

    Logger logger = LoggerFactory.getLogger(DeparturesPresenter.class);

    DirectionView view;
    protected TimetableCache repository;
    protected DeparturesRepository versionRepository;
    protected SharedPreferences preferences;

    String line;

    public DeparturesPresenter(DirectionView view,
                               String line,
                               Context context) {
        ((BusNsApp)context).getComponent().inject(this);
        this.view = view;
        this.line = line;
    }

    private void saveForceUpdate(boolean forceUpdate)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("force_timetable_update", forceUpdate);
        editor.apply();
    }

    /**
     * Package-private so TimetableUpdateCallback can record the tag after an update.
     */
    final void saveTimetableTag(String tagPk)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("timetables_tag_pk", tagPk);
        editor.apply();
    }

    public void checkVersion()
    {
        versionRepository.getOrderTag()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new VersionCheckCallback(this));
    }

    public void loadDirection(int direction, boolean animate)
    {
        repository.getDirectionNameRx(line, direction)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DirectionCallback(this, direction, animate));
    }

    /**
     * tagPk is carried to TimetableUpdateCallback, which stores it only if departures came back.
     */
    public void updateTimetable(String tagPk)
    {
        versionRepository.updateDepartures()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TimetableUpdateCallback(this, tagPk));
        // The force flag defaults to true when unset. It is cleared as soon as the request is
        // subscribed, whatever the outcome of the update, so VersionCheckCallback then compares
        // tags only.
        boolean forceUpdate = preferences.getBoolean("force_timetable_update", true);
        if ( forceUpdate )
            saveForceUpdate(false);
    }

}
