/*
 * Clears the selected state of a search result item and shows a top toast confirming its removal
 * from favourites, using the activity held by the UnfavoriteCallback owner; it mirrors
 * FavoriteToastRunnable.
 */
package app.ci.search;

import com.synotra.zucizaoju.activity.ci.search.CiSearchResultActivity;

import app.ci.search.list.CiSearchResultItem;
import app.util2.CommonUtils;

public final class UnfavoriteToastRunnable implements Runnable {
    public final CiSearchResultActivity.UnfavoriteCallback owner;
    public final CiSearchResultItem viewModel;

    public UnfavoriteToastRunnable(CiSearchResultActivity.UnfavoriteCallback unfavoriteCallback, CiSearchResultItem ciSearchResultItem) {
        this.owner = unfavoriteCallback;
        this.viewModel = ciSearchResultItem;
    }

    @Override
    public final void run() {
        this.viewModel.setSelected(false);
        CommonUtils.showToastTop(this.owner.activity, "已取消收藏");
    }
}
