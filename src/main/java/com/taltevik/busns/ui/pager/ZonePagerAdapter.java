package com.taltevik.busns.ui.pager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

import com.taltevik.busns.R;
import com.taltevik.busns.ui.fragments.LineListFragment;

/**
 * Pager of two line lists, one for the urban zone and one for the suburban zone.
 */
public class ZonePagerAdapter extends FragmentPagerAdapter {
	private Context context;

	public ZonePagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public int getCount() {
		// Fixed at two pages; zoneOf and getPageTitle only tell position 0 apart from everything else.
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if (position == 0) {
			return context.getResources().getString(R.string.urban_pager_title);
		}
		else {
			return context.getResources().getString(R.string.suburban_pager_title);
		}
	}

	@Override
	public Fragment getItem(int position) {
		LineListFragment fragment = LineListFragment.newInstance();
		Bundle args = new Bundle();
		// The fragment reads the zone under the "linezone" key; position 0 gives zone 1 and
		// position 1 gives zone 2.
		args.putInt("linezone", zoneOf(position));
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Helper method that maps a pager position to the line zone.
	 *
	 * @param item
	 *            Pager position, 0 for the urban page.
	 * @return 1 for the urban zone, 2 otherwise.
	 */
	private int zoneOf(int item) {
		if (item == 0)
			return 1;
		else
			return 2;
	}
}
