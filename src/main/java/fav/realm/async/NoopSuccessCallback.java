/*
 * A Realm transaction success listener that does nothing, for callers that need no reaction.
 */
package fav.realm.async;

import io.realm.Realm;

public class NoopSuccessCallback implements Realm.Transaction.OnSuccess {

    public NoopSuccessCallback(FavManager manager) {
    }

    @Override
    public void onSuccess() {
        // noop
    }
}
