package com.taltevik.busns.repository;

import java.util.List;

import c.b.d.e_2;
import c.b.j;

import com.taltevik.busns.communication.dto.LineDto;

/**
 * Turns each fetched line list into a save that replaces the stored lines and records this
 * version.
 */
class SaveLinesMapper implements e_2<List<LineDto>, j<Boolean>>{
    final LinesRepository repository;
    final int version;

    SaveLinesMapper(LinesRepository repository, int version) {
        this.repository = repository;
        this.version = version;
    }

    @Override
    public j<Boolean> a(List<LineDto> lines) throws Exception {
        return repository.saveLines(lines, version);
    }
}
