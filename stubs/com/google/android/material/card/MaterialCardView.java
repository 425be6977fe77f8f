// Stand-in for com.google.android.material.card.MaterialCardView (the material AAR cannot be had here).
package com.google.android.material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.StandInAttrs;

/** A CardView that also draws app:strokeColor / app:strokeWidth and can be checked. */
public class MaterialCardView extends CardView {
    private boolean mChecked;
    private boolean mCheckable;

    public MaterialCardView(Context context) {
        super(context);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            return;
        }
        StandInAttrs a = StandInAttrs.read(context, attrs, "strokeColor", "strokeWidth", "android:checkable");
        try {
            ColorStateList stroke = a.getColorStateList("strokeColor");
            int width = a.getDimensionPixelSize("strokeWidth", 0);
            if (stroke != null && width > 0) {
                getCardBackground().setStroke(width, stroke);
            }
            mCheckable = a.getBoolean("android:checkable", false);
        } finally {
            a.recycle();
        }
    }

    public void setStrokeColor(int color) {
        getCardBackground().setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
    }

    public boolean isCheckable() {
        return mCheckable;
    }

    public void setCheckable(boolean checkable) {
        mCheckable = checkable;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, new int[]{android.R.attr.state_checked});
        }
        return state;
    }
}
