/*
 * Fills the station table from the bundled stations.xml when subscribed, emitting the number
 * reported by insertStations.
 */
package com.taltevik.busns.repository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import com.taltevik.busns.db.model.DbStation;

class LoadStationsOnSubscribe implements ObservableOnSubscribe<Integer> {
    final StationsRepository repository;

    LoadStationsOnSubscribe(StationsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        try {
            List<DbStation> read = repository.readStationsFromAssets();
            if (read != null) {
                // Clearing runs before the insert so the parsed list replaces the stored stations
                // instead of being added beside them.
                repository.source.clearStations();
                int numberProcessed = repository.source.insertStations(read);
                emitter.onNext(numberProcessed);
            } else {
                Throwable e = new Throwable("Fail to read or parse the stations from local storage");
                emitter.onError(e);
            }
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
