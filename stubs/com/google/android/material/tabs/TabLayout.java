// Stand-in for com.google.android.material.tabs.TabLayout (the material AAR cannot be had here).
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.StandInAttrs;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of tabs (text or a custom view each) in a scroll view. Tapping a tab selects it; the
 * selected tab is marked selected (so state-list colours follow) and underlined with an indicator.
 * Selection listeners hear selected / unselected / reselected, as in the real TabLayout.
 */
public class TabLayout extends HorizontalScrollView {
    public static final int MODE_FIXED = 1;

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<BaseOnTabSelectedListener> mSelectedListeners = new ArrayList<>();
    private Tab mSelectedTab;
    private int mMode = MODE_FIXED;
    private ColorStateList mTabTextColors;
    private final Paint mIndicatorPaint = new Paint();
    private int mIndicatorHeight;

    /** Told when a tab is selected, unselected or selected again. */
    public interface BaseOnTabSelectedListener<T extends Tab> {
        void onTabSelected(T tab);

        void onTabUnselected(T tab);

        void onTabReselected(T tab);
    }

    /** The listener type of addOnTabSelectedListener. */
    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        float density = getResources().getDisplayMetrics().density;
        // The indicator starts from a fixed colour here, while the real TabLayout takes its
        // default indicator colour from the theme.
        int indicatorColor = 0xFF3F51B5;
        mIndicatorHeight = Math.round(2 * density);
        if (attrs != null) {
            StandInAttrs a = StandInAttrs.read(context, attrs, "tabMode", "tabIndicatorColor",
                    "tabIndicatorHeight", "tabTextColor", "tabSelectedTextColor");
            try {
                mMode = a.getInt("tabMode", MODE_FIXED);
                ColorStateList ic = a.getColorStateList("tabIndicatorColor");
                if (ic != null) {
                    indicatorColor = ic.getDefaultColor();
                }
                mIndicatorHeight = a.getDimensionPixelSize("tabIndicatorHeight", mIndicatorHeight);
                ColorStateList text = a.getColorStateList("tabTextColor");
                ColorStateList selected = a.getColorStateList("tabSelectedTextColor");
                if (text != null && selected != null) {
                    mTabTextColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                            new int[]{selected.getDefaultColor(), text.getDefaultColor()});
                } else if (text != null) {
                    mTabTextColors = text;
                }
            } finally {
                a.recycle();
            }
        }
        mIndicatorPaint.setColor(indicatorColor);
        mStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (mSelectedTab != null && mSelectedTab.mView != null && mIndicatorHeight > 0) {
                    View v = mSelectedTab.mView;
                    canvas.drawRect(v.getLeft(), getHeight() - mIndicatorHeight, v.getRight(), getHeight(),
                            mIndicatorPaint);
                }
            }
        };
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        mStrip.setWillNotDraw(false);
        // Child views declared in XML are not turned into tabs here: with the strip already added,
        // HorizontalScrollView throws for any further child, while the real TabLayout turns each
        // TabItem child into a tab.
        super.addView(mStrip, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** One tab: its text or custom view, its position and whether it is selected. */
    public static class Tab {
        TabLayout mParent;
        LinearLayout mView;
        private View mCustomView;
        int mPosition = -1;

        public Tab setCustomView(View view) {
            mCustomView = view;
            updateView();
            return this;
        }

        public int getPosition() {
            return mPosition;
        }

        public boolean isSelected() {
            return mParent != null && mParent.getSelectedTabPosition() != -1
                    && mParent.getSelectedTabPosition() == mPosition;
        }

        public void select() {
            if (mParent == null) {
                throw new IllegalArgumentException("this tab has no TabLayout");
            }
            mParent.selectTab(this);
        }

        void updateView() {
            if (mView == null) {
                return;
            }
            mView.removeAllViews();
            if (mCustomView != null) {
                if (mCustomView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
                }
                mView.addView(mCustomView);
            } else {
                // This stub's Tab has no setText, so this TextView never gets text and a tab
                // without a custom view shows blank; the real Tab shows the text given to setText.
                TextView tv = new TextView(mView.getContext());
                tv.setGravity(Gravity.CENTER);
                if (mParent.mTabTextColors != null) {
                    tv.setTextColor(mParent.mTabTextColors);
                }
                mView.addView(tv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public Tab newTab() {
        final Tab tab = new Tab();
        tab.mParent = this;
        LinearLayout view = new LinearLayout(getContext());
        view.setGravity(Gravity.CENTER);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.select();
            }
        });
        tab.mView = view;
        tab.updateView();
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        addTab(tab, mTabs.size(), setSelected);
    }

    public void addTab(Tab tab, int position, boolean setSelected) {
        if (tab.mParent != this) {
            throw new IllegalArgumentException("this tab was made by another TabLayout");
        }
        mTabs.add(position, tab);
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).mPosition = i;
        }
        LinearLayout.LayoutParams lp = mMode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        mStrip.addView(tab.mView, position, lp);
        if (setSelected) {
            tab.select();
        }
    }

    public void removeAllTabs() {
        for (Tab tab : mTabs) {
            tab.mPosition = -1;
        }
        mTabs.clear();
        mStrip.removeAllViews();
        mSelectedTab = null;
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public int getSelectedTabPosition() {
        return mSelectedTab != null ? mSelectedTab.mPosition : -1;
    }

    public void addOnTabSelectedListener(BaseOnTabSelectedListener listener) {
        if (!mSelectedListeners.contains(listener)) {
            mSelectedListeners.add(listener);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        addOnTabSelectedListener((BaseOnTabSelectedListener) listener);
    }

    public void selectTab(Tab tab) {
        selectTab(tab, true);
    }

    /**
     * updateIndicator is ignored here, so the selected view, indicator and scroll always update;
     * the real TabLayout leaves the indicator and selected view unchanged when it is false.
     */
    @SuppressWarnings("unchecked")
    public void selectTab(Tab tab, boolean updateIndicator) {
        Tab current = mSelectedTab;
        if (current == tab) {
            if (current != null) {
                for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                    mSelectedListeners.get(i).onTabReselected(tab);
                }
            }
            return;
        }
        if (current != null && current.mView != null) {
            current.mView.setSelected(false);
        }
        mSelectedTab = tab;
        if (tab != null && tab.mView != null) {
            tab.mView.setSelected(true);
            final View v = tab.mView;
            post(new Runnable() {
                @Override
                public void run() {
                    if (v.getParent() != null) {
                        smoothScrollTo(Math.max(0, v.getLeft() - (getWidth() - v.getWidth()) / 2), 0);
                    }
                }
            });
        }
        mStrip.invalidate();
        if (current != null) {
            for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                mSelectedListeners.get(i).onTabUnselected(current);
            }
        }
        if (tab != null) {
            for (int i = mSelectedListeners.size() - 1; i >= 0; i--) {
                mSelectedListeners.get(i).onTabSelected(tab);
            }
        }
    }
}
