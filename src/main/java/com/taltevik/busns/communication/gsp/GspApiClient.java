/*
 * Builds a Retrofit client for the GSP feeds, with its base URL from busns.gsp.url or a default,
 * Gson conversion and RxJava 2 adapters. It keeps the single GspRestService proxy it creates. No
 * custom OkHttp client or interceptor is set.
 */
package com.taltevik.busns.communication.gsp;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GspApiClient {
    private GspRestService restService;

    public GspApiClient(){
        Retrofit apiRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("busns.gsp.url", "http://www.gspns.rs/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        restService = apiRetrofit.create(GspRestService.class);
    }

    public GspRestService getRestService() {
        return restService;
    }
}
