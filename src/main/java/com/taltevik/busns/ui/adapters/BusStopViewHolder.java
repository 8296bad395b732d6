/*
 * Caches the symbol and name views of one stop row; BusStopAdapter keeps it as the row's tag.
 */
package com.taltevik.busns.ui.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class BusStopViewHolder {
    ImageView symbolView;
    TextView nameView;
}
