/*
 * Runnable that CiFavSearchCallback.onFinally posts to end the loading state. When the search was
 * not a refresh, it also marks the list as exhausted by putting the footer into state 3 and
 * clearing hasMore.
 */
package ci.fav.search;

import com.synotra.zucizaoju.BR;
import app.ci.search.list.CiSearchFooter;

public final class CiFavLoadFinish implements Runnable {
    public final CiFavSearchCallback owner;
    public final boolean withFooter;

    public CiFavLoadFinish(CiFavSearchCallback owner, boolean withFooter) {
        this.owner = owner;
        this.withFooter = withFooter;
    }

    @Override
    public final void run() {
        var activity = owner.activity;
        activity.listAdapter.setLoading(false);
        var refresh = withFooter;
        // withFooter carries the callback's refresh flag. A non-refresh load is taken as the end
        // of the data, while a refresh leaves the footer and hasMore untouched.
        if (!refresh) {
            CiSearchFooter footer = activity.listAdapter.getFooter();
            // With no footer, only hasMore is cleared.
            if(footer != null) {
                // update footer state
                if(footer.state != 3) {
                    footer.state = 3;
                    footer.notifyPropertyChanged(BR.status);
                }
            }
            activity.hasMore = false;
        }
    }
}
