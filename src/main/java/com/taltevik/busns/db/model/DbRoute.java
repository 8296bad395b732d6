/*
 * Stored form of one route of a line, built from a route DTO together with the parent line id and
 * the raw station sequence string.
 */
package com.taltevik.busns.db.model;

public class DbRoute {
    /**
     * insertLines never sets this, so it stays 0 there; variant likewise stays 0.
     */
    private int id;
    private String name;
    private String lineId;
    private String stations;
    private String type;
    private short variant;

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVariant(short variant) {
        this.variant = variant;
    }

    public String getName() {
        return name;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineId() {
        return lineId;
    }

    public void setStations(String stations) {
        this.stations = stations;
    }

    public String getStations() {
        return stations;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public short getVariant() {
        return variant;
    }

    /**
     * Lists id, name, line id and type only; stations and variant are left out.
     */
    @Override
    public String toString() {
        return "id: " + id + ", name: " + name + ", line id: " + lineId + ", type " + type;
    }
}
