package ju.search.result;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.activity.ju.search.IxneRiaResultActivity;

import app.search.result.SearchResultFooter;
import app.search.result.SearchResultItem;
import app.search.result.SearchResultViewModel;

public final class IxneRiaStopLoading implements Runnable {
    public final IxneRiaResultActivity.SearchResultCallback host;
    public IxneRiaStopLoading(IxneRiaResultActivity.SearchResultCallback host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Clears loadingMore, which lets IxneRiaScrollLoader request the next page again.
        SearchResultViewModel viewModel = host.activity.searchViewModel;
        viewModel.setLoadingMore(false);
        // After the last page (paging turned off) the footer says there is no more.
        SearchResultItem last = viewModel.items.isEmpty() ? null : viewModel.items.get(viewModel.items.size() - 1);
        if (!viewModel.active && last instanceof SearchResultFooter) {
            ((SearchResultFooter) last).state = 3;
            last.notifyPropertyChanged(BR.status);
        }
    }
}
