/*
 * Entry point for saving, deleting, looking up and counting favourites in the default Realm. Saves
 * run as a SaveFavTask on TaskExecutor. Deletes and lookups run as async Realm transactions whose
 * outcomes pass through listener adapters. Counting runs synchronously on the caller's thread.
 */
package app.data.favdb;

import androidx.annotation.Nullable;

import com.synotra.zucizaoju.manager.fav.ci.dbdto.CiFavItemDBDto;

import app.storage.RealmHelper;
import app.storage.TaskExecutor;

import io.realm.Realm;

/**
 * 项目的收藏，数据存储层接口 Repository
 */
public class FavRepository {
    /**
     * Created lazily by getInstance; the repository holds no other state.
     */
    public static FavRepository instance = null;

    /**
     * Declares no methods; QueryFavTransaction and FavLoadErrorHandler cast it to
     * CiDetailLinkCallback.
     */
    public interface FavQueryCallback {
    }

    public interface FavOperationCallback{
        void onError(Exception error);

        void onSuccess();
    }

    /**
     * Declares no methods; FavPageLoadTask casts it to CiFavActivity.FavLoadCallback.
     */
    public interface FavPageCallback {
    }

    public static FavRepository getInstance() {
        if (instance == null) {
            instance = new FavRepository();
        }
        return instance;
    }

    public static void saveFav(Long id, @Nullable FavOperationCallback callback) {
        if (id == null) {
            return;
        }
        CiFavItemDBDto favDBDto = new CiFavItemDBDto();
        favDBDto.setId(id);
        // The creation time is the key that FavPageLoadTask sorts and pages by, so later saves are
        // listed first.
        favDBDto.setGmtCreateTs(System.currentTimeMillis());
        FavRepository repository = FavRepository.getInstance();
        TaskExecutor.execute(new SaveFavTask(repository, favDBDto, callback));
    }

    public static void deleteFav(Long id,@Nullable FavOperationCallback callback) {
        if (id == null) {
            return;
        }
        FavRepository.getInstance();
        // Both adapters accept a null callback, so a delete without a listener still runs.
        RealmHelper.executeAsyncAndClose(Realm.getDefaultInstance(), new DeleteFavTransaction(id),
                new RealmSuccessCallbackAdapter(callback), new RealmErrorCallbackAdapter(callback));
    }

    /**
     * Looks the id up in an async Realm transaction. Only a stored favourite is reported, through
     * QueryFavTransaction; errors are logged by FavLoadErrorHandler.
     */
    public void isFav(Long id, @Nullable FavQueryCallback callback) {
        RealmHelper.executeAsyncAndClose(Realm.getDefaultInstance(), new QueryFavTransaction(this, id, callback),
                new EmptySuccessCallback(this), new FavLoadErrorHandler(this, callback));
    }

    public static long countFavs() {
        FavRepository.getInstance();
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(CiFavItemDBDto.class).count();
        } finally {
            realm.close();
        }
    }
}
