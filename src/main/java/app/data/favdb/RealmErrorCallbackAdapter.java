/*
 * Forwards an async Realm transaction failure to a FavOperationCallback, wrapping the Throwable in
 * an Exception and skipping a null callback.
 */
package app.data.favdb;

import io.realm.Realm;

public final class RealmErrorCallbackAdapter implements Realm.Transaction.OnError {
    public final FavRepository.FavOperationCallback callback;

    public RealmErrorCallbackAdapter(FavRepository.FavOperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable error) {
        if (callback != null) {
            callback.onError(new Exception(error));
        }
    }
}
