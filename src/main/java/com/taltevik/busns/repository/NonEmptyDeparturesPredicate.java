package com.taltevik.busns.repository;

import java.util.List;

import c.b.d.g_2;

import com.taltevik.busns.communication.dto.Departure;

class NonEmptyDeparturesPredicate implements g_2<List<Departure>> {
    final DeparturesRepository repository;

    NonEmptyDeparturesPredicate(DeparturesRepository repository) {
        this.repository = repository;
    }

    @Override
    public boolean a(List<Departure> list) throws Exception {
        return list != null && !list.isEmpty();
    }
}
