package app.main.feature.screen.ju;

import android.content.Context;

import app.util.CommonUtils;
import app.storage.TaskExecutor;
import fav.realm.async.FavManager;
import app.search.result.SearchItem;

/**
 * 删除句子的回调
 */
public final class JuDeleteCallback implements FavManager.FavCallback {
    public final SearchItem host;
    public final Context context;

    /**
     * 构造方法
     *
     * @param host    表示要操作的句子收藏 item
     * @param context
     */
    public JuDeleteCallback(SearchItem host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public void onSuccess() {
        // The checked state is cleared on the main thread, not directly inside this callback.
        TaskExecutor.post(
                new UnfavoriteRunnable(this.host, this.context)
        );
    }

    @Override
    public void onError(Exception e) {
        // Errors are only reported. The item stays checked and no toast is shown.
        CommonUtils.reportError(e, "in IxneRiaResultActivity.onBtnFavClick.deleteJuItemAsync");
    }
}
