package com.taltevik.busns;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.taltevik.busns.communication.dto.Departure;
import com.taltevik.busns.db.BusInfoDbHelper;
import com.taltevik.busns.db.BusInfoSqlHelper;
import com.taltevik.busns.stub.StubServer;
import com.taltevik.busns.ui.activity.CurrentLineActivity;
import com.taltevik.busns.ui.activity.MainActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

/** Lets the main looper and the app's background threads run, and reads what the screen shows. */
public final class Ui {
    private Ui() {
    }

    /** Starts the stand-in server and points both base-URL settings at it. */
    public static StubServer startServer() throws IOException {
        StubServer server = StubServer.start();
        // server.url() ends in a slash, so the paths added here start without one. Call this again
        // after every restart, since a new server has a new URL.
        System.setProperty("busns.cloud.url", server.url() + "_ah/api/myApi/v1/");
        System.setProperty("busns.gsp.url", server.url());
        return server;
    }

    /** Starts MainActivity and waits until the setup has filled both tabs. */
    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Setup counts as done when the pager holds both tabs and the second tab's list has an
        // adapter.
        settle(() -> shown(pager) && pager.getChildCount() == 2 && lines(activity, 1).getAdapter() != null);
        return activity;
    }

    /** The list of lines on the main screen's tab at a position. */
    public static ListView lines(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // The item is cast to Fragment, so the pager's adapter must hand out fragments.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView().findViewById(R.id.lvLines);
    }

    /** Stores the stand-in feed's departures as the timetable update does, tag and all. */
    public static void storeDepartures() throws IOException {
        // Read as UTF-8 so non-ASCII station and line names survive.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/polasci.json")), "UTF-8");
        BusInfoDbHelper dao = new BusInfoDbHelper(new BusInfoSqlHelper(RuntimeEnvironment.getApplication()));
        dao.insertDepartures(new Gson().fromJson(json, Departure[].class));
        dao.close();
        // commit, not apply, so the tag is on disk before the next step. With this tag and no
        // forced update, opening a line asks nothing.
        preferences().edit()
                .putString("timetables_tag_pk", "2026-12-01").putBoolean("force_timetable_update", false).commit();
    }

    /** Waits for the update dialog and answers yes. */
    public static void answerYes() {
        settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Clicking the positive button runs the dialog's listener just as a user tap would.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The number of rows in a table of the app's database. */
    public static long count(String table) {
        BusInfoSqlHelper helper = new BusInfoSqlHelper(RuntimeEnvironment.getApplication());
        long count = DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table);
        helper.close();
        return count;
    }

    public static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Opens a line's screen as MainActivity does and waits for its timetable pages. */
    public static CurrentLineActivity openLine(String lineId) {
        // Direction 0 is the one shown as "A" in the title, matching Departure's "A" code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentLineActivity.class)
                .putExtra("lineidkey", lineId).putExtra("directionidkey", 0);
        CurrentLineActivity activity = Robolectric.buildActivity(CurrentLineActivity.class, intent).setup().get();
        settle(() -> shown(activity.findViewById(R.id.pager_timetable)));
        return activity;
    }

    /** Selects a page of the line screen and returns its list once it has rows. */
    public static ListView page(CurrentLineActivity activity, int position, int listId) {
        ViewPager pager = activity.findViewById(R.id.pager_timetable);
        pager.setCurrentItem(position);
        // The page must exist in the adapter before it can be instantiated.
        settle(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > position);
        ListView list = ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView().findViewById(listId);
        settle(() -> shown(list));
        return list;
    }

    /**
     * Sets Robolectric's clock, which the instrumented schedule package reads, to a time in UTC.
     */
    public static void setClock(int year, int month, int day, int hour, int minute) {
        // A UTC default zone keeps Calendar fields and the app's day arithmetic on the same date.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months start at 0, e.g. December, 12, becomes 11.
        calendar.set(year, month - 1, day, hour, minute);
        // Moves the clock by the difference from its current reading; callers set times in
        // increasing order.
        ShadowSystemClock.advanceBy(Duration.ofMillis(calendar.getTimeInMillis() - ShadowSystem.currentTimeMillis()));
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void settle(BooleanSupplier done) {
        // A wall-clock deadline, not the shadow clock that setClock moves.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the tasks queued on the main looper, including results that background threads
            // post back. The loop with sleeps gives those threads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("screen did not settle");
            }
            sleep();
        }
    }

    /** Runs the main looper for a while, for checks that nothing happens. */
    public static void settleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        // One last idle so tasks posted during the final sleep also run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static boolean shown(View view) {
        return view != null && view.isShown();
    }

    /** Each row of a list as the texts of its shown text views joined by a space. */
    public static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        if (list.getAdapter() == null) {
            return rows;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row each time, so every row is
            // read without scrolling the list.
            rows.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
        }
        return rows;
    }

    /** The texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is GONE or INVISIBLE hides its whole subtree. Empty texts are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
