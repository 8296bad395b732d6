/*
 * Flat-map step of updateDepartures: turns each filtered departures list into the Observable from
 * saveDepartures, so the stream emits the insert count once the save runs.
 */
package com.taltevik.busns.repository;

import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import com.taltevik.busns.communication.dto.Departure;

class SaveDeparturesMapper implements Function<List<Departure>, ObservableSource<Integer>> {
    final DeparturesRepository repository;

    SaveDeparturesMapper(DeparturesRepository repository) {
        this.repository = repository;
    }

    @Override
    public ObservableSource<Integer> apply(List<Departure> list) throws Exception {
        return repository.saveDepartures(list);
    }
}
