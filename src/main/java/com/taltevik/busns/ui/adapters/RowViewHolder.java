/*
 * Holds one timetable row's hour label and its minute labels in display order;
 * TimetableAdapter.getView fills it.
 */
package com.taltevik.busns.ui.adapters;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class RowViewHolder{
    TextView hourView;
    List<TextView> minuteViews = new ArrayList<>();

}
