/*
 * Holds one departure minute within an hour, with the hour index, a destination text and a
 * highlight flag that starts false. toString pads the minute to two digits.
 */
package com.taltevik.busns.ui.model;

public class Departure {

    private int minute;
    private int index;
    private boolean highlighted;
    private String destination;
    public Departure() {

    }

    public Departure(int minute, int hourIndex, String busId) {
        this.minute = minute;
        this.index = hourIndex;
        this.destination = busId;
        highlighted = false;
    }

    public int getMinute() {
        return minute;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public String toString() {
        // Single-digit minutes get a leading zero, so 5 becomes "05" and 42 stays "42".
        return (minute < 10) ? "0" + minute : String.valueOf(minute);
    }
}
