/*
 * Fills the search filter panel with category groups and then reruns the current search. Each
 * category group DTO is wrapped in a CatGroupLevel2ViewModel that receives the activity and the
 * extra list. The wrappers are appended in one addAll to the activity's CatFilterViewModel groups.
 * Finally applySearchFilter is called with the activity's searchQuery.
 */
package app.ci.search;

import com.synotra.zucizaoju.activity.ci.search.CiSearchResultActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.cat.filter.CatFilterViewModel;
import app.cat.filter.CatGroupLevel2ViewModel;
import app.util.CommonUtils;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiCatGroupListItemDto;

public final class CategoryLoadRunnable implements Runnable {
    public final CategoryLoadCallback owner;
    public final List categories;
    public final List extraList;

    public CategoryLoadRunnable(CategoryLoadCallback categoryLoadCallback, List list, List list2) {
        this.owner = categoryLoadCallback;
        this.categories = list;
        this.extraList = list2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CiSearchResultActivity activity = this.owner.activity;
        CatFilterViewModel catFilterViewModel = activity.searchViewModel;
        List list = this.categories;
        List list2 = this.extraList;
        // Fails fast with a NullPointerException if the activity has no filter view model yet,
        // before any group is built.
        Objects.requireNonNull(catFilterViewModel);
        if (!CommonUtils.isCollectionEmpty(list)) {
            ArrayList<CatGroupLevel2ViewModel> level2ViewModels = new ArrayList<>();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ZZCiCatGroupListItemDto catGroupListItemDto = (ZZCiCatGroupListItemDto) it.next();
                level2ViewModels.add(new CatGroupLevel2ViewModel(catGroupListItemDto, activity, list2));
            }
            catFilterViewModel.groups.addAll(level2ViewModels);
        }
        CiSearchResultActivity activity2 = this.owner.activity;
        // Runs even when the category list is empty, so the current query is reapplied on every
        // run of this task.
        activity2.searchViewModel.applySearchFilter(activity2.searchQuery);
    }
}
