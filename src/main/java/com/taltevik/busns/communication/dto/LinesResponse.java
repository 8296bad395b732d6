package com.taltevik.busns.communication.dto;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Top-level lines payload; items is null if the key is missing.
 */
public class LinesResponse {
    @c_2(a = "items")
    private List<LineDto> items;

    public List<LineDto> getItems() {
        return items;
    }
}
