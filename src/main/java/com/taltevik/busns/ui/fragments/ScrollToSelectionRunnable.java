package com.taltevik.busns.ui.fragments;

import com.taltevik.busns.ui.adapters.TimetableAdapter;

/**
 * Moves the timetable list to the next departure row given by its adapter.
 */
class ScrollToSelectionRunnable implements Runnable {
    final TimetableFragment fragment;

    ScrollToSelectionRunnable(TimetableFragment lol) {
        fragment = lol;
    }

    @Override
    public void run() {
        // Assumes the adapter is a TimetableAdapter and is set, which holds when posted from
        // showListAndScroll.
        TimetableAdapter ada = (TimetableAdapter) fragment.timetableList.getAdapter();
        int index = ada.getNextDepartureIndex();
        fragment.timetableList.setSelection(index);
    }
}
