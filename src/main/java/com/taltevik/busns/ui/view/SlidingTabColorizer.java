package com.taltevik.busns.ui.view;

/**
 * Colours of the tab strip for the tab at a position.
 */
public interface SlidingTabColorizer {

    /**
     * Read on every draw of the strip, only for the selected tab's underline.
     */
    int indicatorColor(int position);

    int dividerColor(int position);
}
