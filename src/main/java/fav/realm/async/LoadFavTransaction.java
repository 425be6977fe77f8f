/*
 * Checks inside a Realm transaction whether a favorite with favId exists. Only when it does, it
 * posts a ProgressTask carrying the caller's detail callback; a missing row or a null callback
 * posts nothing.
 */
package fav.realm.async;

import com.synotra.zucizaoju.manager.fav.ju.dbdto.JuFavItemDBDto;

import app.ju.detail.task.DetailIdCallback;
import app.ju.detail.task.ProgressTask;
import app.storage.TaskExecutor;

import io.realm.Realm;

public class LoadFavTransaction implements Realm.Transaction {
    public final Long favId;
    public final FavManager.FavLoadCallback loadCallback;

    public LoadFavTransaction(FavManager manager, Long favId, FavManager.FavLoadCallback callback) {
        this.favId = favId;
        this.loadCallback = callback;
    }

    @Override
    public void execute(Realm realm) {
        JuFavItemDBDto item = realm.where(JuFavItemDBDto.class).equalTo("id", favId).findFirst();
        if (this.loadCallback != null) {
            // The load callback must be a DetailIdCallback or this cast throws.
            DetailIdCallback callback = (DetailIdCallback) this.loadCallback;
            if (item != null) {
                TaskExecutor.post(new ProgressTask(callback));
            }
        }
    }
}
