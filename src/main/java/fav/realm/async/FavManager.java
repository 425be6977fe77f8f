/*
 * Entry point for favorite storage. Adding builds a row and saves it on the task executor.
 * Deleting runs an async Realm transaction whose outcome reaches the caller's FavCallback through
 * the success and error adapters. Counting reads synchronously and closes its Realm in finally.
 * The static methods call getInstance only so the shared instance exists before work starts. The
 * list and load callback interfaces carry no methods and are cast to concrete types by their
 * consumers.
 */
package fav.realm.async;

import com.synotra.zucizaoju.manager.fav.ju.dbdto.JuFavItemDBDto;

import app.storage.RealmHelper;
import app.storage.TaskExecutor;

import io.realm.Realm;

public class FavManager {
    public static FavManager instance;

    public static FavManager getInstance() {
        if (instance == null) {
            instance = new FavManager();
        }
        return instance;
    }

    /**
     * 添加收藏
     *
     * @param id       收藏的记录的 id
     * @param callback 回调
     */
    public static void addFav(Long id, FavCallback callback) {
        JuFavItemDBDto item = new JuFavItemDBDto();
        item.setId(id);
        // The creation time in milliseconds is what list paging later sorts and filters on.
        item.setGmtCreateTs(System.currentTimeMillis());
        TaskExecutor.execute(new SaveFavRunnable(getInstance(), item, callback));
    }

    /**
     * @return 记录数
     */
    public static long countFavs() {
        getInstance();
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(JuFavItemDBDto.class).count();
        } finally {
            realm.close();
        }
    }

    /**
     * 删除指定 id 的收藏
     */
    public static void deleteFav(Long id, FavCallback callback) {
        // A null id returns at once without calling either callback method.
        if (id == null) {
            return;
        }
        getInstance();
        RealmHelper.executeAsyncAndClose(Realm.getDefaultInstance(), new DeleteFavTransaction(id),
                new TransactionSuccessAdapter(callback),
                new TransactionErrorAdapter(callback));
    }

    public interface FavListCallback {

    }

    public interface FavCallback {
        void onSuccess();
        void onError(Exception e);
    }

    public interface FavLoadCallback {

    }
}
