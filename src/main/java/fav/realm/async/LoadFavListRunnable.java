/*
 * Loads one page of favorites, newest first, with at most 10 rows created before beforeTimestamp,
 * and then decides what the favorite list screen does next. An empty page on an empty list posts a
 * refresh. A non-empty page moves the screen's cursorId to the oldest timestamp seen and starts a
 * search that excludes the page's ids. An empty page after rows are already shown only hides
 * loading. The Realm stays open to the end because the page holds live Realm objects that are read
 * during those steps.
 */
package fav.realm.async;

import com.synotra.zucizaoju.activity.ju.fav.JuFavActivity;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.fav.ju.dbdto.JuFavItemDBDto;

import app.ju.fav.list.FavHideLoadingTask;
import app.ju.fav.list.FavRefreshTask;
import app.ju.fav.list.FavSearchCallback;
import app.ixneria.SearchManager;
import app.storage.TaskExecutor;
import app.util.CommonUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public final class LoadFavListRunnable implements Runnable {
    public final Long beforeTimestamp;
    public final FavManager.FavListCallback listener;

    public LoadFavListRunnable(Long beforeTimestamp, FavManager.FavListCallback callback) {
        this.beforeTimestamp = beforeTimestamp;
        this.listener = callback;
    }

    @Override
    public void run() {
        FavManager.getInstance();
        // Unboxing here means beforeTimestamp must not be null.
        long before = beforeTimestamp;
        List<JuFavItemDBDto> items;
        Realm realm = Realm.getDefaultInstance();
        if (realm == null) {
            items = null;
        } else {
            items = new ArrayList<>();
            RealmResults<JuFavItemDBDto> favItemDtoResults = realm.where(JuFavItemDBDto.class)
                    .sort("gmtCreateTs", Sort.DESCENDING)
                    .limit(10L)
                    .lessThan("gmtCreateTs", before)
                    .findAll();
            if (favItemDtoResults != null) {
                for (int i = 0, size = favItemDtoResults.size(); i < size; i++) {
                    items.add(favItemDtoResults.get(i));
                }
            }
        }
        // A full page of 10 signals that older rows may remain; the flag is passed on to the
        // search callback.
        boolean hasFull = (items != null && items.size() >= 10);
        if (this.listener != null) {
            // The listener must be a JuFavActivity.FavListLoadCallback, since its activity,
            // adapter and cursor are reached through this cast.
            JuFavActivity.FavListLoadCallback callback = (JuFavActivity.FavListLoadCallback) this.listener;
            // A refresh runs only when this page is empty and the adapter shows no rows.
            if ((!hasFull) && CommonUtils.isCollectionEmpty(items) && (callback.activity.favAdapter.searchItems.size() <= 0)) {
                TaskExecutor.post(new FavRefreshTask(callback));
            } else if (CommonUtils.isNotEmpty(items)) {
                List<Long> idList = new ArrayList<>(items.size());
                for (final JuFavItemDBDto favItemDto : items) {
                    idList.add(favItemDto.getId());
                    // Rows are newest first, so the last non-null timestamp wins: for timestamps
                    // 500, 400, 300, cursorId ends at 300.
                    if (favItemDto.getGmtCreateTs() != null) { // 重设 cursorId
                        callback.activity.cursorId = favItemDto.getGmtCreateTs();
                    }
                }
                if (CommonUtils.isNotEmpty(idList)) {
                    ZZIxneRiaQueryDto query = new ZZIxneRiaQueryDto();
                    query.excludeIdList = idList;
                    SearchManager.search(query, new FavSearchCallback(callback.activity, query, hasFull));
                } else {
                    TaskExecutor.post(new FavHideLoadingTask(callback));
                }
            } else {
                // An empty page after rows already shown only ends the loading state.
                TaskExecutor.post(new FavHideLoadingTask(callback));
            }
        }
        // Closing only after the callbacks have read ids and timestamps keeps those Realm-backed
        // rows valid while they are used.
        if (realm != null) {
            realm.close();
        }
    }
}
