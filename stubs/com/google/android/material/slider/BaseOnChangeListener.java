// Stand-in for com.google.android.material.slider.BaseOnChangeListener (the material AAR cannot be had here).
package com.google.android.material.slider;

/** Told when a slider value changes, by the user or by code. */
public interface BaseOnChangeListener<S> {
    void onValueChange(S slider, float value, boolean fromUser);
}
