/*
 * Applies one batch of suggestions to the suggest screen. If the batch is non-empty and its
 * keyword still equals the activity's currentQuery, ignoring case, it replaces the adapter's
 * suggestItems, refreshes the adapter and makes the list visible. Otherwise it hides the list.
 */
package app.ci.search;

import android.view.View;
import android.view.ViewGroup;

import com.synotra.zucizaoju.activity.ci.search.CiSearchSuggestActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSuggestItemDto;

import java.util.List;

import app.ci.search.list.CiSuggestAdapter;
import app.util.CommonUtils;

public class SuggestUpdateRunnable implements Runnable {
    public final SuggestRequestCallback callback;
    public final List items;

    public SuggestUpdateRunnable(SuggestRequestCallback suggestRequestCallback, List list) {
        this.callback = suggestRequestCallback;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public void run() {
        // For example, results for "ab" that arrive after the user typed "abc" fail the keyword
        // check and only hide the list.
        if (CommonUtils.isNotEmpty(this.items) && app.util2.CommonUtils.equalsIgnoreCase(this.callback.keyword, this.callback.activity.currentQuery)) {
            CiSuggestAdapter ciSuggestAdapter = this.callback.activity.resultAdapter;
            List list = this.items;
            List<ZZCiSuggestItemDto> list2 = ciSuggestAdapter.suggestItems;
            if (list2 != null) {
                // The old list is cleared before it is replaced, so any other holder of that same
                // list reference also finds it empty.
                list2.clear();
            }
            ciSuggestAdapter.suggestItems = list;
            ciSuggestAdapter.notifyDataSetChanged();
            CiSearchSuggestActivity ciSearchSuggestActivity2 = this.callback.activity;
            ViewGroup viewGroup2 = ciSearchSuggestActivity2.recyclerView;
            if (!(viewGroup2 == null || viewGroup2.isShown())) {
                // 0 is View.VISIBLE; the list is made visible only if it exists and is not already
                // shown.
                ciSearchSuggestActivity2.recyclerView.setVisibility(0);
                return;
            }
            return;
        }
        // Reached for a null or empty batch or for a keyword that no longer matches currentQuery.
        CiSearchSuggestActivity ciSearchSuggestActivity = this.callback.activity;
        ViewGroup viewGroup = ciSearchSuggestActivity.recyclerView;
        if (viewGroup != null && viewGroup.isShown()) {
            ciSearchSuggestActivity.recyclerView.setVisibility(View.GONE);
        }
    }


}
