/*
 * Shows the departures of one line direction for one timetable type, grouped by hour. onCreateView
 * reads the type, direction and line id from the arguments, starts a TimetablePresenter load and
 * switches to the loading state. The presenter answers through showTimetable, which either refills
 * the existing TimetableAdapter or creates one. It then shows the list and posts a
 * ScrollToSelectionRunnable on the handler so the list jumps to the next departure 300 ms later. A
 * null or empty result shows the empty view instead.
 */
package com.taltevik.busns.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevik.busns.R;
import com.taltevik.busns.ui.adapters.TimetableAdapter;
import com.taltevik.busns.ui.model.HourSlot;
import com.taltevik.busns.ui.schedule.TimetablePresenter;
import com.taltevik.busns.ui.schedule.TimetableView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimetableFragment extends Fragment implements TimetableView {
    /**
     * Package-private so ScrollToSelectionRunnable, in the same package, can read its adapter and
     * set the selection.
     */
    ListView timetableList;
    /**
     * Kept from the arguments because showTimetable needs it when it builds the adapter.
     */
    private int timetableType;
    private ProgressBar progressBar;
    private TextView emptyView;
    private TextView progressMessage;
    private Logger logger = LoggerFactory.getLogger(TimetableFragment.class);
    /**
     * Created in onCreateView on the thread that runs it, and used only to delay the scroll.
     */
    private Handler handler;

    private void showLoading() {
        emptyView.setVisibility(View.GONE);
        timetableList.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // getActivity() can be null once the fragment is detached; the text is only set while it is
        // attached.
        if (getActivity() != null) {
            progressMessage.setVisibility(View.VISIBLE);
            progressMessage.setText(getActivity().getString(R.string.lines_status_loading));
        }
    }

    private void showEmpty() {
        timetableList.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        progressMessage.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public static TimetableFragment newInstance() {
        return new TimetableFragment();
    }

    private void bindViews(ViewGroup rootView) {
        timetableList = (ListView) rootView.findViewById(R.id.lvTimetable);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pbTimetable);
        emptyView = (TextView) rootView.findViewById(R.id.tvEmptyTimetable);
        progressMessage = (TextView) rootView.findViewById(R.id.tvProgressMessageTimetable);
    }

    private void showListAndScroll() {
        progressBar.setVisibility(View.GONE);
        progressMessage.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        timetableList.setVisibility(View.VISIBLE);

        //Scroll the departure list
        handler.postDelayed(new ScrollToSelectionRunnable(this), 300);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflator.inflate(R.layout.timetable_fragment, container, false);
        bindViews(rootView);
        handler = new Handler();

        // The fragment keeps no reference to the presenter; it exists only in this local variable.
        TimetablePresenter presenter = new TimetablePresenter(this, getActivity().getApplicationContext());
        Bundle data = getArguments();
        // Missing keys give 0 for the ints and null for the line id.
        timetableType = data.getInt("timetabletype");
        int direction = data.getInt("directionidkey");
        String lineId = data.getString("lineidkey");

        presenter.loadDepartures(lineId, direction, timetableType);
        // Any showTimetable result must arrive after this line, because showLoading hides the list
        // again.
        showLoading();
        return rootView;
    }


    @Override
    public void showTimetable(List<HourSlot> rawTimes) {
        // Both null and an empty list, for example a type with no departures, lead to the empty
        // view.
        if (rawTimes != null && !rawTimes.isEmpty()) {
            ListAdapter adapter = timetableList.getAdapter();
            // After the first result the adapter is reused: its departures are replaced and it is
            // notified, instead of setting a new adapter.
            if (adapter != null) {
                ((TimetableAdapter) adapter).setDepartures(rawTimes);
                ((TimetableAdapter) adapter).notifyDataSetChanged();
            } else {
                TimetableAdapter newAdapter = new TimetableAdapter(rawTimes, getActivity(), timetableType);
                timetableList.setAdapter(newAdapter);
            }
            showListAndScroll();
        } else {
            showEmpty();
        }
    }


}
