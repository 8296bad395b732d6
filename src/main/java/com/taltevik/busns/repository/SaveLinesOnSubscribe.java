package com.taltevik.busns.repository;

import c.b.h_2;
import c.b.i;

import java.util.List;

class SaveLinesOnSubscribe implements i<Boolean> {
    final LinesRepository repository;
    final List lines;
    final int version;

    SaveLinesOnSubscribe(LinesRepository repository, List lines, int version) {
        this.repository = repository;
        this.lines = lines;
        this.version = version;
    }

    @Override
    public void a(h_2<Boolean> emitter) throws Exception {
        repository.source.clearLines();
        repository.source.clearStations();
        repository.source.insertLines(lines);
        repository.saveLinesVersion(version);
        emitter.a(true);
        emitter.b();
    }
}
