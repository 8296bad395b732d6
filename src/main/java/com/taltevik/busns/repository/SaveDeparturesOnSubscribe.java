package com.taltevik.busns.repository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import org.slf4j.Logger;

import com.taltevik.busns.communication.dto.Departure;

class SaveDeparturesOnSubscribe implements ObservableOnSubscribe<Integer> {
    final DeparturesRepository repository;
    final List departures;
    SaveDeparturesOnSubscribe(DeparturesRepository repository, List departures) {
        this.repository = repository;
        this.departures = departures;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        int deletedCount = repository.source.clearDepartures();
        Logger logger = repository.log;
        StringBuilder message = (new StringBuilder()).append("Deleted ").append(deletedCount);
        message.append(" departures points.");
        logger.debug(message.toString());
        Departure[] array = new Departure[this.departures.size()];
        Departure[] array2 = (Departure[]) this.departures.toArray(array);
        int numberInserted = repository.source.insertDepartures(array2);
        emitter.onNext(numberInserted);
    }
}
