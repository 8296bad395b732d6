/*
 * Entry screen that lists bus lines in two zone pages through ZonePagerAdapter. A
 * DataSyncPresenter decides at creation whether initial data must be set up; if so, the pager is
 * swapped for a progress layout until showSyncResult rebuilds it. Otherwise a version check may
 * call onNewLinesVersion, whose dialog passes the new version to RefreshRoutesCallback to sync.
 * Picking a line opens CurrentLineActivity with the line id and direction as intent extras.
 */
package com.taltevik.busns.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;
import com.taltevik.busns.R;
import com.taltevik.busns.ui.pager.ZonePagerAdapter;
import com.taltevik.busns.ui.fragments.LineSelectionListener;
import com.taltevik.busns.ui.schedule.DataSyncPresenter;
import com.taltevik.busns.ui.schedule.SyncView;
import com.taltevik.busns.ui.view.SlidingTabLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainActivity extends AppCompatActivity implements LineSelectionListener, SyncView {

    private Toolbar toolbar;

    private LinearLayout updateLayout;
    private ProgressBar progressBar;
    private TextView progressMessage;

    /**
     * Slide Tabs
     */
    private ViewPager pager;
    private SlidingTabLayout tabLayout;

    private Logger logger = LoggerFactory.getLogger(MainActivity.class);

    /**
     * Nothing in this class assigns it, so the lifecycle methods forward to it only after a null
     * check.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Package-private so RefreshRoutesCallback can call syncLines on it.
     */
    DataSyncPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_no_drawer);

        // The views must exist before the toolbar is installed and the pager is built.
        findViews();

        // This activity is passed as the SyncView that receives showLoading, showSyncResult and
        // onNewLinesVersion.
        presenter = new DataSyncPresenter(this, getApplicationContext());

        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setLogo(R.drawable.ic_action_logo);
            actionBar.setDisplayUseLogoEnabled(true);
        }

        // Same fixed colours for every tab, set before setupPager attaches the tabs to the pager.
        tabLayout.setCustomTabColorizer(new MainTabColorizer(MainActivity.this));
        tabLayout.setDistributeEvenly(true);

        // Set the adapter onto the view pager
        setupPager();

        // On first run a full sync starts and the pager is hidden. Otherwise only the version is
        // checked, which may later call onNewLinesVersion.
        if (presenter.initializeIfNeeded()) {
            // Undoes the pager setup that just ran, so only the progress layout shows until
            // showSyncResult.
            showLoading();
        }
        else {
            presenter.checkLinesVersion();
        }

        logger.debug("Activity Created");

    }

    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.detail_toolbar);
        updateLayout = (LinearLayout) findViewById(R.id.llUpdateInProgressLayout);
        progressBar = (ProgressBar) findViewById(R.id.pbMainAct);
        progressMessage = (TextView) findViewById(R.id.tvProgressMessageMainAct);
        pager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        adContainer = (FrameLayout) findViewById(R.id.ad_container_main);
    }

    /**
     * Hides the progress layout, shows the tabs and a fresh two-page zone adapter. Called at
     * creation and again after every sync result, so the line lists are rebuilt from the data the
     * sync left behind.
     */
    private void setupPager() {
        updateLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        progressMessage.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);
        // Create an adapter that knows which fragment should be shown on each page.
        ZonePagerAdapter adapter = new ZonePagerAdapter(getSupportFragmentManager(), MainActivity.this);
        pager.setAdapter(adapter);
        // Select the first page.
        pager.setCurrentItem(0);
        // Attached after the adapter is set so the tabs can read its page titles.
        tabLayout.setViewPager(pager);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLineSelected(String lineId, int directionId) {
        // The extra keys must match the ones CurrentLineActivity.onCreate reads; a missing
        // direction there falls back to 0.
        Intent intent = new Intent(MainActivity.this, CurrentLineActivity.class);
        intent.putExtra("lineidkey", lineId);
        intent.putExtra("directionidkey", directionId);
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Lets the Calligraphy library apply its fonts to the views this activity inflates.
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(context));
    }

    //// EVENT HANDLERS
     @Override
     protected void onResume() {
         super.onResume();
         if (adView != null) {
             adView.resume();
         }
     }

     @Override
     protected void onPause() {
         if (adView != null) {
             adView.pause();
         }
         super.onPause();
     }

     @Override
     protected void onDestroy() {
         if (adView != null) {
             adView.destroy();
         }
         super.onDestroy();
     }

    /**
     * The positive button hands the offered version to RefreshRoutesCallback; the negative button
     * has no callback, so it only dismisses the dialog.
     */
    @Override
    public void onNewLinesVersion(int version) {
        new MaterialDialog.Builder(this)
                .title(this.getResources().getString(R.string.update_lines_title))
                .content(this.getResources().getString(R.string.update_lines_content))
                .positiveText(this.getResources().getString(R.string.update_positive_answer))
                .negativeText(this.getResources().getString(R.string.update_negative_answer))
                .contentColorRes(R.color.ColorDialogContent)
                .positiveColorRes(R.color.ColorDialogPositiveColor)
                .negativeColorRes(R.color.ColorDialogNegativeColor)
                .backgroundColorRes(R.color.ColorDialogBackground)
                .titleColorRes(R.color.ColorDialogTitle)
                .onPositive(new RefreshRoutesCallback(MainActivity.this, version))

                .show();
    }

    /**
     * Clears the pager adapter and hides the ad container along with the tabs while the progress
     * views show.
     */
    @Override
    public void showLoading() {


        tabLayout.setVisibility(View.GONE);
        pager.setVisibility(View.GONE);
        pager.removeAllViews();
        pager.setAdapter(null);

        adContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressMessage.setVisibility(View.VISIBLE);

        updateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSyncResult(int failCode) {
        // Only a negative failCode shows the connection error; the pager is rebuilt in every case.
        if (failCode < 0) {
            Toast.makeText(MainActivity.this, R.string.error_msg_fail_to_connect_the_server, Toast.LENGTH_SHORT).show();
        }
        setupPager();
    }
}
