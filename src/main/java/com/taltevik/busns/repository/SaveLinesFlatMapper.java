package com.taltevik.busns.repository;

import java.util.List;

import c.b.d.e_2;
import c.b.j;

import com.taltevik.busns.communication.dto.LineDto;

/**
 * Same as SaveLinesMapper, but used for lines read from the bundled file.
 */
class SaveLinesFlatMapper implements e_2<List<LineDto>, j<Boolean>>{
    final LinesRepository repository;
    final int version;

    SaveLinesFlatMapper(LinesRepository repository, int version) {
        this.repository = repository;
        this.version = version;
    }

    @Override
    public j<Boolean> a(List<LineDto> read) throws Exception {
        return repository.saveLines(read, version);
    }
}
