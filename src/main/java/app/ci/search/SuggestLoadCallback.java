/*
 * Loads category groups into the suggest screen. On a non-empty result it posts a Runnable through
 * TaskExecutor. The Runnable wraps each category group DTO in a CatGroupListViewModel, with the
 * activity and a null third argument, and appends them in one addAll to the groups of the
 * activity's historyAdapter. Completion and errors are ignored, so a failed load leaves the groups
 * unchanged.
 */
package app.ci.search;

import com.synotra.zucizaoju.activity.ci.search.CiSearchSuggestActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiCatGroupListItemDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import api.client.catgroup.CatGroupRepository;
import app.storage.TaskExecutor;
import app.cat.group.CatGroupLevel1ViewModel;
import app.cat.group.CatGroupListViewModel;
import app.util.CommonUtils;

/**
 * 用于加载分类分组列表
 */
public class SuggestLoadCallback implements CatGroupRepository.CatGroupCallback {
    public final CiSearchSuggestActivity activity;

    public SuggestLoadCallback(CiSearchSuggestActivity ciSearchSuggestActivity) {
        this.activity = ciSearchSuggestActivity;
    }

    @Override
    public void onSuccess(final List<ZZCiCatGroupListItemDto> list) {
        // A null or empty list posts nothing.
        if (!CommonUtils.isCollectionEmpty(list)) {
            TaskExecutor.post(new Runnable() {

                @Override // java.lang.Runnable
                public void run() {
                    CiSearchSuggestActivity ciSearchSuggestActivity = activity;
                    CatGroupLevel1ViewModel catGroupLevel1ViewModel = ciSearchSuggestActivity.historyAdapter;
                    List items = list;
                    // Throws a NullPointerException inside the posted task if historyAdapter is
                    // null when the task runs.
                    Objects.requireNonNull(catGroupLevel1ViewModel);
                    // Repeats the emptiness check made before posting, on the same list captured
                    // by the anonymous Runnable.
                    if (!CommonUtils.isCollectionEmpty(items)) {
                        ArrayList<CatGroupListViewModel> arrayList = new ArrayList<>();
                        Iterator it = items.iterator();
                        while (it.hasNext()) {
                            arrayList.add(new CatGroupListViewModel((ZZCiCatGroupListItemDto) it.next(), ciSearchSuggestActivity, null));
                        }
                        catGroupLevel1ViewModel.groups.addAll(arrayList);
                    }
                }
            });
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }
}
