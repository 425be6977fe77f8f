/*
 * Handles the result of saving a sentence to favorites. On success it posts a FavoriteRunnable to
 * mark the item and show a toast, then hands a FavJuTask for the item's id to
 * TaskExecutor.execute. Errors are only reported, with a fixed location string.
 */
package app.main.feature.screen.ju;

import android.content.Context;

import app.util.CommonUtils;
import app.storage.TaskExecutor;
import fav.realm.async.FavManager;
import app.ju.action.FavJuTask;
import app.search.result.SearchItem;

/**
 * 收藏句子的回调
 */
public final class JuSaveCallback implements FavManager.FavCallback {
    public final SearchItem host;
    public final Context context;

    /**
     * 构造方法
     *
     * @param host    表示要操作的搜索结果句子收藏 item
     * @param context
     */
    public JuSaveCallback(SearchItem host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public void onSuccess() {
        TaskExecutor.post(
                new FavoriteRunnable(this.host, this.context)
        );
        // host.item.id is read here, so host and its item must both be non-null when the save
        // succeeds.
        TaskExecutor.execute(
                new FavJuTask(this.host.item.id)
        );
    }

    @Override
    public void onError(Exception e) {
        CommonUtils.reportError(e, "in IxneRiaResultActivity.onBtnFavClick.saveJuItemAsync");
    }
}
