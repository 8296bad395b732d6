package com.taltevik.busns;

import com.taltevik.busns.stub.StubServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Base of the tests that run the app against the stand-in server, one server a class. */
public abstract class ServerTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Ui.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
