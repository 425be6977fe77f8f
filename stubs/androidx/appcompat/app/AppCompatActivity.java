// Stand-in for androidx.appcompat.app.AppCompatActivity (the appcompat AAR cannot be had here).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/** A FragmentActivity whose support action bar is a Toolbar from its layout. */
public class AppCompatActivity extends FragmentActivity {
    private AppCompatDelegate delegate;

    public AppCompatActivity() {
        super();
    }

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegate(this);
        }
        return delegate;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }
}
