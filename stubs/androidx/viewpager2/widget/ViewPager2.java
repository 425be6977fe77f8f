// Stand-in for androidx.viewpager2.widget.ViewPager2 (the viewpager2 AAR cannot be had here).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.res.StandInAttrs;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page at a time: its only child is a RecyclerView laid out as a horizontal (or vertical)
 * list of full-size pages, scrolled so that the current item fills the pager. A swipe moves one page;
 * page changes are reported to the OnPageChangeCallbacks.
 */
public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private int mCurrentItem;
    private boolean mUserInputEnabled = true;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mDragging;
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            clampCurrentItem();
        }
    };

    /** Told when the current page changes or scrolls. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        int orientation = ORIENTATION_HORIZONTAL;
        if (attrs != null) {
            StandInAttrs a = StandInAttrs.read(context, attrs, "android:orientation");
            try {
                orientation = a.getInt("android:orientation", ORIENTATION_HORIZONTAL);
            } finally {
                a.recycle();
            }
        }
        mRecyclerView = new PageRecyclerView(context);
        mRecyclerView.setId(View.generateViewId());
        mLayoutManager = new LinearLayoutManager(context, orientation, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        attachViewToParent(mRecyclerView, 0, mRecyclerView.getLayoutParams());
    }

    /** The inner list never scrolls by touch itself: the pager turns whole pages. */
    private static final class PageRecyclerView extends RecyclerView {
        PageRecyclerView(Context context) {
            super(context);
        }

        /**
         * Because this list never handles touch, the pages do not follow the finger during a drag
         * and no onPageScrolled reports arrive until the swipe ends, unlike the library, whose
         * pages track the drag.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            return false;
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        mRecyclerView.setAdapter(adapter);
        mCurrentItem = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
            if (adapter.getItemCount() > 0) {
                dispatchSelected(0);
            }
        }
        requestLayout();
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * smoothScroll is ignored here: this stub always jumps straight to the page, while ViewPager2
     * animates the move when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == mCurrentItem) {
            return;
        }
        mCurrentItem = item;
        scrollToCurrent();
        dispatchSelected(item);
    }

    /**
     * Checks the limit as ViewPager2 does but then drops it, while the library keeps that many
     * pages laid out on each side of the current one.
     */
    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("bad offscreen page limit " + limit + ": give the default or a count of at least 1");
        }
    }

    public int getOrientation() {
        return mLayoutManager.getOrientation();
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    private void dispatchSelected(int position) {
        for (OnPageChangeCallback c : new ArrayList<>(mCallbacks)) {
            c.onPageSelected(position);
            c.onPageScrolled(position, 0f, 0);
        }
    }

    private void dispatchState(int state) {
        for (OnPageChangeCallback c : new ArrayList<>(mCallbacks)) {
            c.onPageScrollStateChanged(state);
        }
    }

    private void clampCurrentItem() {
        RecyclerView.Adapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        int item = Math.max(0, Math.min(mCurrentItem, count - 1));
        if (count > 0 && item != mCurrentItem) {
            mCurrentItem = item;
            dispatchSelected(item);
        }
        scrollToCurrent();
    }

    private void scrollToCurrent() {
        if (getOrientation() == ORIENTATION_HORIZONTAL) {
            mRecyclerView.scrollTo(mCurrentItem * mRecyclerView.getWidth(), 0);
        } else {
            mRecyclerView.scrollTo(0, mCurrentItem * mRecyclerView.getHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        mRecyclerView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - padW), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, h - padH), MeasureSpec.EXACTLY));
        setMeasuredDimension(resolveSize(mRecyclerView.getMeasuredWidth() + padW, widthMeasureSpec),
                resolveSize(mRecyclerView.getMeasuredHeight() + padH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mRecyclerView.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + mRecyclerView.getMeasuredWidth(), getPaddingTop() + mRecyclerView.getMeasuredHeight());
        scrollToCurrent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mUserInputEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float d = getOrientation() == ORIENTATION_HORIZONTAL ? ev.getX() - mDownX : ev.getY() - mDownY;
                float other = getOrientation() == ORIENTATION_HORIZONTAL ? ev.getY() - mDownY : ev.getX() - mDownX;
                if (Math.abs(d) > mTouchSlop && Math.abs(d) > Math.abs(other)) {
                    mDragging = true;
                    dispatchState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mUserInputEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            // Only DRAGGING and IDLE are ever reported in this stub; ViewPager2 also reports
            // SCROLL_STATE_SETTLING while a released page animates into place.
            case MotionEvent.ACTION_UP:
                float d = getOrientation() == ORIENTATION_HORIZONTAL ? ev.getX() - mDownX : ev.getY() - mDownY;
                if (mDragging || Math.abs(d) > mTouchSlop) {
                    setCurrentItem(d < 0 ? mCurrentItem + 1 : mCurrentItem - 1, true);
                }
                if (mDragging) {
                    dispatchState(SCROLL_STATE_IDLE);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    dispatchState(SCROLL_STATE_IDLE);
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
