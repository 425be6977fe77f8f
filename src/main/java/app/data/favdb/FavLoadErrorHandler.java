/*
 * Logs failures of the async favourite lookup started by FavRepository.isFav, reporting each error
 * with the detail id read from the query callback.
 */
package app.data.favdb;

import androidx.annotation.Nullable;

import app.ci.detail.CiDetailLinkCallback;
import app.util.CommonUtils;

import io.realm.Realm;

public class FavLoadErrorHandler implements Realm.Transaction.OnError{
    @Nullable
    public final FavRepository.FavQueryCallback callback;

    public FavLoadErrorHandler(FavRepository repository, @Nullable FavRepository.FavQueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error) {
        // Errors are dropped when no callback was given; otherwise the callback must be a
        // CiDetailLinkCallback, or the cast below throws ClassCastException.
        if (this.callback != null) {
            Exception exception = new Exception(error);
            CiDetailLinkCallback linkCallback = (CiDetailLinkCallback) this.callback;
            CommonUtils.reportError(exception, "in CiDetailActivity loadIsFav, id:" + linkCallback.id);
        }
    }
}
