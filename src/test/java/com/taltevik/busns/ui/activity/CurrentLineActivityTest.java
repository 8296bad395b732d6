package com.taltevik.busns.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toolbar;

import com.taltevik.busns.R;
import com.taltevik.busns.ServerTest;
import com.taltevik.busns.Ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The timetable screen, its update, the direction swap and the stop list. */
@RunWith(RobolectricTestRunner.class)
public class CurrentLineActivityTest extends ServerTest {
    @Before
    public void setUp() {
        // Running the main screen's first-run setup gives the line screen the lines and routes it
        // shows.
        Ui.startMain();
    }

    private static String stopDialog(ListView stops, int position) {
        // Reset first so the settle below waits for the dialog this click opens, not one left from
        // an earlier stop.
        ShadowDialog.reset();
        stops.performItemClick(null, position, position);
        Ui.settle(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog's name, message and button texts are joined with " | " in layout order.
        return String.join(" | ", Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    /**
     * One row per list item of the day-type page, its texts joined by a space, such as "05 00".
     */
    private static List<String> hours(CurrentLineActivity activity, int dayTypePage) {
        return Ui.rows(Ui.page(activity, dayTypePage, R.id.lvTimetable));
    }

    private static String title(CurrentLineActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.timetable_toolbar);
        return toolbar.getTitle() + " | " + toolbar.getSubtitle();
    }

    private static void swap(CurrentLineActivity activity, String title) {
        shadowOf(activity).clickMenuItem(R.id.swap_direction);
        // Waits on the new title as well, since the pager is already shown before the swap.
        Ui.settle(() -> title(activity).startsWith(title) && Ui.shown(activity.findViewById(R.id.pager_timetable)));
    }

    @Test
    public void showsEachDayTypeOfTheDirection() throws Exception {
        Ui.storeDepartures();
        CurrentLineActivity activity = Ui.openLine("1");
        // The title is the line and direction, the subtitle the route's end stops.
        assertEquals("1 A | Main Station - Liman 4", title(activity));
        assertEquals(Arrays.asList("Workday", "Saturday", "Sunday/holiday"),
                Ui.texts(activity.findViewById(R.id.sliding_tabs_timetable)));
        List<String> workday = hours(activity, 0);
        assertEquals(15, workday.size());
        assertEquals(Arrays.asList("05 00", "06 15", "07 30"), workday.subList(0, 3));
        List<String> saturday = hours(activity, 1);
        assertEquals(11, saturday.size());
        assertEquals(Arrays.asList("06 05", "07 45"), saturday.subList(0, 2));
        List<String> sunday = hours(activity, 2);
        assertEquals(10, sunday.size());
        assertEquals(Arrays.asList("06 30", "08 20"), sunday.subList(0, 2));
    }

    @Test
    public void splitLineShowsItsDirectionsOwnTimetable() throws Exception {
        Ui.storeDepartures();
        CurrentLineActivity activity = Ui.openLine("7");
        assertEquals(Arrays.asList("05 04", "06 19"), hours(activity, 0).subList(0, 2));
        swap(activity, "7 B");
        assertEquals(Arrays.asList("05 14", "06 29"), hours(activity, 0).subList(0, 2));
    }

    @Test
    public void swapShowsTheOtherDirection() throws Exception {
        Ui.storeDepartures();
        CurrentLineActivity activity = Ui.openLine("1");
        swap(activity, "1 B");
        assertEquals("1 B | Liman 4 - Main Station", title(activity));
        assertEquals(Arrays.asList("05 10", "06 25"), hours(activity, 0).subList(0, 2));
    }

    @Test
    @Config(instrumentedPackages = {"com.taltevik.busns.schedule"})
    public void stopListShowsStopsAndTheirNextDepartures() throws Exception {
        Ui.storeDepartures();
        // Wednesday 9 December 2026 at 10:02 UTC, a workday, so the stop dialogs list workday
        // departures from that time on.
        Ui.setClock(2026, 12, 9, 10, 2);
        CurrentLineActivity activity = Ui.openLine("1");
        shadowOf(activity).clickMenuItem(R.id.action_busstop);
        ListView stops = Ui.page(activity, 0, R.id.lv_stations);
        Ui.settle(() -> stops.getAdapter() != null);
        assertEquals(Arrays.asList("Main Station", "City Centre", "Market", "River Quay", "Liman 4"), Ui.rows(stops));
        List<Integer> symbols = new ArrayList<>();
        for (int i = 0; i < stops.getAdapter().getCount(); i++) {
            symbols.add(((ImageView) stops.getAdapter().getView(i, null, stops).findViewById(R.id.ivBusStopSymbol))
                    .getDrawable().getLevel());
        }
        // Drawable level 0 marks the first stop, 2 the last and 1 each stop between.
        assertEquals(Arrays.asList(0, 1, 1, 1, 2), symbols);
        // Each stop's departures are those of the first stop shifted by its offset.
        assertEquals("Main Station | First stop. Next departures: 11:15 12:30 13:45  | OK", stopDialog(stops, 0));
        assertEquals("Liman 4 | Stop 4. Next departures: 10:03 11:18 12:33  | OK", stopDialog(stops, 4));
        shadowOf(activity).clickMenuItem(R.id.action_timetable);
        Ui.settle(() -> Ui.shown(activity.findViewById(R.id.sliding_tabs_timetable)));
        assertEquals(15, hours(activity, 0).size());
        // Home finishes the activity rather than opening another screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerTagReplacesTheDepartures() throws Exception {
        Ui.storeDepartures();
        // A tag older than the server's makes opening the line ask for an update.
        Ui.preferences().edit().putString("timetables_tag_pk", "2026-11-01").commit();
        CurrentLineActivity activity = Ui.openLine("1");
        Ui.answerYes();
        Ui.settle(() -> Ui.shown(activity.findViewById(R.id.pager_timetable)));
        // The same count as after storeDepartures alone, so the update replaced the rows rather
        // than adding to them.
        assertEquals(504, Ui.count("departuresgsp"));
        assertEquals("2026-12-01", Ui.preferences().getString("timetables_tag_pk", ""));
        // The update also clears the force flag; the default of true makes a missing key fail.
        assertFalse(Ui.preferences().getBoolean("force_timetable_update", true));
        assertEquals(Arrays.asList("05 00", "06 15"), hours(activity, 0).subList(0, 2));
    }

    @Test
    public void storedTagAsksNothing() throws Exception {
        Ui.storeDepartures();
        Ui.openLine("1");
        Ui.settleFor(1000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void emptyDeparturesChangeNothing() throws Exception {
        Ui.openLine("1");
        // With no departures stored and no tag, the dialog appears; an empty JSON array from the
        // feed leaves the table empty and the tag unset.
        answerYesWith("/feeds/polasci", "[]");
        assertEquals(0, Ui.count("departuresgsp"));
        assertEquals("", Ui.preferences().getString("timetables_tag_pk", ""));
    }

    @Test
    public void unreachableServerShowsTheToastAndKeepsTheDepartures() throws Exception {
        Ui.storeDepartures();
        Ui.preferences().edit().putString("timetables_tag_pk", "2026-11-01").commit();
        CurrentLineActivity activity = Ui.openLine("1");
        // The server is stopped before yes is pressed, so the fetch fails and the connection error
        // toast appears.
        assertEquals(activity.getString(R.string.error_msg_fail_to_connect_the_server), answerYesUnreachable());
        assertEquals(504, Ui.count("departuresgsp"));
        assertEquals("2026-11-01", Ui.preferences().getString("timetables_tag_pk", ""));
        Ui.settle(() -> Ui.shown(activity.findViewById(R.id.pager_timetable)));
        // The stored departures still fill the workday page.
        assertEquals(15, hours(activity, 0).size());
    }
}
