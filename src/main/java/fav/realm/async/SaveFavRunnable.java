/*
 * Writes one favorite row synchronously when run, then reports to the optional callback on
 * whatever thread runs it.
 */
package fav.realm.async;

import com.synotra.zucizaoju.manager.fav.ju.dbdto.JuFavItemDBDto;

import app.storage.RealmHelper;

public class SaveFavRunnable implements Runnable {
    public final JuFavItemDBDto item;
    public final FavManager.FavCallback callback;

    public SaveFavRunnable(FavManager manager, JuFavItemDBDto item, FavManager.FavCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // onSuccess is reached only after this write returns; any Exception from the write
            // goes to onError instead.
            RealmHelper.insertOrUpdateSync(item);

            if (this.callback != null) {
                this.callback.onSuccess();
            }
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onError(e);
            }
        }
    }
}
