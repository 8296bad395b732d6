package com.taltevik.busns.communication.cloudapp;

import io.reactivex.Observable;

import com.taltevik.busns.communication.dto.DataVersion;
import com.taltevik.busns.communication.dto.LinesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Retrofit endpoints relative to the base URL set in CloudApiClient; each path is offered both as
 * a plain Call and as an Observable variant.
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
    Observable<LinesResponse> getLinesWithRoutesRx();

    /**
     * Same endpoint as getVersionOfLines; only the return wrapper differs.
     */
    @Headers("Content-Type: application/json")
    @GET("dataversion")
    Observable<DataVersion> getVersionOfLinesRx();
}
