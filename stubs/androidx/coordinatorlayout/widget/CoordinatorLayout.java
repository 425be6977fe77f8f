// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (the coordinatorlayout AAR cannot be had here).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.res.StandInAttrs;

/**
 * A FrameLayout that knows one behaviour: a child with a scrolling-view layout_behavior is placed below
 * the app bar (the first child whose class name ends in "AppBarLayout") and given the remaining height.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View findAppBar() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE && c.getClass().getName().endsWith("AppBarLayout")) {
                return c;
            }
        }
        return null;
    }

    private static boolean scrollsUnderAppBar(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Only a behaviour whose name contains ScrollingViewBehavior has any effect, and no class
        // is loaded; CoordinatorLayout instantiates the named Behavior and lets it measure, place
        // and react to scrolling.
        return lp instanceof LayoutParams && ((LayoutParams) lp).behavior != null
                && ((LayoutParams) lp).behavior.contains("ScrollingViewBehavior");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View appBar = findAppBar();
        if (appBar == null) {
            return;
        }
        int barHeight = appBar.getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == appBar || c.getVisibility() == GONE || !scrollsUnderAppBar(c)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            int avail = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - barHeight
                    - lp.topMargin - lp.bottomMargin);
            int hSpec = lp.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(avail, MeasureSpec.EXACTLY)
                    : lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(avail, MeasureSpec.AT_MOST);
            int wSpec = MeasureSpec.makeMeasureSpec(c.getMeasuredWidth(), MeasureSpec.EXACTLY);
            c.measure(wSpec, hSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View appBar = findAppBar();
        if (appBar == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == appBar || c.getVisibility() == GONE || !scrollsUnderAppBar(c)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            // The view is pinned below the app bar's laid-out bottom and does not follow the bar
            // when it scrolls, as AppBarLayout's scrolling behaviour would.
            int t = appBar.getBottom() + lp.topMargin;
            c.layout(c.getLeft(), t, c.getRight(), t + c.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout here; CoordinatorLayout's default params
        // wrap their content.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) lp);
        }
        if (lp instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** FrameLayout params plus the layout_behavior class name. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        String behavior;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            StandInAttrs a = StandInAttrs.read(c, attrs, "layout_behavior");
            try {
                behavior = a.getString("layout_behavior");
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams p) {
            super(p);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(LayoutParams p) {
            super((MarginLayoutParams) p);
            behavior = p.behavior;
        }
    }
}
