/*
 * Loads one page of favourites from Realm, newest first, and hands it to the favourites screen.
 * run reads up to 10 rows created before fromTimestamp and detaches them. If nothing is stored or
 * shown, it posts CiFavDelayedRefresh. Otherwise it moves the activity's lastFavId cursor and
 * starts a SearchSuggestTask whose query carries the favourite ids.
 */
package app.data.favdb;

import com.synotra.zucizaoju.activity.ju.fav.ci.CiFavActivity;
import com.synotra.zucizaoju.manager.fav.ci.dbdto.CiFavItemDBDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchQueryDto;

import app.ci.search2.SearchSuggestTask;
import app.storage.TaskExecutor;
import app.util.CommonUtils;
import ci.fav.search.CiFavDelayedRefresh;
import ci.fav.search.CiFavHideLoading;
import ci.fav.search.CiFavSearchCallback;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public final class FavPageLoadTask implements Runnable {

    public final Long fromTimestamp;
    public final FavRepository.FavPageCallback callback;

    public FavPageLoadTask(Long fromTimestamp, FavRepository.FavPageCallback callback) {
        this.fromTimestamp = fromTimestamp;
        this.callback = callback;
    }

    @Override
    public void run() {
        FavRepository.getInstance();
        // fromTimestamp is unboxed here, so it must not be null.
        long fromTs = fromTimestamp;
        Realm realm = Realm.getDefaultInstance();
        List<CiFavItemDBDto> favs;
        if (realm == null) {
            favs = null;
        } else {
            ArrayList<CiFavItemDBDto> loaded = new ArrayList<>();
            RealmResults<CiFavItemDBDto> results = realm.where(CiFavItemDBDto.class)
                    .sort("gmtCreateTs", Sort.DESCENDING)
                    .limit(10L)
                    .lessThan("gmtCreateTs", fromTs)
                    .findAll();
            if (results != null) {
                int size = results.size();
                for (int i = 0; i < size; i++) {
                    CiFavItemDBDto favItem = results.get(i);
                    favItem.getId();
                    favItem.getGmtCreateTs();
                    // copyFromRealm detaches each row so the list stays readable after
                    // realm.close() below.
                    loaded.add(realm.copyFromRealm(favItem));
                }
            }
            favs = loaded;
            realm.close();
        }

        // a full page of 10 means more items may follow
        boolean hasMore = favs != null && favs.size() >= 10;

        if (callback != null) {
            // The page callback must be a CiFavActivity.FavLoadCallback; its activity's adapter
            // list and cursor are read and written directly.
            CiFavActivity.FavLoadCallback loadCallback = (CiFavActivity.FavLoadCallback) callback;
            // An empty page with an empty adapter means no favourites exist at all, so
            // CiFavDelayedRefresh is posted instead of a search.
            if (!hasMore && CommonUtils.isCollectionEmpty(favs)) {
                List<ZZCiSearchItemDto> shownItems = loadCallback.activity.listAdapter.results;
                if ((shownItems != null ? shownItems.size() : 0) <= 0) {
                    TaskExecutor.post(new CiFavDelayedRefresh(loadCallback));
                    return;
                }
            }
            // An empty page while items are already shown ends paging quietly.
            if (!CommonUtils.isNotEmpty(favs)) {
                return;
            }
            ArrayList<Long> ids = new ArrayList<>(favs.size());
            for (CiFavItemDBDto fav : favs) {
                ids.add(fav.getId());
                if (fav.getGmtCreateTs() != null) {
                    // Rows arrive newest first, so the last non-null timestamp wins: for 500, 400,
                    // 300 the cursor ends at 300 and the next page asks for rows below 300.
                    loadCallback.activity.lastFavId = fav.getGmtCreateTs();
                }
            }
            if (CommonUtils.isNotEmpty(ids)) {
                ZZCiSearchQueryDto queryDto = new ZZCiSearchQueryDto();
                // The favourite ids go into excludeCatIdList, and hasMore is handed to
                // CiFavSearchCallback with the query.
                queryDto.excludeCatIdList = ids;
                CiFavActivity activity = loadCallback.activity;
                CiFavSearchCallback searchCallback = new CiFavSearchCallback(activity, queryDto, hasMore);
                TaskExecutor.execute(new SearchSuggestTask(queryDto, searchCallback));
                return;
            }
            TaskExecutor.post(new CiFavHideLoading(loadCallback));
        }
    }
}
