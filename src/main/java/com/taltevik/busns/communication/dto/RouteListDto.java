/*
 * Wraps the JSON object whose "route" key holds a line's routes; the package-private getter leaves
 * outside code to read them through LineDto.
 */
package com.taltevik.busns.communication.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteListDto {
    @SerializedName("route")
    private List<RouteDto> routes;

    public RouteListDto() {
    }

    public RouteListDto(List<RouteDto> routes) {
        this.routes = routes;
    }

    List<RouteDto> getRoutes() {
        return routes;
    }
}
