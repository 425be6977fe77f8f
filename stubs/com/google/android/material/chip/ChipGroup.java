// Stand-in for com.google.android.material.chip.ChipGroup (the material AAR cannot be had here).
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.res.StandInAttrs;

/**
 * A ViewGroup that lays its children (chips) out left to right and wraps them into rows, with
 * app:chipSpacingHorizontal / app:chipSpacingVertical between them (app:singleLine keeps one row). With
 * app:singleSelection at most one checkable chip is checked.
 */
public class ChipGroup extends ViewGroup {
    private int mSpacingHorizontal;
    private int mSpacingVertical;
    private boolean mSingleLine;
    private boolean mSingleSelection;
    private boolean mProtectFromCheckedChange;

    public ChipGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChipGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int spacing = Math.round(8 * getResources().getDisplayMetrics().density);
        mSpacingHorizontal = spacing;
        mSpacingVertical = spacing;
        if (attrs != null) {
            StandInAttrs a = StandInAttrs.read(context, attrs, "chipSpacing", "chipSpacingHorizontal",
                    "chipSpacingVertical", "singleLine", "singleSelection");
            try {
                spacing = a.getDimensionPixelSize("chipSpacing", spacing);
                mSpacingHorizontal = a.getDimensionPixelSize("chipSpacingHorizontal", spacing);
                mSpacingVertical = a.getDimensionPixelSize("chipSpacingVertical", spacing);
                mSingleLine = a.getBoolean("singleLine", false);
                mSingleSelection = a.getBoolean("singleSelection", false);
            } finally {
                a.recycle();
            }
        }
    }

    public void setChipSpacingVertical(int spacing) {
        if (mSpacingVertical != spacing) {
            mSpacingVertical = spacing;
            requestLayout();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof Chip) {
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            // The group's rule lives in the chip's only checked-change listener. An app that later
            // sets its own listener on the chip replaces it, and single selection stops for that
            // chip. The library tracks chips through an internal listener, so app listeners do not
            // interfere.
            if (mSingleSelection) ((Chip) child).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onChipChecked(buttonView, isChecked);
                }
            });
        }
        super.addView(child, index, params);
    }

    private void onChipChecked(CompoundButton chip, boolean isChecked) {
        if (mProtectFromCheckedChange || !mSingleSelection) {
            return;
        }
        if (isChecked) {
            mProtectFromCheckedChange = true;
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                if (c != chip && c instanceof Chip && ((Chip) c).isChecked()) {
                    ((Chip) c).setChecked(false);
                }
            }
            mProtectFromCheckedChange = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED || mSingleLine ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + cw > maxWidth) {
                x = 0;
                y += rowHeight + mSpacingVertical;
                rowHeight = 0;
            }
            x += cw;
            widest = Math.max(widest, x);
            x += mSpacingHorizontal;
            rowHeight = Math.max(rowHeight, ch);
        }
        int contentW = widest + getPaddingLeft() + getPaddingRight();
        int contentH = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(contentW, widthMeasureSpec), resolveSize(contentH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = mSingleLine ? Integer.MAX_VALUE : (r - l) - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpacingVertical;
                rowHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            if (rtl) {
                left = width - left - child.getMeasuredWidth();
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw + mSpacingHorizontal;
            rowHeight = Math.max(rowHeight, ch);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
