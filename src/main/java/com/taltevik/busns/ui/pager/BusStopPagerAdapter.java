/*
 * Feeds CurrentLineActivity's bus-stop mode with exactly one page: a StationListFragment whose
 * arguments carry the line id and direction under the same keys the activity reads from its
 * intent. The two-argument constructor leaves lineId null and directionId 0, and those values then
 * go into the fragment's arguments.
 */
package com.taltevik.busns.ui.pager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;

import com.taltevik.busns.ui.fragments.StationListFragment;

public class BusStopPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private int directionId;
    private String lineId;

    public BusStopPagerAdapter(FragmentManager fm, Context context, String lineId, int directionId) {
        this(fm, context);
        this.lineId = lineId;
        this.directionId = directionId;
    }

    /**
     * Constructs instance of {@link BusStopPagerAdapter}.
     */
    public BusStopPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        StationListFragment fragment = StationListFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("lineidkey", lineId);
        args.putInt("directionidkey", directionId);
        fragment.setArguments(args);
        return fragment;
    }

}
