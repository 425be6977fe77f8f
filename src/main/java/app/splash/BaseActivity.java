package app.splash;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.synotra.zucizaoju.R;

/**
 * Base of the detail and favourite screens: the layout's R.id.toolbar becomes the action bar with
 * a home-as-up arrow that closes the page, and the action bar title is hidden (the layouts show
 * their own title).
 */
public class BaseActivity extends AppCompatActivity {

    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    /**
     * The detail pages show their title inside the page, so the toolbar is set up the same way.
     */
    public void setDetailTitle() {
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
