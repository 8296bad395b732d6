package com.taltevik.busns.communication.dto;

import com.google.a.a.c_2;

/**
 * Route from the server; the id is read from JSON but not carried into DbRoute.
 */
public class RouteDto {
    @c_2(a = "title")
    private String title;
    @c_2(a = "type")
    private String type;
    /**
     * Raw station sequence string, stored as is in routes.stations.
     */
    @c_2(a = "stationsSeq")
    private String stationsSeq;
    @c_2(a = "id")
    private String id;

    public String getStationsSeq() {
        return stationsSeq;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setStationsSeq(String stationsSeq) {
        this.stationsSeq = stationsSeq;
    }

    public String getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
