/*
 * Stored form of a station with coordinates, zone, kind, picture and a position used for sorting.
 * Stations sort by ascending order through a raw Comparable.
 */
package com.taltevik.busns.db.model;

public class DbStation implements Comparable {
    private String id;
    private String name;
    private Double lat;
    private Double lon;
    private String  zone;
    private short kind;
    private String picture;
    /**
     * Stays -1 until setOrder is called, so a station without a position sorts before any with
     * order 0 or higher.
     */
    private int order = -1;

    /**
     * Subtracts the two orders; for example, 2 against 5 gives -3, which puts order 2 first.
     */
    public int compareByOrder(DbStation o) {
        return this.order - o.order;
    }

    public String getId() {
        return id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKind(short kind) {
        this.kind = kind;
    }

    public String getName() {
        return name;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getLat() {
        return lat;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    /**
     * Casts its argument to DbStation, so comparing with any other type throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return compareByOrder((DbStation)o);
    }

    public Double getLon() {
        return lon;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public short getKind() {
        return kind;
    }

    public String getPicture() {
        return picture;
    }
}
