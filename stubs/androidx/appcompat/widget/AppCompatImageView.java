// Stand-in for androidx.appcompat.widget.AppCompatImageView (the appcompat AAR cannot be had here).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.res.StandInAttrs;

/** The framework ImageView, also reading app:srcCompat. */
public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readSrcCompat(this, context, attrs);
    }

    /** Sets app:srcCompat and app:tint on the view; AppCompatImageButton reads them the same way. */
    static void readSrcCompat(ImageView view, Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        StandInAttrs a = StandInAttrs.read(context, attrs, "srcCompat", "tint");
        try {
            int src = a.getResourceId("srcCompat", 0);
            if (src != 0) {
                view.setImageResource(src);
            }
            if (a.has("tint")) {
                view.setImageTintList(a.getColorStateList("tint"));
            }
        } finally {
            a.recycle();
        }
    }
}
