/*
 * Unwraps the items list from a lines response; in updateLines NonEmptyLinesPredicate runs first,
 * so the list reaching here is non-null and non-empty.
 */
package com.taltevik.busns.repository;

import java.util.List;

import io.reactivex.functions.Function;

import com.taltevik.busns.communication.dto.LineDto;
import com.taltevik.busns.communication.dto.LinesResponse;

class ExtractLinesMapper implements Function<LinesResponse, List<LineDto>> {
    final LinesRepository repository;

    ExtractLinesMapper(LinesRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<LineDto> apply(LinesResponse linesResponse) throws Exception {
        return linesResponse.getItems();
    }
}
