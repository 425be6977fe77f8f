// Stand-in for com.google.android.material.card.MaterialCardView (the material AAR cannot be had here).
package com.google.android.material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.StandInAttrs;

/** A CardView that also draws app:strokeColor / app:strokeWidth. */
public class MaterialCardView extends CardView {
    public MaterialCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            return;
        }
        // Only the stroke is read. Other MaterialCardView attributes, such as app:checkedIcon,
        // have no effect in this stub.
        StandInAttrs a = StandInAttrs.read(context, attrs, "strokeColor", "strokeWidth");
        try {
            ColorStateList stroke = a.getColorStateList("strokeColor");
            int width = a.getDimensionPixelSize("strokeWidth", 0);
            if (stroke != null && width > 0) {
                getCardBackground().setStroke(width, stroke);
            }
        } finally {
            a.recycle();
        }
    }
}
