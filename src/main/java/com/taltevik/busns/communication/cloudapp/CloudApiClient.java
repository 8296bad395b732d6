package com.taltevik.busns.communication.cloudapp;

import com.taltevik.busns.communication.LogJsonInterceptor;

import com.a.a.a.a.j;

import e.at;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CloudApiClient {
    private RoutesService routesService;

    /**
     * Builds the HTTP client and Retrofit once per instance; create a client once and reuse it
     * rather than per request.
     */
    public CloudApiClient(){
        at httpClient = new at();
        // The interceptor is added before httpClient.a() builds the client, so every call made
        // through routesService passes through it.
        httpClient.a(new LogJsonInterceptor());
        Retrofit apiRetrofit = new Retrofit.Builder()
                .baseUrl("https://transit-api.example/_ah/api/myApi/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(j.a())
                .client(httpClient.a()).build();

        // The service proxy is bound to this Retrofit instance and its base URL.
        routesService = apiRetrofit.create(RoutesService.class);
    }

    public RoutesService getRoutesService() {
        return routesService;
    }
}
