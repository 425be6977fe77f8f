/*
 * Ends a detail fetch for the activity's presenter. onFinish and onError make the same call, and
 * the error itself is not used.
 */
package app.ci.detail;

import com.synotra.zucizaoju.activity.ci.detail.CiDetailActivity;

import app.ci.detail2.CiDetailFetcher;

/**
 * Both finishing and failing clear the loading flag: setFavorite(false) writes showDesc
 * (isLoading).
 */
public class CiDetailRetryCallback implements CiDetailFetcher.CiDetailCallback {
    public final CiDetailActivity activity;

    public CiDetailRetryCallback(CiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.presenter.setFavorite(false);
    }

    @Override
    public void onError(Throwable error) {
        // The Throwable is dropped here; nothing else reacts to the failure.
        activity.presenter.setFavorite(false);
    }
}
