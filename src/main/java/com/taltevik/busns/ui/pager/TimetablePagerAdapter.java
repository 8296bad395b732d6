package com.taltevik.busns.ui.pager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;

import com.taltevik.busns.R;
import com.taltevik.busns.ui.fragments.TimetableFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Three-page pager with one timetable per day type: workday, Saturday, holiday.
 */
public class TimetablePagerAdapter extends FragmentStatePagerAdapter {
    private Logger logger = LoggerFactory.getLogger(TimetablePagerAdapter.class);

    private String[] dayTitles = {"Radni dan", "Subota", "Nedelja"};
    private int directionId;
    private String lineId;
    private Context context;
    private int zone;

    /**
     * Constructs instance of {@link TimetablePagerAdapter}.
     *
     * @param fm Interface to state about the state of the fragments in the pager.
     */
    public TimetablePagerAdapter(FragmentManager fm, Context context,
                                 String lineId, int directionId, int zone) {
        super(fm);
        this.context = context;
        this.lineId = lineId;
        this.directionId = directionId;
        this.zone = zone;

        // The hard-coded titles are replaced with localized strings, so the array literal only
        // fixes the size at three.
        dayTitles[0] = this.context.getString(R.string.workdayTitle);
        dayTitles[1] = this.context.getString(R.string.saturdayTitle);
        dayTitles[2] = this.context.getString(R.string.holidayTitle);

    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid only for positions 0 to 2; any other position throws
        // ArrayIndexOutOfBoundsException.
        return dayTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        TimetableFragment fragment = TimetableFragment.newInstance();
        Bundle args = new Bundle();
        // The fragment reads the same keys the activities use: "lineidkey", "directionidkey" and
        // "linezone".
        args.putInt("timetabletype", mapTimetableType(position));
        args.putString("lineidkey", lineId);
        args.putInt("directionidkey", directionId);
        args.putInt("linezone", zone);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Helper method that maps a value to type of timetable to be shown.
     *
     * @param item Value displayed either as Radni dan, Subota or Nedelja.
     * @return int that is used to describe which type of timetable to be shown.
     */
    private int mapTimetableType(int item) {

        // Maps position to type by adding one, so 0 becomes 1, 1 becomes 2 and 2 becomes 3; an
        // unknown position falls back to 1.
        int timetableType = 1;

        switch (item) {
            case 0: {
                timetableType = 1;
                break;
            }
            case 1: {
                timetableType = 2;
                break;
            }
            case 2: {
                timetableType = 3;
                break;
            }

        }

        return timetableType;
    }
}
