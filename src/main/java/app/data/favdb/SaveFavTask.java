/*
 * Writes one favourite synchronously through RealmHelper.insertOrUpdateSync, then reports the
 * outcome to an optional FavOperationCallback.
 */
package app.data.favdb;

import androidx.annotation.Nullable;

import com.synotra.zucizaoju.manager.fav.ci.dbdto.CiFavItemDBDto;

import app.storage.RealmHelper;

public class SaveFavTask implements Runnable{
    public final CiFavItemDBDto dto;
    public final @Nullable FavRepository.FavOperationCallback callback;

    public SaveFavTask(FavRepository repository, CiFavItemDBDto dto, @Nullable FavRepository.FavOperationCallback callback) {
        this.dto = dto;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            RealmHelper.insertOrUpdateSync(this.dto);
            if (this.callback != null) {
                this.callback.onSuccess();
            }
        } catch (Exception error) {
            if (this.callback != null) {
                this.callback.onError(error);
            }
        }
    }
}
