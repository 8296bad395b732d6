/*
 * Tests which departures TimetableAdapter flags as highlighted and which row it chooses to scroll
 * to under a clock fixed by Ui.setClock, and how much of a crowded hour one row shows. The adapter
 * flags departures while it is built, and highlighted() reads the flags back from the same slot
 * objects.
 */
package com.taltevik.busns.ui.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.taltevik.busns.Ui;
import com.taltevik.busns.ui.model.Departure;
import com.taltevik.busns.ui.model.HourSlot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.taltevik.busns.schedule"})
public class TimetableAdapterTest {

    // Builds an hour with departures at the given minutes, in the order given; each departure gets
    // the same fixed second and third arguments.
    private static HourSlot slot(int hour, int... minutes) {
        HourSlot slot = new HourSlot(hour);
        List<Departure> departures = new ArrayList<>();
        for (int minute : minutes) {
            departures.add(new Departure(minute, 1, ""));
        }
        slot.setDepartures(departures);
        return slot;
    }

    /** The highlighted departures as hour:minute, and the index of the row to scroll to. */
    private static String highlighted(List<HourSlot> slots, int dayType) {
        TimetableAdapter adapter = new TimetableAdapter(slots, RuntimeEnvironment.getApplication(), dayType);
        StringBuilder result = new StringBuilder();
        for (HourSlot slot : slots) {
            for (Departure departure : slot.getDepartures()) {
                if (departure.isHighlighted()) {
                    result.append(slot.getHour()).append(':').append(departure).append(' ');
                }
            }
        }
        // Departure's toString gives the minute, so an hour-10 departure at minute 20 prints as
        // "10:20".
        return result.append("row ").append(adapter.getNextDepartureIndex()).toString();
    }

    @Test
    public void highlightsTheNextThreeQuartersOfAnHourOfTodaysTimetable() {
        Ui.setClock(2026, 12, 9, 10, 0);
        List<HourSlot> slots = Arrays.asList(slot(9, 50), slot(10, 0, 20, 44, 46), slot(11, 30));
        // At 10:00, 10:00 itself and 10:46 (46 minutes ahead) are left out, 10:20 and 10:44 are
        // flagged, and row 1 is the hour-10 slot. The same slots under day type 2 give no flags
        // and row 0, so each new adapter resets flags left by the one before.
        assertEquals("10:20 10:44 row 1", highlighted(slots, 1));
        assertEquals("row 0", highlighted(slots, 2));
    }

    @Test
    public void justBeforeMidnightHighlightsTomorrowsEarlyDepartures() {
        Ui.setClock(2026, 12, 11, 23, 40);
        List<HourSlot> slots = Arrays.asList(slot(0, 10, 30), slot(23, 50));
        // At 23:40, day type 2 flags 0:10 (30 minutes ahead) but not 0:30 (50 minutes ahead).
        assertEquals("0:10 row 0", highlighted(slots, 2));
        assertEquals("23:50 row 1", highlighted(slots, 1));
    }

    @Test
    public void anHourOfMoreThanTenDeparturesShowsTheFirstTen() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<HourSlot> slots = Arrays.asList(slot(7, 0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55));
        TimetableAdapter adapter = new TimetableAdapter(slots, activity, 1);
        // The first text is the zero-padded hour; the eleventh and twelfth minutes, 50 and 55, are
        // not shown.
        assertEquals(Arrays.asList("07", "00", "05", "10", "15", "20", "25", "30", "35", "40", "45"),
                Ui.texts(adapter.getView(0, null, new FrameLayout(activity))));
    }
}
