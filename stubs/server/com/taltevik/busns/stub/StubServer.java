/*
 * A small loopback HTTP stand-in for the two web services the app reads: the cloud API (data
 * version and line collection) and the city operator's feed (timetable tag and departures).
 * It is used for the start and the tests. Each known path answers a GET with its data file from
 * stubs/server/data/, read at request time, unless respond() gave that path another body;
 * anything else gets 404.
 */
package com.taltevik.busns.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {
    private static final Path DATA = Path.of("stubs", "server", "data");
    private static final Map<String, String> FILES = Map.of(
            "/_ah/api/myApi/v1/dataversion", "dataversion.json",
            "/_ah/api/myApi/v1/linecollection", "linecollection.json",
            "/feeds/red-voznje", "red-voznje.json",
            "/feeds/polasci", "polasci.json");

    private final HttpServer server;
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    private StubServer(HttpServer server) {
        this.server = server;
    }

    public static StubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StubServer stub = new StubServer(http);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void respond(String path, String body) {
        bodies.put(path.startsWith("/") ? path : "/" + path, body);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = bodies.get(path);
        String file = FILES.get(path);
        int status = 200;
        if (!"GET".equals(exchange.getRequestMethod()) || (body == null && file == null)) {
            status = 404;
            body = "{\"error\":\"not found\"}";
        } else if (body == null) {
            body = Files.readString(DATA.resolve(file), StandardCharsets.UTF_8);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
