/*
 * Receives search results for the detail screen and appends them to the presenter. onSuccess
 * defers its work through TaskExecutor.post. That work sets the count text, then wraps each result
 * in a SearchItemViewModel with the activity as listener. onError and onFinish do nothing.
 */
package app.ci.detail;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.activity.ci.detail.CiDetailActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import app.storage.TaskExecutor;
import app.ci.detail.favorite.CiDetailViewModel;
import app.ci.detail.favorite.SearchItemViewModel;
import app.ixneria.SearchManager;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CiDetailSearchCallback implements SearchManager.SearchCallback {
    public final CiDetailActivity activity;

    public CiDetailSearchCallback(CiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final List<ZZIxneRiaItemDto> items, final Boolean hasMore, final Integer total) {
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                final CiDetailActivity activity = CiDetailSearchCallback.this.activity;
                final CiDetailViewModel presenter = activity.presenter;
                // An empty result list skips everything; a null total skips only the count text.
                if (!CommonUtils.isCollectionEmpty(items)) {
                    if (total != null) {
                        // Totals of 10000 or more are capped in the text: 12345 gives the 9999+
                        // form, while 42 shows the count itself.
                        presenter.ciName = total.intValue() >= 10000 ? "（共 9999+ 条）"
                                : "（共 " + total + " 条）";
                        // The text is stored in ciName but announced as BR.totalDemoJuCountStr.
                        presenter.notifyPropertyChanged(BR.totalDemoJuCountStr);
                    }
                    final List<SearchItemViewModel> searchItems = new ArrayList<>();
                    for (ZZIxneRiaItemDto itemDto : items) {
                        searchItems.add(new SearchItemViewModel(itemDto, activity));
                    }
                    // Appended, not replaced, so each successful call adds to what earlier calls
                    // loaded; hasMore is not read.
                    presenter.searchItems.addAll(searchItems);
                }
            }
        });
    }

    @Override
    public void onError(final Throwable e, final Integer responseCode, final String responseBody) {

    }

    @Override
    public void onFinish() {

    }
}
