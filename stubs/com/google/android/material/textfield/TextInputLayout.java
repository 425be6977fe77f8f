// Stand-in for com.google.android.material.textfield.TextInputLayout (the material AAR cannot be had here).
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.StandInAttrs;

/**
 * A vertical LinearLayout around one EditText: the EditText sits in a row with an end icon button whose
 * behaviour follows the end icon mode (clear text: shown while there is text, clears it; password
 * toggle: shows/hides the password; custom: the given drawable and click listener; none: hidden). The
 * layout's hint goes to the EditText, and an error text is shown below it.
 */
public class TextInputLayout extends LinearLayout {
    public static final int END_ICON_NONE = 0;
    public static final int END_ICON_PASSWORD_TOGGLE = 1;
    public static final int END_ICON_CLEAR_TEXT = 2;

    private final LinearLayout mInputFrame;
    private final ImageButton mEndIconView;
    /**
     * Nothing here sets text on this view or makes it visible, so it stays GONE; the real
     * TextInputLayout shows the text given to setError below the field.
     */
    private final TextView mErrorView;
    private EditText mEditText;
    private int mEndIconMode = END_ICON_NONE;
    private Drawable mCustomEndIcon;
    private CharSequence mHint;
    private View.OnClickListener mEndIconOnClickListener;
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateEndIconVisibility();
        }
    };

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mInputFrame = new LinearLayout(context);
        mInputFrame.setOrientation(HORIZONTAL);
        mInputFrame.setGravity(Gravity.CENTER_VERTICAL);
        super.addView(mInputFrame, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEndIconView = new ImageButton(context);
        mEndIconView.setBackground(null);
        mEndIconView.setVisibility(GONE);
        mInputFrame.addView(mEndIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mErrorView = new TextView(context);
        mErrorView.setTextColor(0xFFB00020);
        mErrorView.setVisibility(GONE);
        super.addView(mErrorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int mode = END_ICON_NONE;
        if (attrs != null) {
            StandInAttrs a = StandInAttrs.read(context, attrs, "endIconMode", "endIconDrawable",
                    "endIconContentDescription", "android:hint", "passwordToggleEnabled");
            try {
                mode = a.getInt("endIconMode", a.getBoolean("passwordToggleEnabled", false)
                        ? END_ICON_PASSWORD_TOGGLE : END_ICON_NONE);
                mCustomEndIcon = a.getDrawable("endIconDrawable");
                CharSequence desc = a.getText("endIconContentDescription");
                if (desc != null) {
                    mEndIconView.setContentDescription(desc);
                }
                mHint = a.getText("android:hint");
            } finally {
                a.recycle();
            }
        }
        setEndIconMode(mode);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText falls through to super.addView here and becomes an ordinary child of
        // the vertical layout, where the real TextInputLayout throws IllegalArgumentException.
        if (child instanceof EditText && mEditText == null) {
            mEditText = (EditText) child;
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            if (params instanceof MarginLayoutParams) {
                MarginLayoutParams mp = (MarginLayoutParams) params;
                lp.setMargins(mp.leftMargin, mp.topMargin, mp.rightMargin, mp.bottomMargin);
            }
            mInputFrame.addView(child, 0, lp);
            // The hint stays on the EditText and never floats; the real TextInputLayout moves it
            // into a floating label above the field.
            if (mHint != null && mEditText.getHint() == null) {
                mEditText.setHint(mHint);
            }
            mEditText.addTextChangedListener(mTextWatcher);
            updateEndIconVisibility();
            return;
        }
        super.addView(child, index, params);
    }

    public void setEndIconMode(int endIconMode) {
        mEndIconMode = endIconMode;
        Drawable icon;
        switch (endIconMode) {
            case END_ICON_CLEAR_TEXT:
                icon = getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
                mEndIconOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEditText != null && mEditText.getText() != null) {
                            mEditText.getText().clear();
                        }
                    }
                };
                break;
            case END_ICON_PASSWORD_TOGGLE:
                icon = getContext().getDrawable(android.R.drawable.ic_menu_view);
                if (mEditText != null) {
                    mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mEndIconOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEditText == null) {
                            return;
                        }
                        int selection = mEditText.getSelectionEnd();
                        boolean hidden = mEditText.getTransformationMethod() instanceof PasswordTransformationMethod;
                        mEditText.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
                        if (selection >= 0) {
                            mEditText.setSelection(selection);
                        }
                    }
                };
                break;
            case END_ICON_NONE:
                icon = null;
                mEndIconOnClickListener = null;
                break;
            default:
                icon = mCustomEndIcon;
                mEndIconOnClickListener = null;
                break;
        }
        mEndIconView.setImageDrawable(icon);
        mEndIconView.setOnClickListener(mEndIconOnClickListener);
        mEndIconView.setClickable(mEndIconOnClickListener != null);
        updateEndIconVisibility();
    }

    public void setEndIconDrawable(Drawable endIconDrawable) {
        mCustomEndIcon = endIconDrawable;
        mEndIconView.setImageDrawable(endIconDrawable);
        updateEndIconVisibility();
    }

    public void setEndIconDrawable(int resId) {
        setEndIconDrawable(resId != 0 ? getContext().getDrawable(resId) : null);
    }

    public void setEndIconContentDescription(CharSequence description) {
        mEndIconView.setContentDescription(description);
    }

    public CharSequence getEndIconContentDescription() {
        return mEndIconView.getContentDescription();
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        mEndIconOnClickListener = listener;
        mEndIconView.setOnClickListener(listener);
        mEndIconView.setClickable(listener != null);
    }

    private void updateEndIconVisibility() {
        boolean show = mEndIconMode != END_ICON_NONE && mEndIconView.getDrawable() != null;
        if (show && mEndIconMode == END_ICON_CLEAR_TEXT) {
            // Any text shows the clear icon here, while the real clear-text icon also needs the
            // field to have focus.
            show = mEditText != null && mEditText.getText() != null && mEditText.getText().length() > 0;
        }
        mEndIconView.setVisibility(show ? VISIBLE : GONE);
    }
}
