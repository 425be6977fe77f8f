/*
 * Turns off the favorites adapter's loading state for a list load callback, leaving items and
 * hasMore unchanged.
 */
package app.ju.fav.list;

import com.synotra.zucizaoju.activity.ju.fav.JuFavActivity;

public final class FavHideLoadingTask implements Runnable {
    public final JuFavActivity.FavListLoadCallback owner;

    @Override
    public final void run() {
        owner.activity.favAdapter.setLoading(false);
    }
    public FavHideLoadingTask(JuFavActivity.FavListLoadCallback owner) {
        this.owner = owner;
    }
}
