// Stand-in for com.google.android.material.button.MaterialButton (the material AAR cannot be had here).
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.StandInAttrs;

/** A Button that also reads app:icon (drawn at the start of the text), app:iconTint and app:backgroundTint. */
public class MaterialButton extends AppCompatButton {
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(context, attrs);
    }

    /**
     * Only icon, iconTint, iconPadding and backgroundTint are read. The library's button also
     * honours app:cornerRadius, app:strokeColor and app:strokeWidth, which this stub ignores.
     */
    private void readAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        StandInAttrs a = StandInAttrs.read(context, attrs, "icon", "iconTint", "iconPadding", "backgroundTint");
        try {
            Drawable icon = a.getDrawable("icon");
            ColorStateList tint = a.getColorStateList("iconTint");
            if (icon != null) {
                if (tint != null) {
                    icon = icon.mutate();
                    icon.setTintList(tint);
                }
                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                setCompoundDrawablePadding(a.getDimensionPixelSize("iconPadding", getCompoundDrawablePadding()));
            }
            ColorStateList bgTint = a.getColorStateList("backgroundTint");
            if (bgTint != null) {
                setBackgroundTintList(bgTint);
            }
        } finally {
            a.recycle();
        }
    }
}
