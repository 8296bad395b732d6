package com.taltevik.busns.communication.cloudapp;

import c.b.f_2;

import com.taltevik.busns.communication.dto.DataVersion;
import com.taltevik.busns.communication.dto.LinesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Retrofit endpoints relative to the base URL set in CloudApiClient; each path is offered both as
 * a plain Call and as an f_2 variant.
 */
public interface RoutesService {
    @Headers("Content-Type: application/json")
    @GET("dataversion")
    Call<DataVersion> getVersionOfLines();

    /**
     * Returns the full line collection, including routes, in one response.
     */
    @Headers("Content-Type: application/json")
    @GET("linecollection")
    f_2<LinesResponse> getLinesWithRoutesRx();

    /**
     * Same endpoint as getVersionOfLines; only the return wrapper differs.
     */
    @Headers("Content-Type: application/json")
    @GET("dataversion")
    f_2<DataVersion> getVersionOfLinesRx();
}
