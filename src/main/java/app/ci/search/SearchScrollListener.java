/*
 * Loads the next page of search results when the list is scrolled to its last item. When the
 * adapter is neither loading nor out of data, it increments searchQuery.page and calls
 * loadSearchResults with that same query object.
 */
package app.ci.search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.activity.ci.search.CiSearchResultActivity;

/**
 * 滚动监听，滚动到列表末尾时请求下一页搜索结果
 */
public class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final CiSearchResultActivity activity;

    public SearchScrollListener(CiSearchResultActivity ciSearchResultActivity) {
        this.activity = ciSearchResultActivity;
    }

    /**
     * @param dx horizontal direction difference 水平方向差异
     * @param dy vertical direction difference 竖直方向差异
     */
    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Each scroll callback repeats the end-of-list check; with 20 items it passes once
        // position 19 is the last visible one.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A next-page request is considered only when getItemCount() equals findLastVisibleItemPosition() + 1.
        if (layoutManager != null && layoutManager.getItemCount() == layoutManager.findLastVisibleItemPosition() + 1) {
            CiSearchResultActivity ciSearchResultActivity = this.activity;
            int i2 = CiSearchResultActivity.INITIAL_FILTER;
            // Locking the activity makes the loading/hasMore check and the page increment one step
            // with respect to other code synchronized on the activity, so a second scroll event
            // waits until the first has finished.
            synchronized (ciSearchResultActivity) {
                if (!ciSearchResultActivity.searchAdapter.loading && ciSearchResultActivity.searchAdapter.hasMore) {
                    // For example, page 2 becomes 3. The query is changed in place, so the
                    // activity's stored searchQuery carries the new page afterwards.
                    int nextPage = ciSearchResultActivity.searchQuery.getPage().intValue() + 1;
                    ciSearchResultActivity.searchQuery.page = nextPage;
                    ciSearchResultActivity.loadSearchResults(ciSearchResultActivity.searchQuery);
                }
            }
            layoutManager.findLastVisibleItemPosition();
            layoutManager.getItemCount();
        }
    }
}
