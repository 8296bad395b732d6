/*
 * Builds one Retrofit client at construction and hands out the RoutesService proxy created from
 * it. The base URL comes from the system property busns.cloud.url, with a fixed default. Gson
 * parses the responses, and calls can return RxJava 2 Observables as well as plain Calls.
 */
package com.taltevik.busns.communication.cloudapp;

import com.taltevik.busns.communication.LogJsonInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CloudApiClient {
    private RoutesService routesService;

    public CloudApiClient(){
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The interceptor is added before httpClient.build() builds the client, so every call made
        // through routesService passes through it.
        httpClient.addInterceptor(new LogJsonInterceptor());
        // Retrofit rejects a base URL that does not end in '/', so any override of busns.cloud.url
        // must keep the trailing slash.
        Retrofit apiRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("busns.cloud.url", "https://transit-api.example/_ah/api/myApi/v1/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient.build()).build();

        // The proxy is created once, and every caller of getRoutesService shares it.
        routesService = apiRetrofit.create(RoutesService.class);
    }

    public RoutesService getRoutesService() {
        return routesService;
    }
}
