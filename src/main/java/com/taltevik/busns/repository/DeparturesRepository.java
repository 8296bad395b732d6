package com.taltevik.busns.repository;

import android.content.SharedPreferences;

import com.taltevik.busns.communication.gsp.GspRestService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import c.b.f_2;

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

    final f_2<Integer> saveDepartures(List<Departure> departures) {
        return f_2.a(new SaveDeparturesOnSubscribe(this, departures));
    }

    /**
     * An empty or missing list is filtered out, so the mapper below always gets at least one
     * entry.
     */
    public f_2<String> getOrderTag() {
        return restService.getOrderTagRx().a(new NonEmptyOrdersPredicate(this)).b(new OrderTagMapper(this));
    }

    /**
     * An empty list is filtered out, so the stored departures are kept when nothing new arrives.
     */
    public f_2<Integer> updateDepartures() {
        return restService.getDeparturesRx().a(new NonEmptyDeparturesPredicate(this)).a(new SaveDeparturesMapper(this));
    }
}
