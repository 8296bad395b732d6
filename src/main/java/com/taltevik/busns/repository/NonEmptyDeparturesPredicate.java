/*
 * Filter used by updateDepartures: it lets a departures list through only when it is non-null and
 * has at least one entry, so an empty fetch saves nothing.
 */
package com.taltevik.busns.repository;

import java.util.List;

import io.reactivex.functions.Predicate;

import com.taltevik.busns.communication.dto.Departure;

class NonEmptyDeparturesPredicate implements Predicate<List<Departure>> {
    final DeparturesRepository repository;

    NonEmptyDeparturesPredicate(DeparturesRepository repository) {
        this.repository = repository;
    }

    @Override
    public boolean test(List<Departure> list) throws Exception {
        return list != null && !list.isEmpty();
    }
}
