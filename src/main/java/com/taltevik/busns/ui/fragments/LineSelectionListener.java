/*
 * Callback through which the line list reports the chosen line id and a direction index.
 */
package com.taltevik.busns.ui.fragments;

public interface LineSelectionListener {
    void onLineSelected(String lineId, int selectedDirection);
}
