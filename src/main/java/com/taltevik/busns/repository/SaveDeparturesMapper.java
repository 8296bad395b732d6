package com.taltevik.busns.repository;

import java.util.List;

import c.b.d.e_2;
import c.b.j;

import com.taltevik.busns.communication.dto.Departure;

class SaveDeparturesMapper implements e_2<List<Departure>, j<Integer>> {
    final DeparturesRepository repository;

    SaveDeparturesMapper(DeparturesRepository repository) {
        this.repository = repository;
    }

    @Override
    public j<Integer> a(List<Departure> list) throws Exception {
        return repository.saveDepartures(list);
    }
}
