/*
 * Receives the outcome of one favourite deletion for one row. A failure is only reported with a
 * fixed context string; success posts a RemoveFavRunnable that reads the activity and item back
 * from this callback.
 */
package com.synotra.zucizaoju.activity.ju.fav.ci;

import app.util.CommonUtils;
import app.storage.TaskExecutor;
import app.ci.search.list.CiSearchResultItem;
import app.data.favdb.FavRepository;

public class FavCallback implements FavRepository.FavOperationCallback {
    public final CiFavActivity activity;
    public final CiSearchResultItem item;

    public FavCallback(CiFavActivity activity, CiSearchResultItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onError(Exception e) {
        CommonUtils.reportError(e, "in CiFavActivity.onCiSearchResultItemFavBtnClick");
    }

    @Override
    public void onSuccess() {
        // The list is not changed here; the posted runnable does the removal.
        TaskExecutor.post(new RemoveFavRunnable(this));
    }
}
