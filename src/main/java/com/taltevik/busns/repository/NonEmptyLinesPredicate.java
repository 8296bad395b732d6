/*
 * Passes a lines response only when the response and its items list are non-null and the list has
 * an entry, so an empty fetch never reaches ExtractLinesMapper or saving.
 */
package com.taltevik.busns.repository;

import io.reactivex.functions.Predicate;

import com.taltevik.busns.communication.dto.LinesResponse;

class NonEmptyLinesPredicate implements Predicate<LinesResponse> {
    final LinesRepository repository;

    NonEmptyLinesPredicate(LinesRepository repository) {
        this.repository = repository;
    }

    @Override
    public boolean test(LinesResponse linesResponse) throws Exception {
        return linesResponse != null && linesResponse.getItems() != null && !linesResponse.getItems().isEmpty();
    }
}
