package com.taltevik.busns.ui.model;

import android.util.SparseArray;

/**
 * Internal model to handle line information
 */
public class Line {
    private String id;
    private String name; //Line name shown in the user interface
    private int zone;

    /**
     * Keyed by the direction index, 0 and 1 after initDirections.
     */
    private SparseArray<Direction> directions;

    public Line() {
        directions = new SparseArray<>();
    }

    /**
     * Set the zone or area the line belongs to
     *
     * @param zone The zone id
     */
    public void setZone(int zone) {
        this.zone = zone;
    }

    /**
     * Sets the id of the given line
     *
     * @param id The line id
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Set the given line name
     *
     * @param name The line name that is to be shown afterwards in the user interface
     */

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns all the directions where this line operates
     *
     * @return The directions where this line operates, keyed by their index
     */
    public SparseArray<Direction> getDirections() {
        return directions;
    }

    /**
     * Initialize the two default directions (keys 0 and 1) for the given line.
     */
    public void initDirections() {
        // Both directions get id -1 and a placeholder name until real data is set.
        directions.put(0, new Direction(-1, "Direction A"));
        directions.put(1, new Direction(-1, "Direction B"));
    }

}
