/*
 * Shows a timetable as one row per HourSlot, with up to ten departure minutes per row, and
 * highlights departures due within the next windowMinutes. updateHighlights runs from the
 * constructor and from setDepartures. It reads the current minute and the day types for today and
 * tomorrow from ScheduleHelper, then marks each Departure through setHighlighted. It also records
 * the last row holding a highlighted departure as nextDepartureIndex. getView later paints the
 * marked minutes and alternates row colours. Highlights are recomputed only in those two places,
 * not as the clock advances.
 */
package com.taltevik.busns.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevik.busns.R;
import com.taltevik.busns.schedule.DayTypePair;
import com.taltevik.busns.schedule.ScheduleHelper;
import com.taltevik.busns.ui.model.Departure;
import com.taltevik.busns.ui.model.HourSlot;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimetableAdapter extends BaseAdapter{
    private List<HourSlot> departures;
    private Context context;
    /**
     * currentMinute and dayTypes are snapshots taken by the last updateHighlights call, and
     * isInWindow compares against them.
     */
    private int currentMinute;
    private DayTypePair dayTypes;
    public final int windowMinutes = 45;
    /**
     * The day type this timetable serves; departures are highlighted only on a day whose type
     * matches it.
     */
    private int dayType;
    private Logger logger = LoggerFactory.getLogger(TimetableAdapter.class);
    /**
     * Starts at 0 and is not reset by setDepartures, so with no highlighted departure it keeps its
     * earlier value.
     */
    private int nextDepartureIndex = 0;

    private int evenColor;
    private int oddColor;

    public TimetableAdapter(List<HourSlot> hours, Context context, int dayType){
        departures = hours;
        this.context = context;
        this.dayType = dayType;
        if(context != null){
            evenColor = context.getResources().getColor(R.color.TimetableItemColorEven);
            oddColor = context.getResources().getColor(R.color.TimetableItemColorOdd);
        }
        updateHighlights();
    }

    /**
     * Whether a departure falls within the next windowMinutes, today or just after midnight.
     * @param minuteOfDay departure time in minutes from midnight
     */
    private boolean isInWindow(int minuteOfDay){
        // First case: today matches and the departure lies strictly inside the window. With
        // currentMinute 600 (10:00), minute 630 gives 30 and is highlighted; minute 645 gives 45,
        // which is not below 45, so it is not.
        boolean isBetween = false;
        if(dayTypes.todayType == dayType &&
            (minuteOfDay - currentMinute) > 0 &&
            (minuteOfDay - currentMinute) < windowMinutes){
            isBetween = true;
        }
        // Second case, for just before midnight: tomorrow matches, fewer than windowMinutes remain
        // today, and the departure counted from tomorrow's midnight is inside the window. At 1420
        // (23:40), a departure at 10 (00:10) gives 1440+10-1420 = 30 and is highlighted.
        if(dayTypes.tomorrowType == dayType &&
                (24*60 - currentMinute) < windowMinutes &&
                (24*60 + minuteOfDay - currentMinute) < windowMinutes){
            isBetween = true;
        }
        return isBetween;
    }

    private void updateHighlights(){
        currentMinute = ScheduleHelper.currentMinuteOfDay();
        dayTypes = ScheduleHelper.getDayTypes();
        for(int i = 0; i < departures.size(); i++){
            HourSlot slot = departures.get(i);
            // A departure's minute of day is hour*60 plus its minute, e.g. 14 and 5 give 845.
            int minuteOfDay = slot.getHour() * 60;

            for(Departure departure : slot.getDepartures()){
                boolean value = isInWindow(minuteOfDay + departure.getMinute());
                // Every departure is written, so highlights from an earlier update are cleared
                // when they fall out of the window.
                departure.setHighlighted(value);
                if(value){
                    // Overwritten on each match, so it ends at the highest row index that holds a
                    // highlighted departure.
                    nextDepartureIndex = i;
                }
            }
        }
    }

    public int getNextDepartureIndex(){
        return nextDepartureIndex;
    }

    public void setDepartures(List<HourSlot> departures) {
        this.departures = departures;
        updateHighlights();
    }

    @Override
    public int getCount() {
        return departures.size();
    }

    @Override
    public Object getItem(int position) {
        return departures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // A new row is inflated on every call and convertView is ignored. The context must be an
        // Activity for the cast.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        view = inflater.inflate(R.layout.timetable_item, parent, false);
        //Collect references to the row's widgets
        RowViewHolder holder = new RowViewHolder();
        holder.hourView = (TextView)view.findViewById(R.id.tvHourValue);
        holder.minuteViews.add(0, (TextView)view.findViewById(R.id.tvMinute1));
        holder.minuteViews.add(1, (TextView)view.findViewById(R.id.tvMinute2));
        holder.minuteViews.add(2, (TextView)view.findViewById(R.id.tvMinute3));
        holder.minuteViews.add(3, (TextView)view.findViewById(R.id.tvMinute4));
        holder.minuteViews.add(4, (TextView)view.findViewById(R.id.tvMinute5));
        holder.minuteViews.add(5, (TextView)view.findViewById(R.id.tvMinute6));
        holder.minuteViews.add(6, (TextView)view.findViewById(R.id.tvMinute7));
        holder.minuteViews.add(7, (TextView)view.findViewById(R.id.tvMinute8));
        holder.minuteViews.add(8, (TextView)view.findViewById(R.id.tvMinute9));
        holder.minuteViews.add(9, (TextView)view.findViewById(R.id.tvMinute10));

        if(evenColor < 0){
            evenColor = context.getResources().getColor(R.color.TimetableItemColorEven);
        }
        if(oddColor < 0){
            oddColor = context.getResources().getColor(R.color.TimetableItemColorOdd);
        }
        // Even positions use evenColor and odd positions oddColor, which gives striped rows.
        if(position % 2 == 0){
            view.setBackgroundColor(evenColor);}
        else{
            view.setBackgroundColor(oddColor);
        }
        HourSlot departureSlot = departures.get(position);
        holder.hourView.setText(departureSlot.getFormattedHour());

        int minuteOfDay = departureSlot.getHour() * 60;
        // An hour with more than ten departures shows its first ten, one to each minute view.
        for(int minuteSlot = 0; minuteSlot < departureSlot.getDepartures().size() && minuteSlot < holder.minuteViews.size(); minuteSlot++){
            TextView textView = holder.minuteViews.get(minuteSlot);
            Departure value = departureSlot.getDepartures().get(minuteSlot);
            textView.setText(value.toString());
            // Because the row is freshly inflated, minute views that are not highlighted keep the
            // layout's default background.
            if(value.isHighlighted()){
                textView.setBackgroundColor(Color.rgb(0xff,0xdd, 0x4d));
            }
            textView.setVisibility(View.VISIBLE);
        }
        // Hides the minute views past the departures present. Zero departures hide all ten; ten or
        // more skip this loop.
        for(int i = departureSlot.getDepartures().size(); i < 10; i++){
            TextView textView = holder.minuteViews.get(i);
            textView.setVisibility(View.GONE);
        }
        return view;
    }
}
