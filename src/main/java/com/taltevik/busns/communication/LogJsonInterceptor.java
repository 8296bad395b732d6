package com.taltevik.busns.communication;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * Interceptor that logs the raw json response and passes on
 * a fresh copy of its body
 */

public class LogJsonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The body can only be read once, so it is consumed into a string and a new body with the
        // same content type is built for the rest of the chain.
        Response response = chain.proceed(chain.request());
        String strJson = response.body().string();

        Log.d("LogJsonInterceptor", String.format("raw JSON response is: %s", strJson));

        // The body was already read above, so a null body would have thrown before this check.
        return response.body() != null ? response.newBuilder().body(ResponseBody.create(response.body().contentType(), strJson)).build() : null;
    }
}
