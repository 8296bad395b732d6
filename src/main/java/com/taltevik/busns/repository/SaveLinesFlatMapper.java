/*
 * Flat-map step of loadLocalLines: hands the lines parsed from the asset to saveLines, together
 * with the version fixed when the mapper was built, and returns that save's Observable.
 */
package com.taltevik.busns.repository;

import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import com.taltevik.busns.communication.dto.LineDto;

class SaveLinesFlatMapper implements Function<List<LineDto>, ObservableSource<Boolean>>{
    final LinesRepository repository;
    final int version;

    SaveLinesFlatMapper(LinesRepository repository, int version) {
        this.repository = repository;
        this.version = version;
    }

    @Override
    public ObservableSource<Boolean> apply(List<LineDto> read) throws Exception {
        return repository.saveLines(read, version);
    }
}
