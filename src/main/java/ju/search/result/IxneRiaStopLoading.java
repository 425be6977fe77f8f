package ju.search.result;

import com.synotra.zucizaoju.activity.ju.search.IxneRiaResultActivity;

public final class IxneRiaStopLoading implements Runnable {
    public final IxneRiaResultActivity.SearchResultCallback host;
    public IxneRiaStopLoading(IxneRiaResultActivity.SearchResultCallback host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Clears loadingMore, which lets IxneRiaScrollLoader request the next page again.
        host.activity.searchViewModel.setLoadingMore(false);
    }
}
