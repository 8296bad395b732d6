package com.taltevik.busns.communication.dto;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Wrapper matching the JSON object that holds the route array.
 */
public class RouteListDto {
    @c_2(a = "route")
    private List<RouteDto> routes;

    public RouteListDto() {
    }

    public RouteListDto(List<RouteDto> routes) {
        this.routes = routes;
    }

    /**
     * Package-private, so only DTO classes such as LineDto reach it.
     */
    List<RouteDto> getRoutes() {
        return routes;
    }
}
