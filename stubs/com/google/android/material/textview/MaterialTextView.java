// Stand-in for com.google.android.material.textview.MaterialTextView (the material AAR cannot be had here).
package com.google.android.material.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The framework TextView under its material name. */
public class MaterialTextView extends AppCompatTextView {
    public MaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
