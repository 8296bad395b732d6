/*
 * Writes stations and a line with routes through BusInfoDbHelper into the app's SQLite database
 * and reads them back, checking order, the decoding of names and station sequences, the shift
 * applied to coordinates, and the routepoints rows that inserting a line creates. Names and
 * sequences go in encoded as the bundled data holds them, so the reads must return the plain text.
 */
package com.taltevik.busns.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltevik.busns.communication.dto.LineDto;
import com.taltevik.busns.communication.dto.RouteDto;
import com.taltevik.busns.communication.dto.RouteListDto;
import com.taltevik.busns.db.model.DbRoute;
import com.taltevik.busns.db.model.DbStation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusInfoDbHelperTest {
    private BusInfoSqlHelper helper;
    private BusInfoDbHelper dao;

    @Before
    public void setUp() {
        helper = new BusInfoSqlHelper(RuntimeEnvironment.getApplication());
        dao = new BusInfoDbHelper(helper);
    }

    /** The bundled data's encoding, which ScheduleHelper.shiftChars reverses. */
    private static String encode(String text) {
        StringBuilder encoded = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // Each character is raised by 77 plus its index modulo 3, so "Park" becomes the code
            // points 157, 175, 193 and 184.
            encoded.append((char) (text.charAt(i) + 77 + i % 3));
        }
        return encoded.toString();
    }

    private static DbStation station(String id, String name, double lat, double lon) {
        DbStation station = new DbStation();
        station.setId(id);
        // Stored encoded, so the plain names asserted later prove that getStations decodes them.
        station.setName(encode(name));
        station.setLat(lat);
        station.setLon(lon);
        station.setPicture("none");
        return station;
    }

    private static RouteDto route(String type, String title, String stations) {
        RouteDto route = new RouteDto();
        route.setType(type);
        route.setTitle(title);
        route.setStationsSeq(encode(stations));
        return route;
    }

    @Test
    public void stationsComeInTheRequestedOrderDecoded() {
        dao.insertStations(Arrays.asList(station("1", "Quay", 46.0, 18.0),
                station("2", "Main Square", 46.5, 18.5), station("3", "Park", 47.0, 19.0)));
        // The result follows the order of the requested ids, 3, 1, 2, rather than insertion or id
        // order.
        List<DbStation> stations = dao.getStations(Arrays.asList("3", "1", "2"));
        assertEquals(3, stations.size());
        assertEquals("Park", stations.get(0).getName());
        assertEquals("Quay", stations.get(1).getName());
        assertEquals("Main Square", stations.get(2).getName());
        // Coordinates come back moved by fixed amounts: latitude 47.0 is read as 46.1358 and
        // longitude 19.0 as 20.062.
        assertEquals(47.0 - 0.8642, stations.get(0).getLat(), 1e-9);
        assertEquals(19.0 + 1.062, stations.get(0).getLon(), 1e-9);
    }

    @Test
    public void routesKeepTheirPointsInOrderAndTheirType() {
        LineDto line = new LineDto();
        line.setId("9");
        line.setName("Old Town - Stadium");
        line.setType(1);
        line.setRoutes(new RouteListDto(new ArrayList<>(Arrays.asList(
                route("A", "Stadium", "111-103-105"), route("B", "Old Town", "105-103-111")))));
        dao.insertLines(Arrays.asList(line));

        List<DbRoute> routes = dao.getRoutes("9");
        assertEquals(2, routes.size());
        assertEquals("A", routes.get(0).getType());
        assertEquals("B", routes.get(1).getType());
        // The second route in the list reads back as variant 1.
        assertEquals(1, routes.get(1).getVariant());
        assertEquals("105-103-111", routes.get(1).getStations());
        // getLines(1) finds the line by the type set on it above.
        assertEquals("Old Town - Stadium", dao.getLines(1).get(0).getName());

        SQLiteDatabase db = helper.getReadableDatabase();
        // Ordering by row id gives insertion order, so the query shows how the points were
        // written.
        Cursor points = db.rawQuery("SELECT station_id, orderinseq FROM routepoints WHERE route_id = ? ORDER BY id",
                new String[] {String.valueOf(routes.get(1).getId())});
        List<String> order = new ArrayList<>();
        while (points.moveToNext()) {
            order.add(points.getString(0) + "@" + points.getInt(1));
        }
        points.close();
        // Each id of the decoded sequence 105-103-111 gets its own row, numbered from 0 in
        // sequence order.
        assertEquals(Arrays.asList("105@0", "103@1", "111@2"), order);
    }
}
