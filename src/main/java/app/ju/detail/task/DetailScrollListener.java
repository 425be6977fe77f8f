/*
 * Pages the detail screen's results. On each scroll it checks for the exact bottom and, unless a
 * load is running or paging has ended, bumps the query page and asks the activity to load it.
 */
package app.ju.detail.task;

import androidx.core.widget.NestedScrollView;

import com.synotra.zucizaoju.activity.ju.detail.LanteBexActivity;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;

public final class DetailScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final LanteBexActivity activity;

    public DetailScrollListener(final LanteBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        LanteBexActivity detailActivity = this.activity;

        // reached the bottom of the content: load the next page
        if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
            // active turns false once SearchResultTask sees hasMore false, and that stops paging
            // here.
            if (!detailActivity.loadingState.loadingMore && detailActivity.loadingState.active) {
                ZZIxneRiaQueryDto queryDto = detailActivity.queryDto;
                // The page is written back into the activity's own query, so page 2 becomes 3 for
                // this load and later ones.
                int nextPage = queryDto.getPage() + 1;
                queryDto.page = nextPage;
                detailActivity.loadResults(detailActivity.queryDto);
            }
        }
    }
}
