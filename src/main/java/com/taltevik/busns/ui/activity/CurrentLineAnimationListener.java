/*
 * Finishes an animated direction change. When the toolbar subtitle slide-in ends, it hides
 * CurrentLineActivity's empty view and builds the pager through the activity's package-private
 * members.
 */
package com.taltevik.busns.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class CurrentLineAnimationListener implements Animation.AnimationListener {
    final CurrentLineActivity activity;

    CurrentLineAnimationListener(CurrentLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hide empty
        activity.emptyView.setVisibility(View.GONE);

        // Show content
        activity.setupPager();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
