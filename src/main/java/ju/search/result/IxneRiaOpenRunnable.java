/*
 * Runnable that shows target as a bottom toast on the SearchResultCallback's activity through
 * CommonUtils.showToastBottom, and does nothing else.
 */
package ju.search.result;

import com.synotra.zucizaoju.activity.ju.search.IxneRiaResultActivity;

import app.util2.CommonUtils;

public final class IxneRiaOpenRunnable implements Runnable {
    public final IxneRiaResultActivity.SearchResultCallback host;
    public final String target;

    public IxneRiaOpenRunnable(IxneRiaResultActivity.SearchResultCallback host, String target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public final void run() {
        var owner = host;
        var t = target;
        CommonUtils.showToastBottom(t, owner.activity);
    }
}
