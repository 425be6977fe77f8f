// Stand-in for androidx.cardview.widget.CardView (the cardview AAR cannot be had here).
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.res.StandInAttrs;

/** A FrameLayout with a rounded, filled (and optionally stroked) card background and an elevation. */
public class CardView extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ColorStateList bg = null;
        float radius = 0, elevation = 0;
        int pad = -1, padL = -1, padT = -1, padR = -1, padB = -1;
        if (attrs != null) {
            StandInAttrs a = StandInAttrs.read(context, attrs, "cardBackgroundColor", "cardCornerRadius",
                    "cardElevation", "contentPadding", "contentPaddingLeft", "contentPaddingTop",
                    "contentPaddingRight", "contentPaddingBottom");
            try {
                bg = a.getColorStateList("cardBackgroundColor");
                radius = a.getDimension("cardCornerRadius", 0);
                elevation = a.getDimension("cardElevation", 0);
                pad = a.getDimensionPixelSize("contentPadding", -1);
                padL = a.getDimensionPixelSize("contentPaddingLeft", pad);
                padT = a.getDimensionPixelSize("contentPaddingTop", pad);
                padR = a.getDimensionPixelSize("contentPaddingRight", pad);
                padB = a.getDimensionPixelSize("contentPaddingBottom", pad);
            } finally {
                a.recycle();
            }
        }
        // Falls back to white here; CardView picks a light or dark default from the theme's
        // background colour.
        mBackground.setColor(bg != null ? bg : ColorStateList.valueOf(Color.WHITE));
        mBackground.setCornerRadius(radius);
        if (getBackground() == null) {
            setBackground(mBackground);
        }
        setElevation(elevation);
        if (padL >= 0 || padT >= 0 || padR >= 0 || padB >= 0) {
            setPadding(Math.max(padL, 0), Math.max(padT, 0), Math.max(padR, 0), Math.max(padB, 0));
        }
    }

    /** The card background, for subclasses that add a stroke. */
    protected GradientDrawable getCardBackground() {
        return mBackground;
    }
}
