/*
 * Moves a timetable fragment's list to the adapter's next-departure index. TimetableFragment posts
 * it with a 300 ms delay after showing the list.
 */
package com.taltevik.busns.ui.fragments;

import com.taltevik.busns.ui.adapters.TimetableAdapter;

class ScrollToSelectionRunnable implements Runnable {
    final TimetableFragment fragment;

    ScrollToSelectionRunnable(TimetableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reads the package-private list field directly and expects a TimetableAdapter to be set
        // by the time this runs.
        TimetableAdapter adapter = (TimetableAdapter) fragment.timetableList.getAdapter();
        int index = adapter.getNextDepartureIndex();
        fragment.timetableList.setSelection(index);
    }
}
