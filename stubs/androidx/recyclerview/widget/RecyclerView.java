// Stand-in for androidx.recyclerview.widget.RecyclerView (the recyclerview AAR cannot be had here).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.res.StandInAttrs;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A scrolling ViewGroup that creates one ViewHolder per adapter item (no recycling: simple and correct
 * rather than efficient), binds it, and lays all item views out as a vertical/horizontal list or a grid
 * as its LayoutManager says. Adapter notifications update the holders; scrolling moves the content and
 * calls the OnScrollListeners, and so does a layout that changes the visible range (with 0, 0), as in
 * the real RecyclerView.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private ItemAnimator mItemAnimator;
    private boolean mHasFixedSize;
    private final AdapterDataObserver mObserver = new DataObserver();
    private final State mState = new State();
    private boolean mInLayout;
    private boolean mRebindPosted;
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mContentWidth, mContentHeight;
    private int mLastFirstVisible = NO_POSITION - 1, mLastLastVisible = NO_POSITION - 1;
    private final int mTouchSlop;
    private float mLastTouchX, mLastTouchY, mDownX, mDownY;
    boolean mUserScrollEnabled = true;
    private LinearLayoutManager mFallbackLayout;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClipToPadding(true);
        if (attrs != null) {
            StandInAttrs a = StandInAttrs.read(context, attrs, "layoutManager");
            String lm;
            try {
                lm = a.getString("layoutManager");
            } finally {
                a.recycle();
            }
            if (lm != null && lm.trim().length() > 0) {
                createLayoutManager(context, lm.trim(), attrs, defStyleAttr);
            }
        }
    }

    private void createLayoutManager(Context context, String className, AttributeSet attrs, int defStyleAttr) {
        if (className.charAt(0) == '.') {
            className = context.getPackageName() + className;
        } else if (!className.contains(".")) {
            className = RecyclerView.class.getPackage().getName() + "." + className;
        }
        try {
            Class<? extends LayoutManager> cls =
                    Class.forName(className, false, context.getClassLoader()).asSubclass(LayoutManager.class);
            LayoutManager lm;
            try {
                Constructor<? extends LayoutManager> c =
                        cls.getConstructor(Context.class, AttributeSet.class, int.class, int.class);
                lm = c.newInstance(context, attrs, defStyleAttr, 0);
            } catch (NoSuchMethodException e) {
                lm = cls.getConstructor().newInstance();
            }
            setLayoutManager(lm);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Unable to create LayoutManager " + className, e);
        }
    }

    // ------------------------------------------------------------------ adapter / layout manager

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        removeAllHolders();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        fullRebind();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        if (layout != null) {
            if (layout.mRecyclerView != null) {
                throw new IllegalArgumentException("LayoutManager " + layout
                        + " is already attached to a RecyclerView: " + layout.mRecyclerView);
            }
            layout.mRecyclerView = this;
        }
        mLayout = layout;
        scrollTo(0, 0);
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mHasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return mHasFixedSize;
    }

    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    // ------------------------------------------------------------------ decorations

    public void addItemDecoration(ItemDecoration decor) {
        addItemDecoration(decor, -1);
    }

    public void addItemDecoration(ItemDecoration decor, int index) {
        if (index < 0) {
            mItemDecorations.add(decor);
        } else {
            mItemDecorations.add(index, decor);
        }
        requestLayout();
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mItemDecorations.remove(decor);
        requestLayout();
        invalidate();
    }

    public int getItemDecorationCount() {
        return mItemDecorations.size();
    }

    public ItemDecoration getItemDecorationAt(int index) {
        return mItemDecorations.get(index);
    }

    // ------------------------------------------------------------------ scroll listeners

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        mScrollListeners.clear();
    }

    public int getScrollState() {
        return mScrollState;
    }

    void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            l.onScrollStateChanged(this, state);
        }
    }

    void dispatchOnScrolled(int dx, int dy) {
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            l.onScrolled(this, dx, dy);
        }
    }

    // ------------------------------------------------------------------ holders

    public ViewHolder getChildViewHolder(View child) {
        if (child.getParent() != this) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return lp.mViewHolder;
    }

    public ViewHolder findContainingViewHolder(View view) {
        View v = view;
        while (v != null && v.getParent() != this) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v == null ? null : getChildViewHolder(v);
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder h = getChildViewHolder(child);
        return h != null ? h.getAdapterPosition() : NO_POSITION;
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder h = getChildViewHolder(child);
        return h != null ? h.getLayoutPosition() : NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    private ViewHolder createHolder(int position) {
        int type = mAdapter.getItemViewType(position);
        ViewHolder holder = mAdapter.createViewHolder(this, type);
        View itemView = holder.itemView;
        ViewGroup.LayoutParams vlp = itemView.getLayoutParams();
        LayoutParams lp;
        if (vlp == null) {
            lp = generateDefaultLayoutParams();
        } else if (!(vlp instanceof LayoutParams)) {
            lp = generateLayoutParams(vlp);
        } else {
            lp = (LayoutParams) vlp;
        }
        lp.mViewHolder = holder;
        itemView.setLayoutParams(lp);
        holder.mOwnerRecyclerView = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position, Object payload) {
        holder.mPosition = position;
        if (mAdapter.hasStableIds()) {
            holder.mItemId = mAdapter.getItemId(position);
        }
        List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
        mAdapter.onBindViewHolder(holder, position, payloads);
    }

    private void recycle(ViewHolder holder) {
        holder.mPosition = NO_POSITION;
        holder.mOwnerRecyclerView = null;
        mAdapter.onViewRecycled(holder);
    }

    private void removeAllHolders() {
        for (ViewHolder h : mHolders) {
            h.mPosition = NO_POSITION;
            h.mOwnerRecyclerView = null;
            if (mAdapter != null) {
                mAdapter.onViewRecycled(h);
            }
        }
        mHolders.clear();
        removeAllViews();
    }

    private void renumber() {
        for (int i = 0; i < mHolders.size(); i++) {
            mHolders.get(i).mPosition = i;
        }
    }

    /** Brings the holders in line with the adapter: same-type holders are kept, all are bound again. */
    void fullRebind() {
        if (mAdapter == null) {
            removeAllHolders();
            afterDataChange();
            return;
        }
        int n = mAdapter.getItemCount();
        for (int i = 0; i < n; i++) {
            int type = mAdapter.getItemViewType(i);
            if (i < mHolders.size()) {
                ViewHolder h = mHolders.get(i);
                if (h.mItemViewType != type) {
                    recycle(h);
                    removeViewAt(i);
                    ViewHolder nh = createHolder(i);
                    mHolders.set(i, nh);
                    addView(nh.itemView, i);
                }
            } else {
                ViewHolder nh = createHolder(i);
                mHolders.add(nh);
                addView(nh.itemView, i);
            }
        }
        while (mHolders.size() > n) {
            int last = mHolders.size() - 1;
            recycle(mHolders.remove(last));
            removeViewAt(last);
        }
        renumber();
        for (int i = 0; i < n; i++) {
            bind(mHolders.get(i), i, null);
        }
        afterDataChange();
    }

    private void itemsInserted(int start, int count) {
        for (int k = 0; k < count; k++) {
            ViewHolder nh = createHolder(start + k);
            mHolders.add(start + k, nh);
            addView(nh.itemView, start + k);
        }
        renumber();
        for (int k = 0; k < count; k++) {
            bind(mHolders.get(start + k), start + k, null);
        }
    }

    private void itemsRemoved(int start, int count) {
        for (int k = 0; k < count; k++) {
            recycle(mHolders.remove(start));
            removeViewAt(start);
        }
        renumber();
    }

    private void itemsChanged(int start, int count, Object payload) {
        for (int i = start; i < start + count; i++) {
            ViewHolder h = mHolders.get(i);
            if (h.mItemViewType != mAdapter.getItemViewType(i)) {
                recycle(h);
                removeViewAt(i);
                h = createHolder(i);
                mHolders.set(i, h);
                addView(h.itemView, i);
                payload = null;
            }
            bind(h, i, payload);
        }
    }

    private void itemMoved(int from, int to) {
        ViewHolder h = mHolders.remove(from);
        removeViewAt(from);
        mHolders.add(to, h);
        addView(h.itemView, to);
        renumber();
    }

    private void afterDataChange() {
        clampScroll();
        requestLayout();
        invalidate();
    }

    private boolean applyOp(Runnable op, int start, int count, int sizeBefore) {
        if (mAdapter == null) {
            return true;
        }
        if (mInLayout) {
            postFullRebind();
            return true;
        }
        try {
            if (start < 0 || start + count > sizeBefore) {
                fullRebind();
                return true;
            }
            op.run();
        } catch (IndexOutOfBoundsException e) {
            fullRebind();
            return true;
        }
        if (mHolders.size() != mAdapter.getItemCount()) {
            fullRebind();
        } else {
            afterDataChange();
        }
        return true;
    }

    private void postFullRebind() {
        if (mRebindPosted) {
            return;
        }
        mRebindPosted = true;
        post(new Runnable() {
            @Override
            public void run() {
                mRebindPosted = false;
                fullRebind();
            }
        });
    }

    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            if (mInLayout) {
                postFullRebind();
            } else {
                fullRebind();
            }
        }

        @Override
        public void onItemRangeChanged(final int positionStart, final int itemCount, final Object payload) {
            applyOp(new Runnable() {
                @Override
                public void run() {
                    itemsChanged(positionStart, itemCount, payload);
                }
            }, positionStart, itemCount, mHolders.size());
        }

        @Override
        public void onItemRangeInserted(final int positionStart, final int itemCount) {
            applyOp(new Runnable() {
                @Override
                public void run() {
                    itemsInserted(positionStart, itemCount);
                }
            }, positionStart, 0, mHolders.size());
        }

        @Override
        public void onItemRangeRemoved(final int positionStart, final int itemCount) {
            applyOp(new Runnable() {
                @Override
                public void run() {
                    itemsRemoved(positionStart, itemCount);
                }
            }, positionStart, itemCount, mHolders.size());
        }

        @Override
        public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
            applyOp(new Runnable() {
                @Override
                public void run() {
                    for (int k = 0; k < itemCount; k++) {
                        itemMoved(fromPosition + k, toPosition + k);
                    }
                }
            }, Math.min(fromPosition, toPosition), itemCount, mHolders.size());
        }
    }

    // ------------------------------------------------------------------ measure / layout

    LinearLayoutManager effectiveLayout() {
        if (mLayout instanceof LinearLayoutManager) {
            return (LinearLayoutManager) mLayout;
        }
        if (mFallbackLayout == null) {
            mFallbackLayout = new LinearLayoutManager(getContext());
        }
        return mFallbackLayout;
    }

    boolean isVerticalLayout() {
        return effectiveLayout().getOrientation() == VERTICAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        LinearLayoutManager lm = effectiveLayout();
        boolean vertical = lm.getOrientation() == VERTICAL;
        int spans = Math.max(1, lm.spanCountForLayout());
        int padMain = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int padCross = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - padCross);
        int mainAvail = Math.max(0, MeasureSpec.getSize(mainSpec) - padMain);
        boolean mainKnown = MeasureSpec.getMode(mainSpec) != MeasureSpec.UNSPECIFIED;
        int spanSize = spans > 1 && crossMode != MeasureSpec.UNSPECIFIED ? crossAvail / spans : crossAvail;
        Rect insets = new Rect();

        int mainPos = 0;
        int lineExtent = 0;
        int maxCross = 0;
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int span = i % spans;
            if (span == 0 && i > 0) {
                mainPos += lineExtent;
                lineExtent = 0;
            }
            insets.setEmpty();
            lp.mDecorInsets.setEmpty();
            mState.mItemCount = n;
            for (ItemDecoration d : mItemDecorations) {
                insets.setEmpty();
                d.getItemOffsets(insets, child, this, mState);
                lp.mDecorInsets.left += insets.left;
                lp.mDecorInsets.top += insets.top;
                lp.mDecorInsets.right += insets.right;
                lp.mDecorInsets.bottom += insets.bottom;
            }
            Rect di = lp.mDecorInsets;
            int hUsed = di.left + di.right + lp.leftMargin + lp.rightMargin;
            int vUsed = di.top + di.bottom + lp.topMargin + lp.bottomMargin;
            int crossUsed = vertical ? hUsed : vUsed;
            int mainUsed = vertical ? vUsed : hUsed;
            int crossLp = vertical ? lp.width : lp.height;
            int mainLp = vertical ? lp.height : lp.width;
            int childCrossSpec;
            if (crossMode == MeasureSpec.UNSPECIFIED) {
                childCrossSpec = crossLp >= 0 ? MeasureSpec.makeMeasureSpec(crossLp, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                childCrossSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(spanSize, MeasureSpec.EXACTLY),
                        crossUsed, crossLp);
            }
            int childMainSpec;
            if (mainLp >= 0) {
                childMainSpec = MeasureSpec.makeMeasureSpec(mainLp, MeasureSpec.EXACTLY);
            } else if (mainLp == LayoutParams.MATCH_PARENT && mainKnown) {
                childMainSpec = MeasureSpec.makeMeasureSpec(Math.max(0, mainAvail - mainUsed), MeasureSpec.EXACTLY);
            } else {
                childMainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            if (vertical) {
                child.measure(childCrossSpec, childMainSpec);
            } else {
                child.measure(childMainSpec, childCrossSpec);
            }
            int childMain = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainUsed;
            int childCross = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossUsed;
            lp.mMainPos = mainPos;
            lp.mCrossPos = span * spanSize;
            lineExtent = Math.max(lineExtent, childMain);
            maxCross = Math.max(maxCross, spans > 1 ? spanSize * spans : childCross);
        }
        int contentMain = mainPos + lineExtent + padMain;
        int contentCross = maxCross + padCross;
        int crossSize = resolve(crossSpec, contentCross);
        int mainSize = resolve(mainSpec, contentMain);
        if (vertical) {
            mContentWidth = crossSize;
            mContentHeight = contentMain;
            setMeasuredDimension(crossSize, mainSize);
        } else {
            mContentWidth = contentMain;
            mContentHeight = crossSize;
            setMeasuredDimension(mainSize, crossSize);
        }
    }

    private static int resolve(int spec, int content) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(size, content);
            default:
                return content;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mInLayout = true;
        try {
            boolean vertical = isVerticalLayout();
            int n = getChildCount();
            for (int i = 0; i < n; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                Rect di = lp.mDecorInsets;
                int left, top;
                if (vertical) {
                    left = getPaddingLeft() + lp.mCrossPos + di.left + lp.leftMargin;
                    top = getPaddingTop() + lp.mMainPos + di.top + lp.topMargin;
                } else {
                    left = getPaddingLeft() + lp.mMainPos + di.left + lp.leftMargin;
                    top = getPaddingTop() + lp.mCrossPos + di.top + lp.topMargin;
                }
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            clampScroll();
            int first = findFirstVisiblePosition(false);
            int last = findLastVisiblePosition(false);
            if (first != mLastFirstVisible || last != mLastLastVisible) {
                mLastFirstVisible = first;
                mLastLastVisible = last;
                dispatchOnScrolled(0, 0);
            }
        } finally {
            mInLayout = false;
        }
    }

    // ------------------------------------------------------------------ visibility queries

    int findFirstVisiblePosition(boolean completely) {
        if (getWidth() == 0 || getHeight() == 0) {
            return NO_POSITION;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (isChildVisible(getChildAt(i), completely)) {
                return i;
            }
        }
        return NO_POSITION;
    }

    int findLastVisiblePosition(boolean completely) {
        if (getWidth() == 0 || getHeight() == 0) {
            return NO_POSITION;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (isChildVisible(getChildAt(i), completely)) {
                return i;
            }
        }
        return NO_POSITION;
    }

    private boolean isChildVisible(View child, boolean completely) {
        if (child.getVisibility() == GONE) {
            return false;
        }
        if (isVerticalLayout()) {
            int top = getScrollY() + getPaddingTop();
            int bottom = getScrollY() + getHeight() - getPaddingBottom();
            return completely ? child.getTop() >= top && child.getBottom() <= bottom
                    : child.getBottom() > top && child.getTop() < bottom;
        }
        int left = getScrollX() + getPaddingLeft();
        int right = getScrollX() + getWidth() - getPaddingRight();
        return completely ? child.getLeft() >= left && child.getRight() <= right
                : child.getRight() > left && child.getLeft() < right;
    }

    // ------------------------------------------------------------------ scrolling

    private int maxScrollX() {
        return isVerticalLayout() ? 0 : Math.max(0, mContentWidth - getWidth());
    }

    private int maxScrollY() {
        return isVerticalLayout() ? Math.max(0, mContentHeight - getHeight()) : 0;
    }

    private void clampScroll() {
        int x = Math.max(0, Math.min(getScrollX(), maxScrollX()));
        int y = Math.max(0, Math.min(getScrollY(), maxScrollY()));
        if (x != getScrollX() || y != getScrollY()) {
            scrollTo(x, y);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int cx = Math.max(0, Math.min(x, maxScrollX()));
        int cy = Math.max(0, Math.min(y, maxScrollY()));
        super.scrollTo(cx, cy);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        mLastFirstVisible = findFirstVisiblePosition(false);
        mLastLastVisible = findLastVisiblePosition(false);
        dispatchOnScrolled(l - oldl, t - oldt);
    }

    public void scrollToPosition(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        final int target = position;
        if (isLayoutRequested() || getChildAt(target).getWidth() == 0 && getChildAt(target).getHeight() == 0) {
            // not laid out yet: scroll once the layout is done
            post(new Runnable() {
                @Override
                public void run() {
                    scrollToChild(target);
                }
            });
            scrollToChild(target);
        } else {
            scrollToChild(target);
        }
    }

    private void scrollToChild(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        View child = getChildAt(position);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (isVerticalLayout()) {
            scrollTo(getScrollX(), lp.mMainPos);
        } else {
            scrollTo(lp.mMainPos, getScrollY());
        }
    }

    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    public void smoothScrollBy(int dx, int dy) {
        scrollBy(dx, dy);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return isVerticalLayout() ? Math.max(mContentHeight, getHeight()) : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return isVerticalLayout() ? super.computeHorizontalScrollRange() : Math.max(mContentWidth, getWidth());
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!mUserScrollEnabled) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastTouchX = e.getX();
                mDownY = mLastTouchY = e.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float d = isVerticalLayout() ? e.getY() - mDownY : e.getX() - mDownX;
                if (Math.abs(d) > mTouchSlop) {
                    mLastTouchX = e.getX();
                    mLastTouchY = e.getY();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mUserScrollEnabled) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastTouchX = e.getX();
                mDownY = mLastTouchY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.round(mLastTouchX - e.getX());
                int dy = Math.round(mLastTouchY - e.getY());
                mLastTouchX = e.getX();
                mLastTouchY = e.getY();
                setScrollState(SCROLL_STATE_DRAGGING);
                if (isVerticalLayout()) {
                    scrollBy(0, dy);
                } else {
                    scrollBy(dx, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        mState.mItemCount = getChildCount();
        for (ItemDecoration d : mItemDecorations) {
            d.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        mState.mItemCount = getChildCount();
        for (ItemDecoration d : mItemDecorations) {
            d.onDrawOver(c, this, mState);
        }
    }

    // ------------------------------------------------------------------ layout params

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        if (mLayout != null) {
            return mLayout.generateDefaultLayoutParams();
        }
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();
        int mMainPos, mCrossPos;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super((ViewGroup.LayoutParams) source);
        }

        public int getViewAdapterPosition() {
            return mViewHolder != null ? mViewHolder.getAdapterPosition() : NO_POSITION;
        }

        public int getViewLayoutPosition() {
            return mViewHolder != null ? mViewHolder.getLayoutPosition() : NO_POSITION;
        }
    }

    // ------------------------------------------------------------------ nested types

    /** Supplies the holders and items. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            if (hasObservers()) {
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            }
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        public void onViewRecycled(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (mObservers.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        private List<AdapterDataObserver> observers() {
            List<AdapterDataObserver> copy = new ArrayList<>(mObservers);
            Collections.reverse(copy);
            return copy;
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers()) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : observers()) o.onItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) o.onItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : observers()) o.onItemRangeRemoved(positionStart, itemCount);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : observers()) o.onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }

    /** Told of every change an adapter reports. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    /** Holds one item's view and where it sits in the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        long mItemId = NO_ID;
        RecyclerView mOwnerRecyclerView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mOwnerRecyclerView == null ? NO_POSITION : mPosition;
        }

        public final int getBindingAdapterPosition() {
            return getAdapterPosition();
        }

        public final int getAbsoluteAdapterPosition() {
            return getAdapterPosition();
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final long getItemId() {
            return mItemId;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + mPosition + "}";
        }
    }

    /** Lays out and measures the item views; see LinearLayoutManager and GridLayoutManager. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public int getItemCount() {
            Adapter a = mRecyclerView != null ? mRecyclerView.getAdapter() : null;
            return a != null ? a.getItemCount() : 0;
        }

        public int getChildCount() {
            return mRecyclerView != null ? mRecyclerView.getChildCount() : 0;
        }

        public View getChildAt(int index) {
            return mRecyclerView != null ? mRecyclerView.getChildAt(index) : null;
        }

        public View findViewByPosition(int position) {
            ViewHolder h = mRecyclerView != null ? mRecyclerView.findViewHolderForAdapterPosition(position) : null;
            return h != null ? h.itemView : null;
        }

        public int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(position);
            }
        }

        public boolean canScrollVertically() {
            return false;
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean isAttachedToWindow() {
            return mRecyclerView != null && mRecyclerView.isAttachedToWindow();
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }
    }

    /** Given the item offsets and drawn under/over the items. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Told when the list scrolls (and, with 0, 0, when a layout changes the visible range). */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Item animations are not run by this stand-in; the type is kept for setItemAnimator. */
    public abstract static class ItemAnimator {
    }

    /** What the decorations are told about the list. */
    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }
}
