/*
 * Runnable, built from a FavLoadCallback, that clears the favAdapter refresh flag, tells
 * hasFavData bindings about it, and then takes the list adapter out of the loading state.
 */
package ci.fav.search;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.activity.ju.fav.ci.CiFavActivity;

public final class CiFavDelayedRefresh implements Runnable {
    public final CiFavActivity.FavLoadCallback host;
    public CiFavDelayedRefresh(CiFavActivity.FavLoadCallback host) {
        this.host = host;
    }

    @Override
    public final void run() {
        var activity = host.activity;
        // 清除刷新标记并通知
        var model = activity.favAdapter;
        // The check means the hasFavData notification fires only on a run that finds the flag set;
        // any later run only clears loading.
        if(model .needsRefresh) {
            model.needsRefresh = false ;
            model.notifyPropertyChanged(BR.hasFavData);
        }

        activity.listAdapter.setLoading(false);
    }
}
