/*
 * Applies one page of search results to the detail activity. On page 0 it drops results whose text
 * equals the query. It adds a count header at the top when none exists yet, posts the remaining
 * items through ApplyListTask, and ends paging when the response says there is no more.
 */
package app.ju.detail.task;

import com.synotra.zucizaoju.activity.ju.detail.LanteBexActivity;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import app.search.result.SearchResultHeader;
import app.storage.TaskExecutor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultTask implements Runnable {
    public final LanteBexActivity.DetailActivityCallback activityCallback;
    public final ZZIxneRiaQueryDto query;
    public final List<ZZIxneRiaItemDto> items;
    public final Integer total;
    public final Boolean hasMore;

    public SearchResultTask(final LanteBexActivity.DetailActivityCallback activityCallback, final ZZIxneRiaQueryDto query, final List<ZZIxneRiaItemDto> items, final Integer total, final Boolean hasMore) {
        this.activityCallback = activityCallback;
        this.query = query;
        this.items = items;
        this.total = total;
        this.hasMore = hasMore;
    }

    @Override
    public final void run() {
        LanteBexActivity.DetailActivityCallback callback = this.activityCallback;
        ZZIxneRiaQueryDto searchQuery = this.query;
        List<ZZIxneRiaItemDto> resultItems = this.items;
        Integer totalCount = this.total;
        Boolean more = this.hasMore;
        Integer page = searchQuery.getPage();
        if (page != null) {
            // resultItems must be non-null here. TextUtils.equals treats two nulls as equal, so a
            // null query text drops any item with null ju. Example: query "abc" with items "abc"
            // and "abd" keeps only "abd".
            if (page == 0) {
                // on the first page, leave out results matching the query text itself
                ArrayList<ZZIxneRiaItemDto> filteredItems = new ArrayList<>(resultItems.size());
                String queryText = searchQuery.query;
                for (ZZIxneRiaItemDto juItem : resultItems) {
                    if (!TextUtils.equals(juItem.ju, queryText)) {
                        filteredItems.add(juItem);
                    }
                }
                resultItems = filteredItems;
            }
        }

        // The header goes in only once, so later pages keep the first page's count.
        if (!callback.activity.loadingState.hasHeader()) {
            // Counts of 10000 or more show as 9999+ and null shows as 0; for example 12345 gives
            // 9999+ and 42 gives 42.
            String totalMsg = "共找到 " + (totalCount == null ? "0" : (totalCount >= 10000 ? "9999+" : totalCount.toString())) + " 条相似句";
            SearchResultHeader header = new SearchResultHeader(totalCount, totalMsg);

            callback.activity.loadingState.items.add(0, header);
        }

        if (app.util.CommonUtils.isNotEmpty(resultItems)) {
            // An empty list after filtering posts no task.
            TaskExecutor.post(new ApplyListTask(callback, resultItems));
        }

        if (more != null) {
            if (!more) {
                callback.activity.loadingState.active = false;
            }
        }
    }
}
