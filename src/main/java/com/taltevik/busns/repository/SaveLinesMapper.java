/*
 * Flat-map step of updateLines: hands the extracted cloud lines to saveLines with the version
 * given to updateLines, yielding that save's Observable.
 */
package com.taltevik.busns.repository;

import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import com.taltevik.busns.communication.dto.LineDto;

class SaveLinesMapper implements Function<List<LineDto>, ObservableSource<Boolean>>{
    final LinesRepository repository;
    final int version;

    SaveLinesMapper(LinesRepository repository, int version) {
        this.repository = repository;
        this.version = version;
    }

    @Override
    public ObservableSource<Boolean> apply(List<LineDto> lines) throws Exception {
        return repository.saveLines(lines, version);
    }
}
