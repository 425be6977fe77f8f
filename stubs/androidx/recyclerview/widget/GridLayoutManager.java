// Stand-in for androidx.recyclerview.widget.GridLayoutManager (the recyclerview AAR cannot be had here).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.res.StandInAttrs;

/** Lays the items out in spanCount equal columns (rows when horizontal), filling line by line. */
public class GridLayoutManager extends LinearLayoutManager {
    private int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        StandInAttrs a = StandInAttrs.read(context, attrs, "spanCount");
        try {
            setSpanCount(a.getInt("spanCount", 1));
        } finally {
            a.recycle();
        }
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("span count " + spanCount + " is below 1");
        }
        mSpanCount = spanCount;
        requestLayout();
    }

    /**
     * Every item takes one cell; the real manager lets a SpanSizeLookup give an item several
     * spans, which this stub has no way to set.
     */
    @Override
    int spanCountForLayout() {
        return mSpanCount;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return getOrientation() == VERTICAL
                ? new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }
}
