/*
 * Gson model of one route of a line, with its title, type and station sequence; the setters also
 * let code build routes without JSON.
 */
package com.taltevik.busns.communication.dto;

import com.google.gson.annotations.SerializedName;

public class RouteDto {
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("stationsSeq")
    private String stationsSeq;
    @SerializedName("id")
    private String id;

    /**
     * Raw station sequence string, which insertLines copies unchanged into a stored route's
     * stations.
     */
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
