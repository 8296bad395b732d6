/*
 * Replaces the stored departures when subscribed: it clears them, logs how many rows were deleted,
 * inserts the given list and emits the inserted count.
 */
package com.taltevik.busns.repository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import com.taltevik.busns.communication.dto.Departure;

class SaveDeparturesOnSubscribe implements ObservableOnSubscribe<Integer> {
    final DeparturesRepository repository;
    final List<Departure> departures;
    SaveDeparturesOnSubscribe(DeparturesRepository repository, List<Departure> departures) {
        this.repository = repository;
        this.departures = departures;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        int deletedCount = repository.source.clearDepartures();
        repository.log.debug("Deleted " + deletedCount + " departures points.");
        // insertDepartures takes an array, so the list is copied into one of exactly its size; a
        // null list would throw here, which updateDepartures prevents by filtering.
        Departure[] array = this.departures.toArray(new Departure[this.departures.size()]);
        int numberInserted = repository.source.insertDepartures(array);
        emitter.onNext(numberInserted);
    }
}
