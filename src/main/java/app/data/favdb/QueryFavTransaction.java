package app.data.favdb;

import androidx.annotation.Nullable;

import com.synotra.zucizaoju.manager.fav.ci.dbdto.CiFavItemDBDto;

import app.ci.detail.CiDetailLinkCallback;
import app.ci.detail.CiDetailLoadingTask;
import app.storage.TaskExecutor;

import io.realm.Realm;

public class QueryFavTransaction implements Realm.Transaction {

    public final Long id;
    public final @Nullable FavRepository.FavQueryCallback callback;

    public QueryFavTransaction(FavRepository repository, Long id, @Nullable FavRepository.FavQueryCallback callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public void execute(Realm realm) {
        CiFavItemDBDto favDBDto = realm
                .where(CiFavItemDBDto.class)
                .equalTo("id", this.id)
                .findFirst();
        // The query runs even when the callback is null, and then nothing is reported.
        if (this.callback != null) {
            // The callback must be a CiDetailLinkCallback, or this cast throws ClassCastException.
            CiDetailLinkCallback linkCallback = (CiDetailLinkCallback) this.callback;
            // A CiDetailLoadingTask, which sets the favourite flag via setLoading(true), is posted
            // only when the favourite row exists. A missing row yields no callback at all.
            if (favDBDto != null) {
                TaskExecutor.post(new CiDetailLoadingTask(linkCallback));
            }
        }
    }
}
