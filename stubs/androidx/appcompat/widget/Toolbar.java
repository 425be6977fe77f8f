// Stand-in for androidx.appcompat.widget.Toolbar (the appcompat AAR cannot be had here).
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.res.StandInAttrs;

/** The framework Toolbar, also reading the app: title / navigationIcon / menu attributes. */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.toolbarStyle);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            return;
        }
        // Only these five app attributes are read; appcompat's Toolbar also honours others, such
        // as logo and content insets, which this stub ignores.
        StandInAttrs a = StandInAttrs.read(context, attrs, "title", "subtitle", "navigationIcon", "menu",
                "titleTextColor");
        try {
            CharSequence title = a.getText("title");
            if (title != null) {
                setTitle(title);
            }
            CharSequence subtitle = a.getText("subtitle");
            if (subtitle != null) {
                setSubtitle(subtitle);
            }
            Drawable nav = a.getDrawable("navigationIcon");
            if (nav != null) {
                setNavigationIcon(nav);
            }
            int menu = a.getResourceId("menu", 0);
            if (menu != 0) {
                inflateMenu(menu);
            }
            if (a.has("titleTextColor")) {
                setTitleTextColor(a.getColorStateList("titleTextColor").getDefaultColor());
            }
        } finally {
            a.recycle();
        }
    }
}
