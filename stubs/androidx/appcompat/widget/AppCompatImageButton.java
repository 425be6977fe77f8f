// Stand-in for androidx.appcompat.widget.AppCompatImageButton (the appcompat AAR cannot be had here).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.core.content.res.StandInAttrs;

/** The framework ImageButton, also reading app:srcCompat. */
public class AppCompatImageButton extends ImageButton {
    public AppCompatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readSrcCompat(context, attrs);
    }

    private void readSrcCompat(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        StandInAttrs a = StandInAttrs.read(context, attrs, "srcCompat", "tint");
        try {
            int src = a.getResourceId("srcCompat", 0);
            if (src != 0) {
                setImageResource(src);
            }
            if (a.has("tint")) {
                setImageTintList(a.getColorStateList("tint"));
            }
        } finally {
            a.recycle();
        }
    }
}
