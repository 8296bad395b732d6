/*
 * Drives first-run table setup, lines-table updates and lines-version checks. Each Rx chain runs
 * on the io scheduler and delivers its result on the Android main thread. Setup passes
 * loadStations through NetworkPredicate, LinesSyncFunction and VersionToLinesFunction into
 * InitCallback; syncLines feeds LinesTableCallback; checkLinesVersion feeds LinesVersionCallback.
 * The callbacks reach back into the package-private fields and final helpers, so they share this
 * presenter's view, preferences and repositories.
 */
package com.taltevik.busns.ui.schedule;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevik.busns.application.BusNsApp;
import com.taltevik.busns.communication.cloudapp.CloudApiClient;
import com.taltevik.busns.repository.LinesRepository;
import com.taltevik.busns.repository.StationsRepository;
import com.taltevik.busns.schedule.ScheduleHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataSyncPresenter {

    Logger logger = LoggerFactory.getLogger(DataSyncPresenter.class);

    LinesRepository linesRepository;
    StationsRepository stationsRepository;

    SyncView view;

    SharedPreferences preferences;
    CloudApiClient cloudService;

    public DataSyncPresenter(SyncView view, Context context)
    {
        ((BusNsApp)context).getComponent().inject(this);
        this.view = view;
    }

    /**
     * Stations load first. If the network check fails, the value is dropped, nothing is saved and
     * InitCallback gets no result, so a later initializeIfNeeded call tries again.
     */
    private void initializeTables(int tag) {
        this.stationsRepository.loadStations()
                .filter(new NetworkPredicate(this))
                .flatMap(new LinesSyncFunction(this, tag))
                .flatMap(new VersionToLinesFunction(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new InitCallback(this));
    }

    final void onSyncFailed() {
        if ( view != null )
            view.showSyncResult(-1);
    }

    final void saveStationsVersion(int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("stations_tag_pk", value);
        editor.apply();
    }

    final void onSyncSucceeded() {
        if ( view != null )
            view.showSyncResult(0);
    }

    public void syncLines(int version) {
        view.showLoading();
        this.linesRepository
                .updateLines(version)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LinesTableCallback(this));
    }

    public boolean initializeIfNeeded() {
        boolean initialized = false;
        int value = preferences.getInt("stations_tag_pk", -1);
        // A missing key reads as -1, so a fresh install also takes this branch. 18 is both the
        // threshold and the value LinesSyncFunction saves once the network check passes.
        if ( value < 18 ) {
            this.initializeTables(18);
            initialized = true;
        }
        return initialized;
    }

    public void checkLinesVersion() {
        // view must be a Context or this cast throws. With no network nothing is requested and the
        // view gets no callback.
        if (ScheduleHelper.isNetworkAvailable((Context) view) ) {
            this.cloudService.getRoutesService()
                    .getVersionOfLinesRx()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LinesVersionCallback(this));
        }
    }

}
