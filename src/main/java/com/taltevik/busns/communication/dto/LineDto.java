/*
 * Gson model of one transit line; its routes arrive nested as an object whose "route" key holds
 * the list, so getRoutes unwraps them through RouteListDto.
 */
package com.taltevik.busns.communication.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineDto {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private Integer type;
    @SerializedName("routes")
    private RouteListDto routes;

    public String getId() {
        return id;
    }

    public void setRoutes(RouteListDto routes) {
        this.routes = routes;
    }

    public void setType(Integer type) {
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

    /**
     * Boxed, so a line read without a "type" key holds null here rather than 0.
     */
    public Integer getType() {
        return type;
    }

    public List<RouteDto> getRoutes() {
        return routes.getRoutes();
    }
}
