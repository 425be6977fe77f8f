// Stand-in for androidx.appcompat.app.AppCompatDelegate (the appcompat AAR cannot be had here).
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/** Holds the activity's support action bar. */
public class AppCompatDelegate {
    private final Activity activity;
    private ActionBar actionBar;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        if (actionBar != null) {
            actionBar.detach();
        }
        actionBar = toolbar == null ? null : new ActionBar(activity, toolbar);
    }

    public ActionBar getSupportActionBar() {
        return actionBar;
    }
}
