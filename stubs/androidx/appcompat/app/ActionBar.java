// Stand-in for androidx.appcompat.app.ActionBar (the appcompat AAR cannot be had here).
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;

/**
 * An action bar that works over a Toolbar: the title comes from the activity, the up arrow is the
 * toolbar's navigation button and reports android.R.id.home to onOptionsItemSelected, and the toolbar's
 * menu is filled by onCreateOptionsMenu and routed to onOptionsItemSelected.
 */
public class ActionBar {
    private final Activity activity;
    private final Toolbar toolbar;
    private CharSequence title;

    ActionBar(final Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.title = toolbar.getTitle() != null ? toolbar.getTitle() : activity.getTitle();
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(new android.widget.Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return activity.onOptionsItemSelected(item);
            }
        });
        Menu menu = toolbar.getMenu();
        if (activity.onCreateOptionsMenu(menu)) {
            activity.onPrepareOptionsMenu(menu);
        }
    }

    void detach() {
        toolbar.setOnMenuItemClickListener(null);
        toolbar.setNavigationOnClickListener(null);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        if (enabled) {
            if (toolbar.getNavigationIcon() == null) {
                toolbar.setNavigationIcon(upArrow());
                toolbar.setNavigationContentDescription("Navigate up");
            }
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MenuItem home = new PopupMenu(activity, toolbar).getMenu()
                            .add(Menu.NONE, android.R.id.home, Menu.NONE, "");
                    activity.onOptionsItemSelected(home);
                }
            });
        } else {
            toolbar.setNavigationIcon((Drawable) null);
            toolbar.setNavigationOnClickListener(null);
        }
    }

    public void setDisplayShowTitleEnabled(boolean enabled) {
        toolbar.setTitle(enabled ? title : null);
    }

    /**
     * This stub draws its own dark grey arrow as a path, 24 dp square. Appcompat instead takes the
     * up indicator drawable from the theme.
     */
    private Drawable upArrow() {
        float density = activity.getResources().getDisplayMetrics().density;
        Path p = new Path();
        p.moveTo(20, 11);
        p.lineTo(7.83f, 11);
        p.lineTo(13.42f, 5.41f);
        p.lineTo(12, 4);
        p.lineTo(4, 12);
        p.lineTo(12, 20);
        p.lineTo(13.41f, 18.59f);
        p.lineTo(7.83f, 13);
        p.lineTo(20, 13);
        p.close();
        ShapeDrawable d = new ShapeDrawable(new PathShape(p, 24, 24));
        int size = Math.round(24 * density);
        d.setIntrinsicWidth(size);
        d.setIntrinsicHeight(size);
        d.getPaint().setColor(Color.DKGRAY);
        return d;
    }
}
