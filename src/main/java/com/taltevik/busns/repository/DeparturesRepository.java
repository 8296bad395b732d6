/*
 * Fetches departures and date entries over REST and stores departures through the DAO as RxJava
 * streams. updateDepartures drops null or empty lists, then flat-maps each remaining list into
 * saveDepartures, which clears the stored departures, inserts the new ones and emits the insert
 * count. getOrderTag drops empty date lists and emits the first entry's date.
 */
package com.taltevik.busns.repository;

import android.content.SharedPreferences;

import com.taltevik.busns.communication.gsp.GspRestService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import io.reactivex.Observable;

import com.taltevik.busns.communication.dto.Departure;
import com.taltevik.busns.db.TransitDao;

public class DeparturesRepository {
    Logger log = LoggerFactory.getLogger(DeparturesRepository.class);
    GspRestService restService;
    TransitDao source;
    SharedPreferences prefs;

    public DeparturesRepository(TransitDao source, GspRestService restService, SharedPreferences prefs) {
        this.restService = restService;
        this.source = source;
        this.prefs = prefs;
    }

    /**
     * Nothing touches the database until the returned Observable is subscribed.
     */
    final Observable<Integer> saveDepartures(List<Departure> departures) {
        return Observable.create(new SaveDeparturesOnSubscribe(this, departures));
    }

    public Observable<String> getOrderTag() {
        return restService.getOrderTagRx().filter(new NonEmptyOrdersPredicate(this)).map(new OrderTagMapper(this));
    }

    public Observable<Integer> updateDepartures() {
        return restService.getDeparturesRx().filter(new NonEmptyDeparturesPredicate(this)).flatMap(new SaveDeparturesMapper(this));
    }
}
