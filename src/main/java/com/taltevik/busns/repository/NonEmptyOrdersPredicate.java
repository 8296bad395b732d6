/*
 * Passes a date-entry list only when it is non-null and non-empty; getOrderTag relies on this so
 * that OrderTagMapper can read index 0.
 */
package com.taltevik.busns.repository;

import java.util.List;

import io.reactivex.functions.Predicate;

import com.taltevik.busns.communication.dto.DateEntry;

class NonEmptyOrdersPredicate implements Predicate<List<DateEntry>> {
    final DeparturesRepository repository;

    NonEmptyOrdersPredicate(DeparturesRepository repository) {
        this.repository = repository;
    }

    @Override
    public boolean test(List<DateEntry> entries) throws Exception {
        return entries != null && !entries.isEmpty();
    }
}
