// Stand-in for com.google.android.material.chip.Chip (the material AAR cannot be had here).
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.StandInAttrs;

/**
 * A CheckBox drawn as a chip: no check box, the text in a rounded pill whose colour follows the checked
 * state (app:chipBackgroundColor may be a colour state list). It toggles on click only when checkable
 * (android:checkable, as the Choice/Filter chip styles set).
 */
public class Chip extends AppCompatCheckBox {
    private boolean mCheckable;
    private boolean mInitialized;
    private final GradientDrawable mChipBackground = new GradientDrawable();

    public Chip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ColorStateList bg = null, stroke = null;
        float radius = 16 * density;
        int strokeWidth = 0;
        int minHeight = Math.round(32 * density);
        Drawable icon = null;
        boolean hasBackground = false;
        if (attrs != null) {
            // Only these attributes are read. The library's close icon (app:closeIcon,
            // app:closeIconVisible) is never drawn by this stub.
            StandInAttrs a = StandInAttrs.read(context, attrs, "chipBackgroundColor", "chipCornerRadius",
                    "chipStrokeColor", "chipStrokeWidth", "chipMinHeight", "chipIcon", "android:checkable",
                    "android:background");
            try {
                bg = a.getColorStateList("chipBackgroundColor");
                radius = a.getDimension("chipCornerRadius", radius);
                stroke = a.getColorStateList("chipStrokeColor");
                strokeWidth = a.getDimensionPixelSize("chipStrokeWidth", 0);
                minHeight = a.getDimensionPixelSize("chipMinHeight", minHeight);
                icon = a.getDrawable("chipIcon");
                mCheckable = a.getBoolean("android:checkable", false);
                hasBackground = a.has("android:background");
            } finally {
                a.recycle();
            }
        }
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
        setMinHeight(minHeight);
        setMinimumHeight(minHeight);
        if (!hasBackground) {
            if (bg == null) {
                // When neither app:chipBackgroundColor nor android:background is given, this stub
                // uses fixed greys rather than the library's theme-based colours.
                bg = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                        new int[]{0xFFBDBDBD, 0xFFE0E0E0});
            }
            mChipBackground.setColor(bg);
            mChipBackground.setCornerRadius(radius);
            if (stroke != null && strokeWidth > 0) {
                mChipBackground.setStroke(strokeWidth, stroke);
            }
            setBackground(mChipBackground);
            int h = Math.round(12 * density);
            setPadding(h, 0, h, 0);
        }
        if (icon != null) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        }
        if (getCurrentTextColor() == 0) {
            setTextColor(Color.BLACK);
        }
        mInitialized = true;
    }

    @Override
    public void toggle() {
        if (mCheckable) {
            super.toggle();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (mInitialized && !mCheckable && checked) {
            return;
        }
        super.setChecked(checked);
    }
}
