/*
 * Shows the stations of one line direction and details for a tapped station. onCreateView reads
 * the line id and direction from the arguments, builds a NextDeparturesPresenter and starts
 * loading. The presenter then drives the screen through showStatus for the loading, ready or error
 * state and showStations for the data. On a tap, the same presenter supplies the station name and
 * next departures for that list index, which are shown in a MaterialDialog.
 */
package com.taltevik.busns.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.taltevik.busns.R;
import com.taltevik.busns.db.model.DbStation;
import com.taltevik.busns.ui.adapters.BusStopAdapter;
import com.taltevik.busns.ui.schedule.NextDeparturesPresenter;
import com.taltevik.busns.ui.schedule.StationsView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StationListFragment extends Fragment implements AdapterView.OnItemClickListener, StationsView {
    private ListView stationList;
    private ProgressBar progressBar;
    private TextView emptyView;
    private TextView progressMessage;
    /**
     * Besides loading, it is queried by list index on every tap, so its station order is what the
     * row index refers to.
     */
    private NextDeparturesPresenter presenter;
    private Logger logger = LoggerFactory.getLogger(StationListFragment.class);

    public static StationListFragment newInstance() {
        return new StationListFragment();
    }

    private void bindViews(ViewGroup rootView) {
        stationList = (ListView) rootView.findViewById(R.id.lv_stations);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_stations);
        emptyView = (TextView) rootView.findViewById(R.id.tv_empty_stations);
        progressMessage = (TextView) rootView.findViewById(R.id.tv_progress_message);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflator.inflate(R.layout.fragment_stations, container, false);
        bindViews(rootView);
        presenter = new NextDeparturesPresenter(this, getActivity().getApplicationContext());
        // The bundle is used without a null check, so arguments must be set before the view is
        // created.
        Bundle args = this.getArguments();
        // A missing key gives 0 for the direction and null for the line id.
        int direction = args.getInt("directionidkey");
        String lineId = args.getString("lineidkey");

        // This comes after bindViews, so presenter callbacks made during the load already find the
        // views bound.
        presenter.loadTimetable(lineId, direction);
        return rootView;
    }

    /**
     * Display the overall status of the stations into this direction
     *
     * @param status The status: 10 when the stations are ready, 12 while loading, any other value on error
     */
    @Override
    public void showStatus(int status) {
        switch (status) {
            // 12 means loading: the spinner and message show and the list is hidden.
            case 12:
                emptyView.setVisibility(View.GONE);
                stationList.setVisibility(View.GONE);
                progressMessage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                break;

            // 10 means the stations are ready.
            case 10:
                progressBar.setVisibility(View.GONE);
                progressMessage.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                stationList.setVisibility(View.VISIBLE);

                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_list);
                stationList.startAnimation(animation);
                // Row taps are only handled once status 10 has arrived, so the dialog cannot open
                // before the presenter has its data.
                stationList.setOnItemClickListener(this);

                break;

            // Any other code, for example 0 or 11, is treated as an error and shows the empty
            // view.
            default:
                progressBar.setVisibility(View.GONE);
                stationList.setVisibility(View.GONE);
                progressMessage.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Display the list of station from a given direction in the UI
     *
     * @param receivedStations The list of stations encapsulated into DbStation items
     */
    @Override
    public void showStations(List<DbStation> receivedStations) {
        // Each call replaces the adapter, so a repeated result does not add to earlier rows.
        BusStopAdapter adapter = new BusStopAdapter(getActivity(), receivedStations);
        stationList.setAdapter(adapter);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int stationIndex, long l) {
        String msg;
        String nextDepartures = presenter.getNextDepartures(stationIndex);
        // The first row gets its own text without an index. Any other row passes its index into
        // the format, so tapping the third row formats station_info_detail with 2 and its
        // departures.
        if (stationIndex == 0) {
            msg = getActivity().getString(R.string.station_info_first, nextDepartures);
        } else {
            msg = getActivity().getString(R.string.station_info_detail, stationIndex, nextDepartures);
        }
        String title = presenter.getStationName(stationIndex);

        // Built with the activity context; the title, text, button and background colours come
        // from colour resources.
        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(msg)
                .positiveText("OK")
                .contentColorRes(R.color.ColorDialogStationContent)
                .positiveColorRes(R.color.ColorDialogStationPositiveColor)
                .backgroundColorRes(R.color.ColorStationDialogBackground)
                .titleColorRes(R.color.ColorStationDialogTitle)
                .show();
    }
}
