package com.taltevik.busns.repository;

import java.util.List;

import c.b.d.e_2;

import com.taltevik.busns.communication.dto.DateEntry;

class OrderTagMapper implements e_2<List<DateEntry>, String> {
    final DeparturesRepository repository;

    OrderTagMapper(DeparturesRepository repository) {
        this.repository = repository;
    }

    @Override
    public String a(List<DateEntry> dates) throws Exception {
        return dates.get(0).getDate();
    }
}
