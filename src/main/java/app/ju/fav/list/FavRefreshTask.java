/*
 * Ends a favorites list load by clearing the adapter's hasMore flag and turning off loading.
 */
package app.ju.fav.list;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.activity.ju.fav.JuFavActivity;

import ju.fav.search.list.JuFavSearchList;

public final class FavRefreshTask implements Runnable {
    public final JuFavActivity.FavListLoadCallback owner;
    public FavRefreshTask(JuFavActivity.FavListLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        JuFavActivity.FavListLoadCallback callback = this.owner;
        JuFavSearchList adapter = callback.activity.favAdapter;
        // The hasJuFavData binding is notified only when hasMore flips from true to false, so
        // repeated runs cause no extra refresh.
        if (adapter.hasMore) {
            adapter.hasMore = false;
            adapter.notifyPropertyChanged(BR.hasJuFavData);
        }
        callback.activity.favAdapter.setLoading(false);
    }

}
