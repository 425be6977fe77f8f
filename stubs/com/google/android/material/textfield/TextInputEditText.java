// Stand-in for com.google.android.material.textfield.TextInputEditText (the material AAR cannot be had here).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The framework EditText under its material name; a TextInputLayout parent puts its end icon beside it. */
public class TextInputEditText extends AppCompatEditText {
    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
