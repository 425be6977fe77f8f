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
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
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
            throw new IllegalStateException("cannot make the layout manager " + className, e);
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
                throw new IllegalArgumentException(layout + " already lays out "
                        + layout.mRecyclerView);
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

    public void setItemAnimator(ItemAnimator animator) {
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

    // ------------------------------------------------------------------ scroll listeners

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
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
        itemView.setLayoutParams(lp);
        return holder;
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position, Object payload) {
        holder.mPosition = position;
        List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
        mAdapter.onBindViewHolder(holder, position, payloads);
    }

    /**
     * onViewRecycled runs here only when a holder's view type changes, the item count shrinks or
     * the adapter is replaced; the real view calls it as views scroll out and go to its recycled
     * pool.
     */
    private void recycle(ViewHolder holder) {
        holder.mPosition = NO_POSITION;
        mAdapter.onViewRecycled(holder);
    }

    private void removeAllHolders() {
        for (ViewHolder h : mHolders) {
            h.mPosition = NO_POSITION;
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

    private void afterDataChange() {
        clampScroll();
        requestLayout();
        invalidate();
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
            // A change reported while a layout runs is put off to a posted full rebind here; the
            // real RecyclerView throws an IllegalStateException when its adapter reports a change
            // while it computes a layout or scrolls.
            if (mInLayout) {
                postFullRebind();
            } else {
                fullRebind();
            }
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

    /**
     * Absolute scrolling works here and moves the view's own scroll offset, clamped to the
     * content; the real RecyclerView ignores scrollTo with a warning, keeps getScrollX and
     * getScrollY at zero and scrolls by offsetting its children instead.
     */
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

    /**
     * The target item's start is put at the top or left edge, clamped to the scroll range; the
     * real LinearLayoutManager scrolls only as far as needed to make the item visible.
     */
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
                    // Parents are only asked not to intercept; the real view also dispatches
                    // nested scrolling to its parents as a nested-scrolling child.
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
            // Every move here scrolls and sets the dragging state with no touch-slop test; the
            // real view starts to drag only once the movement passes the touch slop.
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
            // Lifting the finger ends the scroll at once: no fling runs and there is no settling
            // state, unlike the real view, which flings with the finger's velocity.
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
        for (ItemDecoration d : mItemDecorations) {
            d.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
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
    }

    // ------------------------------------------------------------------ nested types

    /** Supplies the holders and items. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("a new holder's view already has a parent");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public void onViewRecycled(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (mObservers.contains(observer)) {
                throw new IllegalStateException(observer + " is registered twice");
            }
            mObservers.add(observer);
        }

        /**
         * Unregistering an observer that is not registered is silently ignored here; the real
         * adapter throws an IllegalStateException.
         */
        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        private List<AdapterDataObserver> observers() {
            List<AdapterDataObserver> copy = new ArrayList<>(mObservers);
            Collections.reverse(copy);
            return copy;
        }

        /**
         * Only whole-set changes can be reported here, with no ranged notifications such as
         * notifyItemInserted, so every change rebinds every item.
         */
        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers()) o.onChanged();
        }
    }

    /** Told of every change an adapter reports. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    /** Holds one item's view and where it sits in the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("a holder needs a view");
            }
            this.itemView = itemView;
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

    /** Handed to the decorations; this stand-in keeps nothing in it. */
    public static class State {
    }
}
