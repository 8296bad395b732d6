/*
 * Stored form of a line: id, name and an int type, which BusInfoDbHelper fills from the line DTO
 * and maps to a UI line's zone.
 */
package com.taltevik.busns.db.model;

public class DbLine {
    private String id;
    private String name;
    private int type;

    public String getId() {
        return id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }
}
