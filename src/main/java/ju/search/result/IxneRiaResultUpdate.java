/*
 * Runnable that applies one page of search results to the activity's searchViewModel. It scrolls a
 * fresh list to the top and inserts a SearchResultHeader built from page when the model has none.
 * It then appends non-empty results through addItems.
 */
package ju.search.result;

import com.synotra.zucizaoju.activity.ju.search.IxneRiaResultActivity;

import app.search.result.SearchResultHeader;
import app.search.result.SearchResultViewModel;
import app.util.CommonUtils;

import java.util.List;

public final class IxneRiaResultUpdate implements Runnable {
    public final IxneRiaResultActivity.SearchResultCallback host;
    /**
     * Used only to build the header, so it counts only on a run that finds no header yet.
     */
    public final Integer page;
    public final List results;

    public IxneRiaResultUpdate(IxneRiaResultActivity.SearchResultCallback host, Integer page, List results) {
        this.host = host;
        this.page = page;
        this.results = results;
    }

    @Override
    public final void run() {
        var owner = host;
        var p = page;
        var list = results;
        // A list with 0 or 1 items counts as fresh, so it scrolls to the top before anything is
        // added.
        int before = owner.activity.searchViewModel.items != null ? owner.activity.searchViewModel.items.size() : 0;
        if (before <= 1) {
            if (owner.activity.resultRecyclerView != null) {
                owner.activity.resultRecyclerView.scrollToPosition(0);
            }
        }
        // The header goes in at index 0, above every row already in items.
        if (!owner.activity.searchViewModel.hasHeader()) {
            SearchResultViewModel viewModel = owner.activity.searchViewModel;
            SearchResultHeader header = new SearchResultHeader(p);
            viewModel.items.add(0, header);
        }
        // An empty page adds nothing, but the scroll and header steps above have still run.
        if (CommonUtils.isNotEmpty(list)) {
            owner.activity.searchViewModel.addItems(list, owner.activity);
        }
    }
}
