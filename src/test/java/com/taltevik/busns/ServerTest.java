package com.taltevik.busns;

import com.taltevik.busns.stub.StubServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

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

    /** Answers yes to the update dialog while a path of the server answers with this body. */
    protected static void answerYesWith(String path, String body) throws IOException {
        // The canned body is meant for this call only. The finally swaps in a fresh server so
        // later tests of the class do not get it.
        server.respond(path, body);
        try {
            Ui.answerYes();
            Ui.settleFor(1000);
        } finally {
            server.stop();
            server = Ui.startServer();
        }
    }

    /** Answers yes to the update dialog once the server is down; returns the toast shown. */
    protected static String answerYesUnreachable() throws IOException {
        // Stop the server only once the dialog is up, so the request the answer triggers finds
        // nothing listening.
        Ui.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        server.stop();
        try {
            Ui.answerYes();
            Ui.settle(() -> ShadowToast.getLatestToast() != null);
            return ShadowToast.getTextOfLatestToast();
        } finally {
            // Restarted even when waiting fails, so @AfterClass still has a server to stop.
            server = Ui.startServer();
        }
    }
}
