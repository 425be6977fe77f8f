/*
 * Removes a deleted favourite from the list model and, when the repository holds no favourites any
 * more, switches the screen to its empty state and clears any rows still shown.
 */
package com.synotra.zucizaoju.activity.ju.fav.ci;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchItemDto;

import app.ci.search.list.CiSearchResultItem;
import app.ci.search.list.CiSearchViewModel;
import app.data.favdb.FavRepository;

public class RemoveFavRunnable implements Runnable {
    public final FavCallback callback;

    public RemoveFavRunnable(FavCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CiSearchViewModel listAdapter = callback.activity.listAdapter;
        CiSearchResultItem item = callback.item;
        if (item != null) {
            // items and results are removed together so the two lists stay in step.
            listAdapter.items.remove(item);
            ZZCiSearchItemDto dto = item.item;
            if (dto != null) {
                listAdapter.results.remove(dto);
            }
        }

        // The count is read after the local removal; zero or less means the last favourite is
        // gone.
        if (FavRepository.countFavs() <= 0L) {
            // The flag is cleared before notifying, so the hasFavData binding is refreshed once
            // rather than on every later removal.
            if (callback.activity.favAdapter.needsRefresh) {
                callback.activity.favAdapter.needsRefresh = false;
                callback.activity.favAdapter.notifyPropertyChanged(BR.hasFavData);
            }

            // Clearing covers rows still held locally although the repository reports none left.
            if (callback.activity.listAdapter.items.size() > 0) {
                callback.activity.listAdapter.items.clear();
            }
        }
    }
}
