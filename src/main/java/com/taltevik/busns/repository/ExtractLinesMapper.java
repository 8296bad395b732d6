package com.taltevik.busns.repository;

import java.util.List;

import c.b.d.e_2;

import com.taltevik.busns.communication.dto.LineDto;
import com.taltevik.busns.communication.dto.LinesResponse;

/**
 * Passes on only the items; the predicate placed before it ensures they are present and not empty.
 */
class ExtractLinesMapper implements e_2<LinesResponse, List<LineDto>> {
    final LinesRepository repository;

    ExtractLinesMapper(LinesRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<LineDto> a(LinesResponse linesResponse) throws Exception {
        return linesResponse.getItems();
    }
}
