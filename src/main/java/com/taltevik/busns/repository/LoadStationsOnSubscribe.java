package com.taltevik.busns.repository;

import c.b.h_2;
import c.b.i;

import java.util.List;

import com.taltevik.busns.db.model.DbStation;

class LoadStationsOnSubscribe implements i<Integer> {
    final StationsRepository repository;

    LoadStationsOnSubscribe(StationsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void a(h_2<Integer> emitter) throws Exception {
        try {
            List<DbStation> read = repository.readStationsFromAssets();
            if (read != null) {
                repository.source.clearRoutes();
                int numberProcessed = repository.source.insertStations(read);
                emitter.a(numberProcessed);
            } else {
                Throwable e = new Throwable("Fail to read or parse the stations from local storage");
                emitter.a(e);
            }
        } catch (Exception e) {
            emitter.a(e);
        }
    }
}
