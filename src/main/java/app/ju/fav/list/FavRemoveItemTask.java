/*
 * Updates the favorites list after an item is removed. It drops the wrapped item from the
 * adapter's items and its DTO from searchItems, then checks the stored favorite count. When no
 * favorites remain, it clears hasMore, notifies hasJuFavData and empties every entry, header
 * included.
 */
package app.ju.fav.list;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.activity.ju.fav.JuFavActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;
import app.search.result.SearchItem;
import fav.realm.async.FavManager;
import ju.fav.search.list.JuFavSearchList;

import java.util.Objects;

public final class FavRemoveItemTask implements Runnable {
    public final JuFavActivity.RemoveFavCallback owner;
    public final SearchItem item;

    @Override
    public final void run() {
        JuFavActivity.RemoveFavCallback owner = this.owner;
        SearchItem searchItem = this.item;
        JuFavSearchList adapter = owner.activity.favAdapter;
        Objects.requireNonNull(adapter);
        // A null item skips both removals but still runs the count check below.
        if (searchItem != null) {
            adapter.items.remove(searchItem);
            ZZIxneRiaItemDto dto = searchItem.item;
            if (dto != null) {
                adapter.searchItems.remove(dto);
            }
        }
        if (FavManager.countFavs() <= 0) {
            adapter.hasMore = false;
            adapter.notifyPropertyChanged(BR.hasJuFavData);
            adapter.items.clear();
        }
    }
    public FavRemoveItemTask(JuFavActivity.RemoveFavCallback owner, SearchItem item) {
        this.owner = owner;
        this.item = item;
    }
}
