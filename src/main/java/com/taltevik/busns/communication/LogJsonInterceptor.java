package com.taltevik.busns.communication;

import android.util.Log;

import e.al;
import e.am;
import e.bd;
import e.bf;

import java.io.IOException;

/**
 * Interceptor that logs the raw json response and passes on
 * a fresh copy of its body
 */

public class LogJsonInterceptor implements al {

    @Override
    public bd a(am chain) throws IOException {
        // The body can only be read once, so it is consumed into a string and a new body with the
        // same content type is built for the rest of the chain.
        bd response = chain.a(chain.a());
        String strJson = response.g().string();

        Log.d("LogJsonInterceptor", String.format("raw JSON response is: %s", strJson));

        // The body was already read above, so a null body would have thrown before this check.
        return response.g() != null ? response.h().a(bf.create(response.g().contentType(), strJson)).a() : null;
    }
}
