/*
 * Forwards completion of an async Realm transaction to a FavOperationCallback's onSuccess, doing
 * nothing when the callback is null.
 */
package app.data.favdb;

import io.realm.Realm;

public final class RealmSuccessCallbackAdapter implements Realm.Transaction.OnSuccess {
    public final FavRepository.FavOperationCallback callback;

    public RealmSuccessCallbackAdapter(FavRepository.FavOperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
