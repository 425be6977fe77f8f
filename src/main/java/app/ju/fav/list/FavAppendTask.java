/*
 * Merges one page of favorite search results into the favorites list adapter. It scrolls to the
 * top when the adapter holds at most one entry, then makes sure a count header sits at index 0.
 * Each result is wrapped as a JuFavSearchItem, marked selected when its id appears in the query's
 * exclude list. The wrapped items are inserted before the adapter's final entry, while the raw
 * DTOs are appended to searchItems.
 */
package app.ju.fav.list;

import androidx.recyclerview.widget.RecyclerView;

import app.search.result.SearchResultHeader;
import app.util.CommonUtils;
import com.synotra.zucizaoju.activity.ju.fav.JuFavActivity;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;
import fav.realm.async.FavManager;
import ju.fav.search.list.JuFavSearchItem;
import ju.fav.search.list.JuFavSearchList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class FavAppendTask implements Runnable {
    public final FavSearchCallback owner;
    public final List items;
    public final ZZIxneRiaQueryDto query;

    @Override
    public final void run() {
        long countFavs;
        FavSearchCallback data = this.owner;
        List<ZZIxneRiaItemDto> list = this.items;
        ZZIxneRiaQueryDto query = this.query;
        // The view scrolls back to position 0 only when the adapter holds 0 or 1 entries.
        if (data.activity.favAdapter.items.size() <= 1) {
            RecyclerView recyclerView = data.activity.resultsView;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
        JuFavSearchList favAdapter = data.activity.favAdapter;
        // put the count header first unless it is already there
        if (favAdapter.items.size() > 0 ? !(favAdapter.items.get(0) instanceof SearchResultHeader) : true) {
            // The header shows the total favorite count from FavManager, not the size of this
            // page, and the long is narrowed to int.
            countFavs = FavManager.countFavs();
            Integer num = (int) countFavs;
            Objects.requireNonNull(favAdapter);
            SearchResultHeader searchResultHeader = new SearchResultHeader(num);
            favAdapter.items.add(0, searchResultHeader);
        }
        if (CommonUtils.isNotEmpty(list)) {
            HashSet hashSet = new HashSet();
            List<Long> list2 = query.excludeIdList;
            if (list2 != null) {
                hashSet.addAll(list2);
            }
            JuFavActivity juFavActivity = data.activity;
            Objects.requireNonNull(favAdapter);
            if (!CommonUtils.isCollectionEmpty(list)) {
                ArrayList arrayList = new ArrayList(list.size());
                for (ZZIxneRiaItemDto dto : list) {
                    Long id;
                    boolean selected;
                    // A null DTO or a null id is never selected; for example, an excludeIdList of
                    // [5, 9] marks an item with id 9 as selected.
                    if (dto != null && (id = dto.id) != null && hashSet.contains(id)) {
                        selected = true;
                    }
                    else{
                        selected = false;
                    }
                    JuFavSearchItem juFavSearchItem = new JuFavSearchItem(dto, juFavActivity, selected);
                    arrayList.add(juFavSearchItem);
                    // searchItems receives every DTO in the page, nulls included.
                    favAdapter.searchItems.add(dto);
                }
                // new items go in front of the last entry
                if (favAdapter.items.size() > 0) {
                    // Because a header is ensured above, items always has at least one entry here;
                    // with items [header, a, last], size 3, the new items go in at index 2,
                    // keeping the last entry at the end.
                    List list3 = favAdapter.items;
                    list3.addAll(list3.size() - 1, arrayList);
                }
            }
        }
    }
    public FavAppendTask(FavSearchCallback owner, List items, ZZIxneRiaQueryDto query) {
        this.owner = owner;
        this.items = items;
        this.query = query;
    }
}
