/*
 * Runnable that only takes the activity's list adapter out of the loading state, for a
 * FavLoadCallback to post.
 */
package ci.fav.search;

import com.synotra.zucizaoju.activity.ju.fav.ci.CiFavActivity;

public final class CiFavHideLoading implements Runnable {
    public final CiFavActivity.FavLoadCallback host;
    public CiFavHideLoading(CiFavActivity.FavLoadCallback host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.activity.listAdapter.setLoading(false);
    }
}
