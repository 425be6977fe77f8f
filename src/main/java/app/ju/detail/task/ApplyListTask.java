/*
 * Runnable that appends a page of result items to the detail activity's loading state by calling
 * addItems with the list and the activity. SearchResultTask posts it through TaskExecutor once the
 * header is placed and page 0 is filtered.
 */
package app.ju.detail.task;

import com.synotra.zucizaoju.activity.ju.detail.LanteBexActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import java.util.List;

public final class ApplyListTask implements Runnable {
    public final LanteBexActivity.DetailActivityCallback activityCallback;
    public final List<ZZIxneRiaItemDto> list;

    public ApplyListTask(final LanteBexActivity.DetailActivityCallback activityCallback, final List<ZZIxneRiaItemDto> list) {
        this.activityCallback = activityCallback;
        this.list = list;
    }

    @Override
    public final void run() {
        LanteBexActivity.DetailActivityCallback callback = this.activityCallback;
        List<ZZIxneRiaItemDto> resultItems = this.list;
        LanteBexActivity detailActivity = callback.activity;
        detailActivity.loadingState.addItems(resultItems, detailActivity);
    }
}
