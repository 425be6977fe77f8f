/*
 * Shows a text as a bottom toast on the search result activity held by the SuggestCallback owner;
 * a null text shows nothing.
 */
package app.ci.search;

import com.synotra.zucizaoju.activity.ci.search.CiSearchResultActivity;

import app.util2.CommonUtils;

public final class ShowSearchHintRunnable implements Runnable {
    public final CiSearchResultActivity.SuggestCallback owner;
    public final String text;

    public ShowSearchHintRunnable(CiSearchResultActivity.SuggestCallback onSuccessCallback, String str) {
        this.owner = onSuccessCallback;
        this.text = str;
    }

    @Override
    public final void run() {
        String str = this.text;
        if (str != null) {
            CommonUtils.showToastBottom(str, this.owner.activity);
        }
    }
}
