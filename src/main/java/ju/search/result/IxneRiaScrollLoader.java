/*
 * Scroll listener that asks for the next page of search results once the last row is in view. It
 * advances searchQuery.page and then calls loadSearchResults. It skips the request while
 * searchViewModel.loadingMore is set or active is cleared; IxneRiaStopLoading clears loadingMore
 * afterwards.
 */
package ju.search.result;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.activity.ju.search.IxneRiaResultActivity;

public class IxneRiaScrollLoader extends RecyclerView.OnScrollListener {
    public final IxneRiaResultActivity activity;

    public IxneRiaScrollLoader(IxneRiaResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        var layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (layoutManager != null) {
            // lastVisibleItem holds getItemCount() and totalItemCount holds the last visible
            // position, so with 20 rows the check passes once position 19 is visible.
            int lastVisibleItem = layoutManager.getItemCount();
            int totalItemCount = layoutManager.findLastVisibleItemPosition();

            // 检查是否滚动到底部
            if (lastVisibleItem == totalItemCount + 1
                    && !activity.searchViewModel.loadingMore
                    && activity.searchViewModel.active
            ) {
                // The page is advanced before the call, so loadSearchResults gets a query that
                // already points at the next page.
                activity.searchQuery.page = activity.searchQuery.getPage() + 1;
                activity.loadSearchResults(activity.searchQuery);
            }
        }
    }
}
