/*
 * Replaces the stored lines and routes with the given lines, then records the version and emits
 * true followed by completion.
 */
package com.taltevik.busns.repository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import com.taltevik.busns.communication.dto.LineDto;

class SaveLinesOnSubscribe implements ObservableOnSubscribe<Boolean> {
    final LinesRepository repository;
    final List<LineDto> lines;
    final int version;

    SaveLinesOnSubscribe(LinesRepository repository, List<LineDto> lines, int version) {
        this.repository = repository;
        this.lines = lines;
        this.version = version;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        repository.source.clearLines();
        repository.source.clearRoutes();
        repository.source.insertLines(lines);
        // The version is stored only after the insert returns; if any DAO step throws,
        // Observable.create reports onError and the stored version is left unchanged.
        repository.saveLinesVersion(version);
        emitter.onNext(true);
        emitter.onComplete();
    }
}
