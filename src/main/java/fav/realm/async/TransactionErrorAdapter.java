/*
 * Bridges a Realm transaction failure to a FavCallback. The Throwable is wrapped in an Exception
 * because FavCallback.onError accepts only Exception; a null callback ignores the error.
 */
package fav.realm.async;

import io.realm.Realm;

public final class TransactionErrorAdapter implements Realm.Transaction.OnError {
    public final FavManager.FavCallback errorCallback;

    public TransactionErrorAdapter(FavManager.FavCallback callback) {
        this.errorCallback = callback;
    }

    @Override
    public final void onError(Throwable error) {
        if (this.errorCallback != null) {
            this.errorCallback.onError(new Exception(error));
        }
    }
}
