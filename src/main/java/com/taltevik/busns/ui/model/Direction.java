/*
 * Holds a line direction's id, name, station list and three separate hour-slot timetables, which
 * are selected by a numeric day type.
 */
package com.taltevik.busns.ui.model;

import com.taltevik.busns.db.model.DbStation;

import java.util.List;

/**
 * Model for line direction
 */
public class Direction {

    private int id;
    private String name;

    private List<DbStation> stations;

    /**
     * Each list stays null until setTimetable is called with its day type.
     */
    private List<HourSlot> weekdayTimetables;
    private List<HourSlot> saturdayTimetables;
    private List<HourSlot> sundayTimetables;

    public Direction() {
    }

    public Direction(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStations(List<DbStation> stations) {
        this.stations = stations;
    }

    /**
     * Day type 1 stores the weekday list, 2 the Saturday list and 3 the Sunday list. Any other
     * value stores nothing and returns false, so callers can detect an unknown type. The list is
     * stored as given.
     */
    public boolean setTimetable(int dayType, List<HourSlot> schedule) {
        switch (dayType) {
            case 1:
                weekdayTimetables = schedule;
                break;
            case 2:
                saturdayTimetables = schedule;
                break;
            case 3:
                sundayTimetables = schedule;
                break;
            default:
                return false;
        }
        return true;
    }

    public List<DbStation> getStations() {
        return stations;
    }

    /**
     * An unknown day type, for example 0 or 4, falls back to the weekday list. The result is null
     * if that timetable was never set.
     */
    public List<HourSlot> getTimetable(int dayType) {
        List<HourSlot> requestedTimetable;
        switch (dayType) {
            case 1:
                requestedTimetable = weekdayTimetables;
                break;
            case 2:
                requestedTimetable = saturdayTimetables;
                break;
            case 3:
                requestedTimetable = sundayTimetables;
                break;
            default:
                requestedTimetable = weekdayTimetables;
                break;
        }
        return requestedTimetable;
    }

}
