/*
 * Marks a search result item as selected and shows a top toast confirming that it was added to
 * favourites, using the activity held by the FavoriteCallback owner.
 */
package app.ci.search;

import com.synotra.zucizaoju.activity.ci.search.CiSearchResultActivity;

import app.ci.search.list.CiSearchResultItem;
import app.util2.CommonUtils;

public final class FavoriteToastRunnable implements Runnable {
    public final CiSearchResultActivity.FavoriteCallback owner;
    public final CiSearchResultItem viewModel;

    public FavoriteToastRunnable(CiSearchResultActivity.FavoriteCallback favoriteCallback, CiSearchResultItem ciSearchResultItem) {
        this.owner = favoriteCallback;
        this.viewModel = ciSearchResultItem;
    }

    @Override
    public final void run() {
        // The row's selected flag is its favourite mark; UnfavoriteToastRunnable sets it back to
        // false.
        this.viewModel.setSelected(true);
        CommonUtils.showToastTop(this.owner.activity, "已添加到收藏");
    }
}
