/*
 * Forwards a Realm transaction's success to a FavCallback's onSuccess, doing nothing when no
 * callback was given.
 */
package fav.realm.async;

import io.realm.Realm;

public final class TransactionSuccessAdapter implements Realm.Transaction.OnSuccess {
    public final FavManager.FavCallback successCallback;

    public TransactionSuccessAdapter(FavManager.FavCallback callback) {
        this.successCallback = callback;
    }

    @Override
    public final void onSuccess() {
        if (this.successCallback != null) {
            this.successCallback.onSuccess();
        }
    }
}
