/*
 * Groups the departures of one hour. The hour is a boxed Integer, and departures stay null until
 * they are set.
 */
package com.taltevik.busns.ui.model;

import java.util.List;

/**
 * Model for listing the departures for a given time (hour)
 */
public class HourSlot {

    private List<Departure> departures;
    private Integer hour;

    public HourSlot() {

    }

    public HourSlot(Integer hour) {
        this.hour = hour;
    }

    public Integer getHour() {
        return hour;
    }

    public void setDepartures(List<Departure> departures) {
        this.departures = departures;
    }

    public String getFormattedHour() {
        // Pads single-digit hours, so 7 gives "07" and 14 gives "14". Unboxing means a slot built
        // with the no-argument constructor throws NullPointerException here.
        return (this.hour < 10) ? "0" + this.hour : String.valueOf(this.hour);
    }

    public List<Departure> getDepartures() {
        return this.departures;
    }
}
