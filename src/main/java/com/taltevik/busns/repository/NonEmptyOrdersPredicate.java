package com.taltevik.busns.repository;

import java.util.List;

import c.b.d.g_2;

import com.taltevik.busns.communication.dto.DateEntry;

class NonEmptyOrdersPredicate implements g_2<List<DateEntry>> {
    final DeparturesRepository repository;

    NonEmptyOrdersPredicate(DeparturesRepository repository) {
        this.repository = repository;
    }

    @Override
    public boolean a(List<DateEntry> entries) throws Exception {
        return entries != null && !entries.isEmpty();
    }
}
