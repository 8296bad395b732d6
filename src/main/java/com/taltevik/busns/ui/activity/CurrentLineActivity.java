/*
 * Shows the departures of one bus line in one direction. The line id and direction come from the
 * launching intent, and loading is handed to a DeparturesPresenter that reports back through the
 * DirectionView methods. While a direction loads, the pager is cleared and an empty view is shown
 * under a muted toolbar. showDirection then sets the title to the line id plus the direction
 * letter. It either builds the pager at once or animates the toolbar, in which case
 * CurrentLineAnimationListener builds the pager when the subtitle slide-in ends. viewMode picks
 * either three day-type timetable pages or a single bus-stop page, and the options menu switches
 * between them.
 */
package com.taltevik.busns.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.taltevik.busns.R;
import com.taltevik.busns.schedule.ScheduleHelper;
import com.taltevik.busns.ui.pager.BusStopPagerAdapter;
import com.taltevik.busns.ui.pager.TimetablePagerAdapter;
import com.taltevik.busns.ui.schedule.DeparturesPresenter;
import com.taltevik.busns.ui.schedule.DirectionView;
import com.taltevik.busns.ui.view.SlidingTabLayout;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CurrentLineActivity extends AppCompatActivity implements DirectionView {

    /**
     * Slide Tabs
     */
    private SlidingTabLayout tabLayout;

    /**
     * Toolbar
     */
    private Toolbar toolbar;
    /**
     * The Toolbar's own title text view, read by reflection in onCreate; stays null if the lookup
     * fails, and then the title fade-in is skipped.
     */
    private TextView titleView;
    /**
     * The Toolbar's own subtitle text view, read by reflection; the animated path of
     * handleRoutesSet runs only when this is non-null.
     */
    private TextView subtitleView;

    /**
     * Read from the "lineidkey" intent extra; shown in the title and passed to both pager
     * adapters.
     */
    String lineId;
    /**
     * Passed unchanged to TimetablePagerAdapter; this class never assigns it, so it keeps its
     * default of 0.
     */
    int zone;

    /**
     * Pager
     */
    private ViewPager pager;
    /**
     * 0 shows the day-type timetable pages, 1 the single bus-stop page; setupPager and
     * setCurrentMenuItemEnabled branch on it.
     */
    private int viewMode = 0;

    private Logger logger = LoggerFactory.getLogger(CurrentLineActivity.class);
    /**
     * Null until onCreateOptionsMenu runs, which is why setCurrentMenuItemEnabled checks both
     * items for null.
     */
    private MenuItem busStopItem;
    private MenuItem timetableItem;

    // e.g. direction 0 means direction A.
    private int direction;
    /**
     * Package-private so RefreshLineCallback can call updateTimetable on it.
     */
    DeparturesPresenter presenter;
    /**
     * Empty view
     */
    private boolean showingEmpty = false;
    private ProgressBar progressBar;
    private TextView progressMessage;
    /**
     * Package-private so CurrentLineAnimationListener can hide it when the slide-in ends.
     */
    View emptyView;

    /**
     * Calling ad stuff
     */
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timetable_activity);
        // The views must be found before the toolbar is installed as the action bar and before the
        // reflective lookups below.
        initViews();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            logger.warn("Action Bar is not supported.");
        }

        // Defaults to 0, direction A, when the extra is missing.
        direction = getIntent().getIntExtra("directionidkey", 0);
        lineId = getIntent().getStringExtra("lineidkey");
        titleView = getTitleView();
        // Setting a non-empty subtitle makes Toolbar create its subtitle text view, so the
        // reflective lookup that follows can find it.
        toolbar.setSubtitle(" ");
        subtitleView = getSubtitleView();
        // The presenter gets this activity as its DirectionView and reports results through
        // showDirection and showUpdateStatus.
        presenter = new DeparturesPresenter(this, lineId, getApplicationContext());



        // initViews hides the tabs; they are shown again here for the timetable mode the activity
        // starts in.
        tabLayout.setVisibility(View.VISIBLE);
        // The empty view stays up until showDirection or showUpdateStatus is called.
        showEmptyView();
        // The first load passes false; only a direction swap from the menu passes true.
        presenter.loadDirection(direction, false);

            // The version check only runs when a network is available, so offline use just shows
            // the stored data.
            if (ScheduleHelper.isNetworkAvailable(this)) {
                presenter.checkVersion();
            }

        logger.debug("Activity Created");
    }



    /**
     * Gets the direction letter from getDirectionName, so lineId "7" with direction 1 gives the
     * title "7 B". When not animated, it restores the toolbar colours that showEmptyView muted,
     * hides the empty view, builds the pager and re-attaches the tabs. When animated, it only
     * starts the toolbar animations and leaves the pager to the animation listener.
     */
    private void handleRoutesSet(String directionName, boolean animate) {
        logger.debug("Debuganim - handleOnRoutesSet. " + Thread.currentThread().getId());

        toolbar.setTitle(lineId + " " + getDirectionName());
        toolbar.setSubtitle(directionName);

        if (!animate) {
            toolbar.setSubtitleTextColor(this.getResources().getColor(R.color.TextColorPrimary));
            toolbar.setTitleTextColor(this.getResources().getColor(R.color.TextColorPrimary));

            emptyView.setVisibility(View.GONE);
            setupPager();
            tabLayout.setViewPager(pager);
        }
        else {
            if (subtitleView != null) {

                subtitleView.startAnimation(createSlideInAnimation());

                toolbar.setSubtitleTextColor(this.getResources().getColor(R.color.TextColorPrimary));
                if (titleView != null) {
                    Animation animTitleFadein = AnimationUtils.loadAnimation(CurrentLineActivity.this, R.anim.fade_in_title);
                    titleView.startAnimation(animTitleFadein);
                    toolbar.setTitleTextColor(this.getResources().getColor(R.color.TextColorPrimary));
                }
            }
        }



    }

    /***
     * Enables/ disables the menu item that switches the current view mode.
     *
     * @param enabled Enables/ disables menu items.
     */
    private void setCurrentMenuItemEnabled(boolean enabled) {
        // In timetable mode the bus-stop item is the visible switch, and in bus-stop mode the
        // timetable item is; any other viewMode changes nothing.
        if (viewMode == 0) {
            if (busStopItem != null) {
                busStopItem.setEnabled(enabled);
            }
        }
        else if (viewMode == 1) {
            if (timetableItem != null) {
                timetableItem.setEnabled(enabled);
            }
        }

    }

    /**
     * Package-private and final so CurrentLineAnimationListener can call it. Each call builds a
     * fresh adapter from the current viewMode, lineId and direction.
     */
    final void setupPager() {
        logger.debug("setPager entered...");
        // Create an adapter that knows which fragment should be shown on each page.
        FragmentStatePagerAdapter adapter = null;
        if (viewMode == 0) {
            adapter = new TimetablePagerAdapter(getSupportFragmentManager(), this, lineId, direction, zone);
        } else {
            adapter = new BusStopPagerAdapter(getSupportFragmentManager(), this, lineId, direction);
        }

        pager.setAdapter(adapter);
        // Select the page for the current day type.
        int currentDay = ScheduleHelper.currentDayType();
        // Day types are 1-based and the timetable pages 0-based, so day type 2 selects page 1,
        // which TimetablePagerAdapter maps back to type 2. The bus-stop adapter has one page, so
        // ViewPager clamps any index to 0.
        pager.setCurrentItem(currentDay - 1);
        pager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the base context so the Calligraphy library can apply its fonts to the views this
        // activity inflates.
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(context));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.line_details_menu, menu);
        // Both items are kept so the mode switches below can swap their visibility and the loading
        // states can disable them.
        busStopItem = menu.findItem(R.id.action_busstop);
        timetableItem = menu.findItem(R.id.action_timetable);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like the back button.
                super.onBackPressed();
                break;
            case R.id.swap_direction:
                // The direction flips before the reload, and the reload passes true so the new
                // direction name slides in.
                toggleDirection();
                showEmptyView();
                presenter.loadDirection(direction, true);
                break;
            case R.id.action_busstop: {
                // Bus-stop mode has a single page, so the tabs are hidden, and the old adapter is
                // dropped before viewMode changes.
                tabLayout.setVisibility(View.GONE);
                pager.setVisibility(View.GONE);
                pager.removeAllViews();
                pager.setAdapter(null);

                busStopItem.setVisible(false);
                timetableItem.setVisible(true);

                // viewMode must be set before setupPager, because setupPager picks the adapter
                // from it.
                viewMode = 1;
                setupPager();
                break;
            }
            case R.id.action_timetable: {
                busStopItem.setVisible(true);
                timetableItem.setVisible(false);
                viewMode = 0;
                setupPager();
                // The pager has a new adapter, so the tabs are re-attached to read its three page
                // titles.
                tabLayout.setViewPager(pager);
                tabLayout.setVisibility(View.VISIBLE);
                break;
            }

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Initializes View objects of this activity layout.
     */
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.timetable_toolbar);


        pager = (ViewPager) findViewById(R.id.pager_timetable);



        emptyView = findViewById(R.id.emptyView);

        adContainer = (FrameLayout) findViewById(R.id.ad_container_timetable);

        progressBar = (ProgressBar) findViewById(R.id.pbTimetableAct);
        progressMessage = (TextView) findViewById(R.id.tvProgressMessageTimetableAct);

        tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs_timetable);
        // Supplies the indicator and divider colours for every tab.
        tabLayout.setCustomTabColorizer(new CurrentLineTabColorizer(CurrentLineActivity.this));
        tabLayout.setDistributeEvenly(true);
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * Package-private so RefreshLineCallback can call it before an update. It disables the current
     * mode-switch item so the view can't change mid-update.
     */
    final void showLoading() {

        tabLayout.setVisibility(View.GONE);
        pager.setVisibility(View.GONE);
        pager.removeAllViews();
        pager.setAdapter(null);
        progressBar.setVisibility(View.VISIBLE);
        progressMessage.setVisibility(View.VISIBLE);

        setCurrentMenuItemEnabled(false);
    }

    /**
     * Only clears the flag and re-enables the menu item; the empty view itself is hidden later by
     * handleRoutesSet or by the animation listener.
     */
    private void hideEmptyView() {
        showingEmpty = false;
        setCurrentMenuItemEnabled(true);
    }

    /**
     * Clears the pager and shows the empty view with a muted toolbar.
     */
    private void showEmptyView() {
        showingEmpty = true;

        setCurrentMenuItemEnabled(false);
        progressBar.setVisibility(View.GONE);
        progressMessage.setVisibility(View.GONE);

        // The muted ColorMainLight colours stay until handleRoutesSet sets TextColorPrimary again.
        toolbar.setTitleTextColor(this.getResources().getColor(R.color.ColorMainLight));
        toolbar.setSubtitleTextColor(this.getResources().getColor(R.color.ColorMainLight));


        pager.setVisibility(View.GONE);
        pager.removeAllViews();
        pager.setAdapter(null);
        emptyView.setVisibility(View.VISIBLE);


    }

    private TextView getTitleView() {
        TextView titleTextView = null;
        try {
            // getDeclaredField only searches the runtime class itself, so a Toolbar subclass would
            // throw NoSuchFieldException and this method would return null.
            Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            titleTextView = (TextView) f.get(toolbar);
        }
        catch (NoSuchFieldException e) {
            logger.error("Couldn't get title view.", e);
        }
        catch (IllegalAccessException e) {
            logger.error("Couldn't get title view.", e);
        }

        return titleTextView;
    }

    private TextView getSubtitleView() {
        TextView subtitleTextView = null;
        try {
            final Field f = toolbar.getClass().getDeclaredField("mSubtitleTextView");
            f.setAccessible(true);
            subtitleTextView = (TextView) f.get(toolbar);
        }
        catch (final NoSuchFieldException e) {
            logger.error("Couldn't get subtitle view.", e);
        }
        catch (final IllegalAccessException e) {
            logger.error("Couldn't get subtitle view.", e);
        }

        return subtitleTextView;
    }

    private String getDirectionName() {
        // 0 gives "A"; any other value gives "B".
        return direction == 0 ? "A" : "B";
    }

    private void toggleDirection() {
        // 0 becomes 1, and any other value becomes 0.
        if (direction == 0) {
            direction = 1;
        }
        else {
            direction = 0;
        }
    }

    private Animation createSlideInAnimation() {

        Animation animSlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_direction_name);
        // The listener hides the empty view and builds the pager once the slide-in ends.
        animSlideIn.setAnimationListener(new CurrentLineAnimationListener(CurrentLineActivity.this));
        return animSlideIn;
    }

    @Override
    public void showTimetableTag(String timetableTag) {
        // The positive button hands the tag to RefreshLineCallback; the negative button has no
        // callback, so it only dismisses the dialog.
        new MaterialDialog.Builder(this)
                .title(this.getResources().getString(R.string.update_line_info_title))
                .content(R.string.update_departures_content)
                .positiveText(this.getResources().getString(R.string.update_positive_answer))
                .negativeText(this.getResources().getString(R.string.update_negative_answer))
                .contentColorRes(R.color.ColorDialogContent)
                .positiveColorRes(R.color.ColorDialogPositiveColor)
                .negativeColorRes(R.color.ColorDialogNegativeColor)
                .backgroundColorRes(R.color.ColorDialogBackground)
                .titleColorRes(R.color.ColorDialogTitle)
                .onPositive(new RefreshLineCallback(CurrentLineActivity.this, timetableTag))

                .show();
    }

    @Override
    public void showDirection(String directionName, boolean animate) {
        // hideEmptyView re-enables the mode-switch item before the toolbar and pager are updated.
        hideEmptyView();
        handleRoutesSet(directionName, animate);
    }

    @Override
    public void showUpdateStatus(int failCode) {

        // Only a negative failCode shows the connection error; zero or positive codes go straight
        // to the reload.
        if (failCode < 0) {
            Toast.makeText(CurrentLineActivity.this, R.string.error_msg_fail_to_connect_the_server, Toast.LENGTH_SHORT).show();
        }

        tabLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        progressMessage.setVisibility(View.GONE);

        showEmptyView();
        // This reloads without animation, once per update; a failed load is only logged by
        // DirectionCallback and calls nothing here.
        presenter.loadDirection(direction, false);
    }
}
