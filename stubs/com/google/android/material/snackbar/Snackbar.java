// Stand-in for com.google.android.material.snackbar.Snackbar (the material AAR cannot be had here).
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar with a message and an optional action button, shown at the bottom of the nearest
 * CoordinatorLayout or of the window's content frame, and removed after its duration (never for
 * LENGTH_INDEFINITE) or when the action is tapped.
 */
public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup mTargetParent;
    private final LinearLayout mView;
    private final TextView mMessageView;
    private final Button mActionView;
    private int mDuration;
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        mTargetParent = parent;
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.HORIZONTAL);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        mView.setBackgroundColor(0xFF323232);
        int pad = Math.round(12 * density);
        mView.setPadding(2 * pad, pad, pad, pad);
        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setText(text);
        mView.addView(mMessageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mActionView = new Button(context);
        mActionView.setVisibility(View.GONE);
        mActionView.setBackground(null);
        mActionView.setTextColor(0xFFFFB300);
        mView.addView(mActionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mDuration = duration;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = parentFor(view);
        if (parent == null) {
            throw new IllegalArgumentException("no parent to show a snackbar in above " + view);
        }
        return new Snackbar(parent, text, duration);
    }

    private static ViewGroup parentFor(View view) {
        ViewGroup fallback = null;
        View v = view;
        while (v != null) {
            if (v.getClass().getName().endsWith("CoordinatorLayout") && v instanceof ViewGroup) {
                return (ViewGroup) v;
            }
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) {
                    return (ViewGroup) v;
                }
                fallback = (ViewGroup) v;
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        return fallback;
    }

    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        if (text == null || text.length() == 0 || listener == null) {
            mActionView.setVisibility(View.GONE);
            mActionView.setOnClickListener(null);
        } else {
            mActionView.setVisibility(View.VISIBLE);
            mActionView.setText(text);
            mActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    dismiss();
                }
            });
        }
        return this;
    }

    /**
     * The library queues snackbars through a manager so that one shows at a time, and slides each
     * one in. This stub adds the bar at once, so bars shown together stack in the same parent.
     */
    public void show() {
        if (mView.getParent() == null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            mTargetParent.addView(mView, lp);
        }
        mView.removeCallbacks(mHideRunnable);
        int ms = mDuration == LENGTH_SHORT ? 1500 : mDuration == LENGTH_LONG ? 2750 : mDuration;
        if (mDuration != LENGTH_INDEFINITE && ms > 0) {
            mView.postDelayed(mHideRunnable, ms);
        }
    }

    /**
     * Removal is immediate here, without the library's slide-out animation.
     */
    public void dismiss() {
        mView.removeCallbacks(mHideRunnable);
        if (mView.getParent() == mTargetParent) {
            mTargetParent.removeView(mView);
        }
    }
}
