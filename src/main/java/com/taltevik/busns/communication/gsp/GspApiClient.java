package com.taltevik.busns.communication.gsp;

import com.a.a.a.a.j;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GspApiClient {
    private GspRestService restService;

    /**
     * No custom HTTP client is passed, so LogJsonInterceptor is not applied to these calls.
     */
    public GspApiClient(){
        Retrofit apiRetrofit = new Retrofit.Builder()
                .baseUrl("http://www.gspns.rs/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(j.a())
                .build();
        // The proxy keeps the plain http base URL given above.
        restService = apiRetrofit.create(GspRestService.class);
    }

    public GspRestService getRestService() {
        return restService;
    }
}
