// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (the recyclerview AAR cannot be had here).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.res.StandInAttrs;

/** Lays the items out one after another, vertically or horizontally. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation = VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /**
     * reverseLayout is ignored and items are always laid out first to last, unlike the real
     * manager, which lays them out from the far end when it is true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        StandInAttrs a = StandInAttrs.read(context, attrs, "android:orientation");
        try {
            setOrientation(a.getInt("android:orientation", VERTICAL));
        } finally {
            a.recycle();
        }
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("orientation " + orientation + " is neither HORIZONTAL nor VERTICAL");
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public int getOrientation() {
        return mOrientation;
    }

    int spanCountForLayout() {
        return 1;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public int findLastVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.findLastVisiblePosition(false);
    }
}
