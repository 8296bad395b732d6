/*
 * Gives MainActivity's sliding tabs their colours: one indicator colour from the app's resources
 * and the platform holo dark blue for dividers, both the same for every tab position.
 */
package com.taltevik.busns.ui.activity;

import com.taltevik.busns.R;
import com.taltevik.busns.ui.view.SlidingTabColorizer;

class MainTabColorizer implements SlidingTabColorizer {
    final MainActivity activity;

    MainTabColorizer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int indicatorColor(int position) {
        return activity.getResources().getColor(R.color.ColorSlideTabIndicator);
    }

    @Override
    public int dividerColor(int position) {
        return activity.getResources().getColor(android.R.color.holo_blue_dark);
    }
}
