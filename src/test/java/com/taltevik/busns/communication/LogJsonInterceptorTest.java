/*
 * Sends one request through an OkHttp client whose only interceptor is LogJsonInterceptor, to a
 * StubServer answering a fixed JSON body, and checks that the content type and the body reach the
 * caller unchanged.
 */
package com.taltevik.busns.communication;

import static org.junit.Assert.assertEquals;

import com.taltevik.busns.stub.StubServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogJsonInterceptorTest {

    @Test
    public void passesTheBodyOnIntact() throws Exception {
        StubServer server = StubServer.start();
        // The non-ASCII characters make the equality below fail if the body is read back in
        // another charset.
        String body = "{\"items\":[{\"id\":\"4\",\"name\":\"Trg \u017ee\u010da \u2013 \u0106uprija\"}]}";
        server.respond("/_ah/api/myApi/v1/linecollection", body);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LogJsonInterceptor()).build();
        try (Response response = client.newCall(new Request.Builder()
                .url(server.url() + "_ah/api/myApi/v1/linecollection").build()).execute()) {
            assertEquals("application/json; charset=utf-8", response.body().contentType().toString());
            assertEquals(body, response.body().string());
        } finally {
            server.stop();
        }
    }
}
