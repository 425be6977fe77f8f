/*
 * Receives the category-group list for the search result screen. When the list is non-empty, it
 * hands it, together with the categories list given at construction, to a CategoryLoadRunnable
 * posted through TaskExecutor. Completion and errors are ignored.
 */
package app.ci.search;

import com.synotra.zucizaoju.activity.ci.search.CiSearchResultActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiCatGroupListItemDto;

import java.util.List;

import api.client.catgroup.CatGroupRepository;
import app.storage.TaskExecutor;
import app.util.CommonUtils;

public class CategoryLoadCallback implements CatGroupRepository.CatGroupCallback {
    public final CiSearchResultActivity activity;
    public final List categories;

    public CategoryLoadCallback(CiSearchResultActivity ciSearchResultActivity, List list) {
        this.activity = ciSearchResultActivity;
        this.categories = list;
    }

    @Override
    public void onSuccess(List<ZZCiCatGroupListItemDto> list) {
        // A null or empty result posts nothing, so the filter groups stay as they are and
        // applySearchFilter is not run from this path.
        if (!CommonUtils.isCollectionEmpty(list)) {
            TaskExecutor.post(
                    new CategoryLoadRunnable(
                            this,
                            list,
                            this.categories
                    ));
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

}
