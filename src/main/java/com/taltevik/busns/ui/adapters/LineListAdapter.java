/*
 * Lists bus lines, each row showing the id and name of a Line. The adapter holds the given list by
 * reference, so later changes to that list appear once the view refreshes. A null list is replaced
 * by an empty one, so getCount returns 0 instead of failing.
 */
package com.taltevik.busns.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevik.busns.R;
import com.taltevik.busns.ui.model.Line;

import java.util.ArrayList;
import java.util.List;

public class LineListAdapter extends BaseAdapter{
    private List<Line> lineInfos;
    private Context context;

    public LineListAdapter(Context context, List<Line> lineInfos){
        this.context = context;
        if(lineInfos == null){
            this.lineInfos = new ArrayList<>();
        }else{
            this.lineInfos = lineInfos;
        }
    }

    @Override
    public int getCount() {
        return lineInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return lineInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so rows are never
        // recycled. Each row is built from nothing.
        ViewGroup frame = (ViewGroup) View.inflate(context, R.layout.line_item, null);
        TextView tvId = (TextView)frame.findViewById(R.id.tvLineId);
        TextView tvName = (TextView)frame.findViewById(R.id.tvLineName);
        Line busLine = lineInfos.get(position);
        tvId.setText(busLine.getId());
        tvName.setText(busLine.getName());
        return frame;
    }
}
