/*
 * Starts the app under Robolectric against the test server base class and checks that presenters
 * built from the application get their dependencies from its component.
 */
package com.taltevik.busns.ui.schedule;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.taltevik.busns.ServerTest;
import com.taltevik.busns.Ui;
import com.taltevik.busns.application.BusNsApp;
import com.taltevik.busns.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app from the manifest builds its component, MainActivity opens, presenters are injected. */
@RunWith(RobolectricTestRunner.class)
public class AppStartsTest extends ServerTest {
    @Test
    public void appStartsAndInjectsPresenters() {
        BusNsApp app = (BusNsApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.getComponent());
        MainActivity activity = Ui.startMain();
        assertTrue(Ui.shown(activity.findViewById(com.taltevik.busns.R.id.sliding_tabs)));

        // Each presenter is given the app, and its dependency fields are expected to be filled by
        // the time its constructor returns.
        DataSyncPresenter sync = new DataSyncPresenter(activity, app);
        assertNotNull(sync.linesRepository);
        assertNotNull(sync.stationsRepository);
        assertNotNull(sync.preferences);
        assertNotNull(sync.cloudService);
        // A null first argument is enough here, because only the injected fields are read.
        DeparturesPresenter departures = new DeparturesPresenter(null, "1", app);
        assertNotNull(departures.versionRepository);
        assertNotNull(departures.preferences);
        assertNotNull(new LinesPresenter(null, app).repository);
        // assertSame, not assertNotNull: these three presenters must share one repository
        // instance, so the component hands out a single instance rather than a new one per
        // injection.
        assertSame(departures.repository, new TimetablePresenter(null, app).repository);
        assertSame(departures.repository, new NextDeparturesPresenter(null, app).repository);
    }
}
