// Stand-in for com.google.android.material.slider.RangeSlider (the material AAR cannot be had here).
package com.google.android.material.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.StandInAttrs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A slider with one thumb per value between valueFrom and valueTo (snapped to stepSize when set).
 * It draws a track, the active range and the thumbs; dragging moves the nearest thumb. Change listeners
 * hear every value set by code (fromUser false) or by dragging (fromUser true).
 */
public class RangeSlider extends View {
    /** Told when a value of this RangeSlider changes. */
    public interface OnChangeListener extends BaseOnChangeListener<RangeSlider> {
    }

    private float mValueFrom = 0f;
    private float mValueTo = 1f;
    private float mStepSize = 0f;
    private final List<Float> mValues = new ArrayList<>();
    private final List<BaseOnChangeListener<RangeSlider>> mChangeListeners = new ArrayList<>();
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private final float mTrackHeight;
    private int mActiveThumb = -1;

    public RangeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float thumbRadius = 10 * density;
        float trackHeight = 4 * density;
        // Colours are fixed here. The library takes them from the theme and from attributes such
        // as app:thumbColor and app:trackColorActive, which this stub does not read.
        int activeColor = 0xFF3F51B5;
        if (attrs != null) {
            StandInAttrs a = StandInAttrs.read(context, attrs, "valueFrom", "valueTo", "stepSize", "values",
                    "thumbRadius", "trackHeight");
            try {
                mValueFrom = a.getFloat("valueFrom", 0f);
                mValueTo = a.getFloat("valueTo", 1f);
                mStepSize = a.getFloat("stepSize", 0f);
                thumbRadius = a.getDimension("thumbRadius", thumbRadius);
                trackHeight = a.getDimension("trackHeight", trackHeight);
                int valuesId = a.getResourceId("values", 0);
                if (valuesId != 0) {
                    TypedArray values = getResources().obtainTypedArray(valuesId);
                    for (int i = 0; i < values.length(); i++) {
                        mValues.add(values.getFloat(i, mValueFrom));
                    }
                    values.recycle();
                }
            } finally {
                a.recycle();
            }
        }
        if (mValues.isEmpty()) {
            mValues.add(mValueFrom);
        }
        mThumbRadius = thumbRadius;
        mTrackHeight = trackHeight;
        mTrackPaint.setColor(0x553F51B5);
        mActivePaint.setColor(activeColor);
        mThumbPaint.setColor(activeColor);
        setClickable(true);
        setFocusable(true);
    }

    public List<Float> getValues() {
        return new ArrayList<>(mValues);
    }

    /**
     * Values outside valueFrom..valueTo, or off the stepSize grid, are accepted here and only
     * clamped when drawn. The library's slider rejects such values with an exception.
     */
    public void setValues(List<Float> values) {
        if (values.isEmpty()) {
            throw new IllegalArgumentException("a slider needs one value or more");
        }
        List<Float> sorted = new ArrayList<>(values);
        Collections.sort(sorted);
        if (sorted.equals(mValues)) {
            return;
        }
        mValues.clear();
        mValues.addAll(sorted);
        for (BaseOnChangeListener<RangeSlider> l : new ArrayList<>(mChangeListeners)) {
            for (Float v : mValues) {
                l.onValueChange(this, v, false);
            }
        }
        invalidate();
    }

    public void addOnChangeListener(BaseOnChangeListener<RangeSlider> listener) {
        mChangeListeners.add(listener);
    }

    public void clearOnChangeListeners() {
        mChangeListeners.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = Math.round(mThumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float valueToX(float value) {
        float range = mValueTo - mValueFrom;
        // Equal valueFrom and valueTo put every thumb at the left end here. The library's slider
        // throws when valueFrom is not below valueTo.
        float f = range == 0 ? 0 : (value - mValueFrom) / range;
        f = Math.max(0f, Math.min(1f, f));
        return trackLeft() + f * (trackRight() - trackLeft());
    }

    private float xToValue(float x) {
        float width = trackRight() - trackLeft();
        float f = width <= 0 ? 0 : (x - trackLeft()) / width;
        f = Math.max(0f, Math.min(1f, f));
        float value = mValueFrom + f * (mValueTo - mValueFrom);
        if (mStepSize > 0) {
            value = mValueFrom + Math.round((value - mValueFrom) / mStepSize) * mStepSize;
        }
        return Math.max(mValueFrom, Math.min(mValueTo, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = mTrackHeight / 2f;
        canvas.drawRect(trackLeft(), cy - half, trackRight(), cy + half, mTrackPaint);
        float start = mValues.size() > 1 ? valueToX(mValues.get(0)) : trackLeft();
        float end = valueToX(mValues.get(mValues.size() - 1));
        canvas.drawRect(start, cy - half, end, cy + half, mActivePaint);
        // No value label is drawn while dragging, unlike the library's slider, which shows one by
        // default.
        for (Float v : mValues) {
            canvas.drawCircle(valueToX(v), cy, mThumbRadius, mThumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActiveThumb = nearestThumb(x);
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
                moveThumb(x);
                mActiveThumb = -1;
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mActiveThumb = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int nearestThumb(float x) {
        int best = 0;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < mValues.size(); i++) {
            float d = Math.abs(valueToX(mValues.get(i)) - x);
            if (d < bestDist) {
                bestDist = d;
                best = i;
            }
        }
        return best;
    }

    private void moveThumb(float x) {
        if (mActiveThumb < 0 || mActiveThumb >= mValues.size()) {
            return;
        }
        float value = xToValue(x);
        if (mActiveThumb > 0) {
            value = Math.max(value, mValues.get(mActiveThumb - 1));
        }
        if (mActiveThumb < mValues.size() - 1) {
            value = Math.min(value, mValues.get(mActiveThumb + 1));
        }
        if (value == mValues.get(mActiveThumb)) {
            return;
        }
        mValues.set(mActiveThumb, value);
        for (BaseOnChangeListener<RangeSlider> l : new ArrayList<>(mChangeListeners)) {
            l.onValueChange(this, value, true);
        }
        invalidate();
    }
}
