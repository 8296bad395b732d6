/*
 * Feeds a list of the stops along a route, one row per DbStation, each showing the stop name and a
 * route symbol. The image level of the symbol marks the first, a middle or the last stop. Rows are
 * recycled: a BusStopViewHolder is stored in each new row's tag, so findViewById runs only when a
 * row is first inflated.
 */
package com.taltevik.busns.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevik.busns.R;
import com.taltevik.busns.db.model.DbStation;

import java.util.List;

public class BusStopAdapter extends BaseAdapter{
    private Context context;

    private volatile List<DbStation> stops;

    public BusStopAdapter(Context context, List<DbStation> stops){
        this.context = context;
        this.stops = stops;
    }

    @Override
    public int getCount() {
        return stops.size();
    }

    @Override
    public Object getItem(int position) {
        return stops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        BusStopViewHolder holder = null;
        if (convertView == null) {
            // The cast requires the context given to the constructor to be an Activity, or it
            // throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.busstop_item, parent, false);
            holder = new BusStopViewHolder();
            holder.symbolView = (ImageView) convertView.findViewById(R.id.ivBusStopSymbol);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvBusStopName);
            // Store the holder with the view.
            convertView.setTag(holder);
        } else {
            holder = (BusStopViewHolder) convertView.getTag();
        }

        // The level is chosen by position, e.g. five stops give levels 0,1,1,1,2. A one-stop list
        // gets level 0, because the first-stop check runs before the last-stop check.
        if(position == 0){
            holder.symbolView.setImageLevel(0);
        }else {
            if(position == stops.size()-1){
                holder.symbolView.setImageLevel(2);
            }else{
                holder.symbolView.setImageLevel(1);
            }
        }

        // Both the level and the text are set on every call, so a recycled row never keeps content
        // from its previous position.
        holder.nameView.setText(stops.get(position).getName());
        return convertView;
    }
}
