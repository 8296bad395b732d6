/*
 * Top-level Gson model of a lines reply, whose "items" array holds each line.
 */
package com.taltevik.busns.communication.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LinesResponse {
    @SerializedName("items")
    private List<LineDto> items;

    public List<LineDto> getItems() {
        return items;
    }
}
