package com.taltevik.busns.communication.gsp;

import io.reactivex.Observable;

import com.taltevik.busns.communication.dto.DateEntry;
import com.taltevik.busns.communication.dto.Departure;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Endpoints are relative to the base URL in GspApiClient.
 */
public interface GspRestService {
    /**
     * Both order-tag methods hit the same path; they differ only in the return wrapper (Call or
     * Observable).
     */
    @Headers("Content-Type: application/json")
    @GET("feeds/red-voznje")
    Call<List<DateEntry>> getOrderTag();

    @Headers("Content-Type: application/json")
    @GET("feeds/red-voznje")
    Observable<List<DateEntry>> getOrderTagRx();

    @Headers("Content-Type: application/json")
    @GET("feeds/polasci")
    Observable<List<Departure>> getDeparturesRx();
}
