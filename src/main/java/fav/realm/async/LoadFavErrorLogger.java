/*
 * Reports a failed favorite lookup as an error, wrapping the Throwable in an Exception and tagging
 * it with the detail id taken from the load callback.
 */
package fav.realm.async;

import app.ju.detail.task.DetailIdCallback;
import app.util.CommonUtils;

import io.realm.Realm;

public class LoadFavErrorLogger implements Realm.Transaction.OnError {
    public final FavManager.FavLoadCallback loadCallback;

    public LoadFavErrorLogger(FavManager manager, FavManager.FavLoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public void onError(Throwable error) {
        if (this.loadCallback != null) {
            // The callback must be a DetailIdCallback or this cast throws; with a null callback
            // the error is dropped.
            DetailIdCallback callback = (DetailIdCallback) this.loadCallback;
            CommonUtils.reportError(new Exception(error), "in CiDetailActivity loadIsFav, id:" + callback.detailId);
        }
    }
}
