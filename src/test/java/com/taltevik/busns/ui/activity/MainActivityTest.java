/*
 * Tests start MainActivity against the class's StubServer and check database counts, stored
 * preferences and line rows. A first start loads stations, lines, routes and route points and
 * stores version 100; a second start finds the server's version 101 and shows the update dialog,
 * whose answer is driven through ServerTest's helpers so the server can answer empty or be
 * unreachable.
 */
package com.taltevik.busns.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.taltevik.busns.R;
import com.taltevik.busns.ServerTest;
import com.taltevik.busns.Ui;
import com.taltevik.busns.db.BusInfoDbHelper;
import com.taltevik.busns.db.BusInfoSqlHelper;
import com.taltevik.busns.db.model.DbStation;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The first-run setup, the two tabs of lines and the lines update. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {
    /**
     * Each row reads as line number then name, in list order.
     */
    private static final List<String> URBAN = Arrays.asList("1 Main Station - Liman",
            "4 Bus Terminal - University", "7 North Park - Sports Hall", "9 Old Town - Stadium");
    private static final List<String> SUBURBAN = Arrays.asList("51 Main Station - Airport",
            "56 Bus Terminal - Village East", "64 City Centre - Lake Shore");

    /** A later start of MainActivity, which finds the stand-in's newer version and asks. */
    private static MainActivity secondStartAsks() {
        // The first start does the setup and stores version 100, so the second start below has an
        // older version to compare.
        Ui.startMain();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return activity;
    }

    @Test
    public void firstRunLoadsTheBundledData() {
        MainActivity activity = Ui.startMain();
        assertEquals(18, Ui.count("stations"));
        assertEquals(7, Ui.count("lines"));
        assertEquals(14, Ui.count("routes"));
        assertEquals(62, Ui.count("routepoints"));
        assertEquals(18, Ui.preferences().getInt("stations_tag_pk", -1));
        assertEquals(100, Ui.preferences().getInt("lines_vers_pk", 0));
        // The progress layout is hidden once setup finishes.
        assertFalse(Ui.shown(activity.findViewById(R.id.llUpdateInProgressLayout)));
        assertEquals(Arrays.asList("Urban", "Suburban"), Ui.texts(activity.findViewById(R.id.sliding_tabs)));
    }

    @Test
    public void setupReplacesTheStoredStations() {
        DbStation stale = new DbStation();
        stale.setId("101");
        // Stored with a plain name and no picture, under an id the bundled data also uses.
        stale.setName("Gone");
        stale.setLat(0.0);
        stale.setLon(0.0);
        BusInfoDbHelper dao = new BusInfoDbHelper(new BusInfoSqlHelper(RuntimeEnvironment.getApplication()));
        dao.insertStations(Arrays.asList(stale));
        Ui.startMain();
        // Reading id 101 gives the bundled station's name, so setup overwrote the existing row
        // instead of keeping it.
        assertEquals("Main Station", dao.getStations(Arrays.asList("101")).get(0).getName());
        dao.close();
    }

    @Test
    public void tabsListTheLinesOfTheirZone() {
        MainActivity activity = Ui.startMain();
        assertEquals(URBAN, Ui.rows(Ui.lines(activity, 0)));
        assertEquals(SUBURBAN, Ui.rows(Ui.lines(activity, 1)));
    }

    @Test
    public void setupWithoutNetworkLoadsNoLines() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, setup still loads the bundled stations but fetches no lines.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle(() -> Ui.count("stations") == 18);
        // Keeps running after the stations arrive, to show that no lines turn up later.
        Ui.settleFor(500);
        assertEquals(0, Ui.count("lines"));
        assertEquals(0, Ui.count("routes"));
        // The stations tag stays unset, reading the default of -1, and the progress layout stays
        // shown.
        assertEquals(-1, Ui.preferences().getInt("stations_tag_pk", -1));
        assertTrue(Ui.shown(activity.findViewById(R.id.llUpdateInProgressLayout)));
    }

    @Test
    public void newerVersionUpdatesTheLines() {
        MainActivity activity = secondStartAsks();
        Ui.answerYes();
        // Version 101 is the server's; waiting for the pager too makes sure the lists were
        // rebuilt.
        Ui.settle(() -> Ui.preferences().getInt("lines_vers_pk", 0) == 101 && Ui.shown(activity.findViewById(R.id.pager)));
        Ui.settle(() -> Ui.lines(activity, 0).getAdapter() != null);
        assertEquals("4 Bus Terminal - University via Market", Ui.rows(Ui.lines(activity, 0)).get(1));
        assertEquals(SUBURBAN, Ui.rows(Ui.lines(activity, 1)));
        assertEquals(18, Ui.count("stations"));
        assertEquals(14, Ui.count("routes"));
        // The update's route points are one more than the 62 of the bundled data, while the
        // station and route counts stay the same.
        assertEquals(63, Ui.count("routepoints"));
    }

    @Test
    public void unchangedVersionAsksNothing() {
        Ui.startMain();
        // Storing the server's own version 101 means the next start finds nothing newer.
        Ui.preferences().edit().putInt("lines_vers_pk", 101).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Ui.settleFor(1000);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void emptyCollectionChangesNothing() throws Exception {
        secondStartAsks();
        // The collection answers with no items, so the update has nothing to write and the old
        // data must survive.
        answerYesWith("/_ah/api/myApi/v1/linecollection", "{\"items\":[]}");
        assertEquals(100, Ui.preferences().getInt("lines_vers_pk", 0));
        assertEquals(7, Ui.count("lines"));
        assertEquals(14, Ui.count("routes"));
    }

    @Test
    public void unreachableServerShowsTheToastAndKeepsTheLines() throws Exception {
        MainActivity activity = secondStartAsks();
        // The server is down when yes is pressed, so the update fails with the connection toast.
        assertEquals(activity.getString(R.string.error_msg_fail_to_connect_the_server), answerYesUnreachable());
        Ui.settle(() -> Ui.lines(activity, 0).getAdapter() != null);
        assertEquals(URBAN, Ui.rows(Ui.lines(activity, 0)));
        assertEquals(100, Ui.preferences().getInt("lines_vers_pk", 0));
        assertEquals(62, Ui.count("routepoints"));
    }
}
