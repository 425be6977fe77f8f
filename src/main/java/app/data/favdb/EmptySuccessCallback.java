/*
 * A success listener for the isFav lookup that ignores completion, because results are posted from
 * inside QueryFavTransaction instead.
 */
package app.data.favdb;

import io.realm.Realm;

public class EmptySuccessCallback implements Realm.Transaction.OnSuccess{

    public EmptySuccessCallback(FavRepository repository) {
    }

    @Override
    public void onSuccess() {
        /*
        空即可，不需要处理
         */
    }
}
