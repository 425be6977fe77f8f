/*
 * Holds the detail activity and the detail id for a favourite load; ProgressTask reaches the
 * activity's controller through it.
 */
package app.ju.detail.task;

import com.synotra.zucizaoju.activity.ju.detail.LanteBexActivity;

import fav.realm.async.FavManager;

public class DetailIdCallback implements FavManager.FavLoadCallback {
    public final LanteBexActivity activity;
    public final Long detailId;

    public DetailIdCallback(final LanteBexActivity activity, final Long detailId) {
        this.activity = activity;
        this.detailId = detailId;
    }
}
