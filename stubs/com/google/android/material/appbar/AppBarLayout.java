// Stand-in for com.google.android.material.appbar.AppBarLayout (the material AAR cannot be had here).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A vertical LinearLayout; a CoordinatorLayout places its scrolling-behaviour sibling below it. */
public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
