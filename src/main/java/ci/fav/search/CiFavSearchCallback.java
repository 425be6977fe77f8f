/*
 * Receives search results for the ci favourites screen and passes each outcome on through
 * TaskExecutor.post. onFinally posts CiFavLoadFinish with the refresh flag, and errors are only
 * reported. onSuccess posts a runnable that scrolls a fresh list to the top and inserts a header
 * holding the favourite count if there is none. It then appends any non-empty results through
 * listAdapter.addResults, filtered by the query's excluded category ids.
 */
package ci.fav.search;

import app.ci.search.list.CiSearchHeader;
import app.ci.search2.SearchSuggestFetcher;
import app.data.favdb.FavRepository;
import app.storage.TaskExecutor;
import app.util.CommonUtils;

import com.synotra.zucizaoju.activity.ju.fav.ci.CiFavActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchQueryDto;

import java.util.HashSet;
import java.util.List;

// 搜索结果回调
public class CiFavSearchCallback implements SearchSuggestFetcher.SearchSuggestCallback {
    public final CiFavActivity activity;
    public final ZZCiSearchQueryDto query;
    /**
     * Passed to CiFavLoadFinish as withFooter and to addResults; false makes the finish step mark
     * the list as having no more data.
     */
    public final boolean refresh;

    public CiFavSearchCallback(CiFavActivity activity, ZZCiSearchQueryDto query, boolean refresh) {
        this.activity = activity;
        this.query = query;
        this.refresh = refresh;
    }

    @Override
    public void onFinally() {
        var runnable = new CiFavLoadFinish(this, refresh);
        TaskExecutor.post(runnable);
    }

    @Override
    public void onError(Throwable error, Integer statusCode, String status) {
        // This method leaves the loading state alone; only onFinally posts the runnable that
        // clears it.
        CommonUtils.reportError(error, "in CiFavActivity.loadCiResults");
    }

    @Override
    public void onSuccess(List<ZZCiSearchItemDto> results, Boolean isLoadMore, Integer currentPage) {
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                int before =  activity.listAdapter.items != null ? activity.listAdapter.items.size() : 0;
                // A list with 0 or 1 items, such as one holding only the footer, counts as fresh,
                // so scrollToPosition(0) runs before anything is added.
                if (before <= 1) {
                    if (activity.resultRecyclerView != null) {
                        activity.resultRecyclerView.scrollToPosition(0);
                    }
                }


                // The header goes in at index 0, ahead of any results and the trailing footer,
                // with the long from FavRepository.countFavs() narrowed to int.
                if (!activity.listAdapter.hasHeader()) {
                    long favCatCount = FavRepository.countFavs();
                    CiSearchHeader header = new CiSearchHeader((int) favCatCount);
                    activity.listAdapter.items.add(0, header);
                }

                if (CommonUtils.isNotEmpty(results)) {
                    // The exclusion list is copied into a set, or null is passed when the query
                    // has no list, so addResults gets a lookup of excluded category ids.
                    HashSet excludeCatIdSet = query.excludeCatIdList != null ? new HashSet<>(query.excludeCatIdList) : null;
                    activity.listAdapter.addResults(results, activity, refresh, excludeCatIdSet);
                }
            }
        });
    }
}
