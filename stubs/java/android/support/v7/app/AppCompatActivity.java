package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for appcompat's AppCompatActivity (not served): support-v4's FragmentActivity whose
 * support action bar is the framework's action bar made from the given toolbar.
 */
public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
