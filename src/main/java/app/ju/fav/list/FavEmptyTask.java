/*
 * Runs when a favorites search finishes and always turns off the adapter's loading state. For a
 * search that is not a load-more, it also clears hasMore and switches the footer to state 3.
 * Bindings are notified only when that state actually changes.
 */
package app.ju.fav.list;

import com.synotra.zucizaoju.BR;
import app.search.result.SearchResultFooter;
import ju.fav.search.list.JuFavSearchList;

public final class FavEmptyTask implements Runnable {
    public final FavSearchCallback owner;
    public final boolean loadMore;

    @Override
    public final void run() {
        FavSearchCallback data = this.owner;
        boolean z = this.loadMore;
        data.activity.favAdapter.setLoading(false);
        // A load-more finish leaves hasMore and the footer untouched; when there is no footer,
        // hasMore is also left as it is.
        if (!z) {
            JuFavSearchList juFavSearchList = data.activity.favAdapter;
            SearchResultFooter searchResultFooter = juFavSearchList.getFooter();
            if (searchResultFooter != null) {
                juFavSearchList.hasMore = false;
                if (searchResultFooter.state != 3) {
                    searchResultFooter.state = 3;
                    searchResultFooter.notifyPropertyChanged(BR.status);
                }
            }
        }
    }
    public FavEmptyTask(FavSearchCallback owner, boolean loadMore) {
        this.owner = owner;
        this.loadMore = loadMore;
    }
}
