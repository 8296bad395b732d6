/*
 * Builds one centred text tab per adapter page and keeps tabs and pages in step both ways: a tab
 * click sets the pager's current item, and the pager's page-selected callback runs selectTab,
 * which marks that child selected and stores its index in the strip for onDraw. The underline is
 * painted only while a colorizer is set, and the even-width flag must be set before setViewPager,
 * the only place it is read.
 */
package com.taltevik.busns.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs, one per page of a ViewPager and titled by its adapter; tapping a tab selects
 * its page, and the selected tab is underlined in the colorizer's indicator colour.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final TabStrip tabStrip;
    private SlidingTabColorizer colorizer;
    private boolean distributeEvenly;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(SlidingTabColorizer colorizer) {
        this.colorizer = colorizer;
        // Redraws the strip so the underline picks up the new indicator colour.
        tabStrip.invalidate();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Clears the tabs of any earlier pager, so calling this again rebuilds the strip rather
        // than appending to it.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // Twelve density-independent pixels; at density 2.0 this is 24 px on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new TabClickListener(i));
            // Zero width with weight 1 gives every tab an equal share of the strip's width.
            tabStrip.addView(tab, distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the tab of the page already showing, since setting the listener does not report
        // the current page.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // Only the child at position ends up selected; a position outside the tab range leaves
            // none selected.
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        tabStrip.selected = position;
        tabStrip.invalidate();
    }

    private class TabClickListener implements OnClickListener {
        private final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            viewPager.setCurrentItem(position);
        }
    }

    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private int selected;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default, so without this the underline would never be
            // painted.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            View tab = getChildAt(selected);
            if (tab != null && colorizer != null) {
                paint.setColor(colorizer.indicatorColor(selected));
                // A 3 dp bar along the strip's bottom edge, spanning the selected tab's left to
                // right bounds; at density 2.0 it is 6 px high.
                float height = 3 * getResources().getDisplayMetrics().density;
                canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), paint);
            }
        }
    }
}
