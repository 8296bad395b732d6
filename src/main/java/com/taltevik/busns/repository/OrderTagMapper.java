/*
 * Turns a date-entry list into its first entry's date string; an empty list would throw here,
 * which getOrderTag prevents by filtering first.
 */
package com.taltevik.busns.repository;

import java.util.List;

import io.reactivex.functions.Function;

import com.taltevik.busns.communication.dto.DateEntry;

class OrderTagMapper implements Function<List<DateEntry>, String> {
    final DeparturesRepository repository;

    OrderTagMapper(DeparturesRepository repository) {
        this.repository = repository;
    }

    @Override
    public String apply(List<DateEntry> dates) throws Exception {
        return dates.get(0).getDate();
    }
}
