package com.taltevik.busns.repository;

import c.b.h_2;
import c.b.i;

import java.util.List;

import com.taltevik.busns.communication.dto.LineDto;

class ReadLocalLinesOnSubscribe implements i<List<LineDto>> {
    final LinesRepository repository;

    ReadLocalLinesOnSubscribe(LinesRepository repository) {
        this.repository = repository;
    }

    @Override
    public void a(h_2<List<LineDto>> emitter) throws Exception {
        try {
            List<LineDto> read = repository.readLinesFromAssets();
            emitter.a(read);
        } catch (Exception e) {
            emitter.a(e);
        }
    }
}
