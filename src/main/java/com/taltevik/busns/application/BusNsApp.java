/*
 * Sets up process-wide state when the application starts: Crashlytics crash reporting through
 * Fabric, Calligraphy's default font, and the dependency graph that presenters are injected from
 * through getComponent(). The graph is built at the end of onCreate from five modules, three of
 * which take this application as their Context, so getComponent() returns null until onCreate has
 * finished.
 */
package com.taltevik.busns.application;

import android.support.multidex.MultiDexApplication;

import io.fabric.sdk.android.Fabric;

import com.crashlytics.android.Crashlytics;
import com.taltevik.busns.R;
import com.taltevik.busns.di.AppComponent;
import com.taltevik.busns.di.AppComponentImpl;
import com.taltevik.busns.di.AssetsModule;
import com.taltevik.busns.di.ControllerModule;
import com.taltevik.busns.di.DatabaseModule;
import com.taltevik.busns.di.NetworkModule;
import com.taltevik.busns.di.PreferencesModule;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class BusNsApp extends MultiDexApplication {
	private static BusNsApp instance;
	private AppComponent component;
    private DatabaseModule databaseModule;

	public BusNsApp() {
	}

	public AppComponent getComponent() {
		return component;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Fabric.with(this, new Crashlytics());
		instance = this;
		CalligraphyConfig.initDefault(
				new CalligraphyConfig.Builder()
						.setDefaultFontPath("fonts/roboto_medium.ttf")
						.setFontAttrId(R.attr.fontPath)
						.build()
		);
        // Held in a field as well as passed to the builder so that onTerminate can call it again.
        databaseModule = new DatabaseModule(this);
		component = AppComponentImpl.builder()
				.setPreferencesModule( new PreferencesModule(this))
                .setAssetsModule( new AssetsModule(this))
				.setNetworkModule( new NetworkModule())
				.setDatabaseModule(databaseModule)
				.setControllerModule(new ControllerModule())
				.build();
	}

    @Override
    public void onTerminate() {
        super.onTerminate();
        databaseModule.provideDataRepository().close();
    }
}
