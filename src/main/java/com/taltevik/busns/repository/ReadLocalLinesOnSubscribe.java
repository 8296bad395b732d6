/*
 * Emits the lines parsed from the lines.xml asset once per subscription; loadLocalLines flat-maps
 * that list into saveLines.
 */
package com.taltevik.busns.repository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import com.taltevik.busns.communication.dto.LineDto;

class ReadLocalLinesOnSubscribe implements ObservableOnSubscribe<List<LineDto>> {
    final LinesRepository repository;

    ReadLocalLinesOnSubscribe(LinesRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(ObservableEmitter<List<LineDto>> emitter) throws Exception {
        try {
            List<LineDto> read = repository.readLinesFromAssets();
            emitter.onNext(read);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
