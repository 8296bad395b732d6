/*
 * Shows the bus lines of one zone as a list for the host activity to pick from. The fragment is
 * the view side of a LinesPresenter, which it creates in onCreateView and which calls back into
 * showLoading, showLines or showLinesError. onResume reads the zone from the arguments and asks
 * the presenter to load it, so onCreateView must have run first. A tap on a row sends the line's
 * id to the host activity, which must implement LineSelectionListener.
 */
package com.taltevik.busns.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevik.busns.R;
import com.taltevik.busns.ui.adapters.LineListAdapter;
import com.taltevik.busns.ui.model.Line;
import com.taltevik.busns.ui.schedule.LinesPresenter;
import com.taltevik.busns.ui.schedule.LinesView;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LineListFragment extends Fragment implements AdapterView.OnItemClickListener, LinesView {

    private ListView lineList;
    private ProgressBar progressBar;
    private TextView emptyView;
    private TextView progressMessage;
    /**
     * Written by both setArguments and onResume, and only used to request the load and in log
     * messages.
     */
    private int zone;
    /**
     * Created in onCreateView; onResume uses it without a null check.
     */
    private LinesPresenter presenter;
    private Logger logger = LoggerFactory.getLogger(LineListFragment.class);
    /**
     * The host activity cast in onCreateView, so it is non-null after that call.
     */
    private LineSelectionListener listener;

    public static LineListFragment newInstance() {
        return new LineListFragment();
    }

    private void bindViews(ViewGroup rootView) {
        lineList = (ListView) rootView.findViewById(R.id.lvLines);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pbLineList);
        emptyView = (TextView) rootView.findViewById(R.id.tvEmptyLines);
        progressMessage = (TextView) rootView.findViewById(R.id.tvProgressMessage);
    }

    /**
     * Reads the zone from the fragment arguments and loads its lines.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Arguments must have been set before the fragment resumes, because the bundle is used
        // without a null check.
        Bundle data = getArguments();
        // The zone is read again here because setArguments may not have run; a missing "linezone"
        // key yields 0.
        zone = data.getInt("linezone");
        presenter.loadZoneLines(zone);
    }

    @Override
    public void showLinesError() {
        // Clearing the adapter here matters: showLines only builds an adapter when none is set.
        lineList.setAdapter(null);
        lineList.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        progressMessage.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Same reason as in showLinesError: with the adapter cleared, the next showLines builds a
        // new adapter from its list.
        lineList.setAdapter(null);
        lineList.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressMessage.setVisibility(View.VISIBLE);
        // Needs an attached activity to resolve the string resource.
        progressMessage.setText(getActivity().getString(R.string.lines_status_loading));
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup mRootView = (ViewGroup) inflator.inflate(R.layout.linelist_fragment, container, false);
        bindViews(mRootView);
        presenter = new LinesPresenter(this, getActivity().getApplication());
        // Throws ClassCastException if the host activity does not implement LineSelectionListener.
        listener = (LineSelectionListener) getActivity();
        logger.debug("On Created.");
        return mRootView;
    }


    @Override
    public void showLines(List<Line> lines) {
        logger.debug("setting lines for mZone " + zone);

        // When an adapter is already set, the lines passed in are not used and only the visibility
        // changes. New data shows up only after showLoading or showLinesError has cleared the
        // adapter.
        if (lineList.getAdapter() == null) {
            logger.debug("adapter is null");
            LineListAdapter mAdapter = new LineListAdapter(getActivity(), lines);
            lineList.setAdapter(mAdapter);
            lineList.setOnItemClickListener(this);
        }

        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        progressMessage.setVisibility(View.GONE);
        lineList.setVisibility(View.VISIBLE);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Keeps the zone as soon as arguments arrive; a null bundle would throw here.
        zone = args.getInt("linezone");
        logger.debug("Setting arguments. mZone = " + zone + ", args: " + args.toString());
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes the adapter directly, and each item is expected to be a Line.
        Line selected = (Line) lineList.getAdapter().getItem(position);

        if (listener != null) {
            // Always passes direction 0, so the first direction is preselected.
            listener.onLineSelected(selected.getId(), 0);
        } else {
            logger.error("Parent Activity is null");
        }
    }
}
