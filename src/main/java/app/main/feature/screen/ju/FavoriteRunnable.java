/*
 * Runs after a sentence is saved to favorites. It marks the SearchItem as checked and, when a
 * context is given, shows a fixed toast at the top. JuSaveCallback posts it through TaskExecutor.
 */
package app.main.feature.screen.ju;

import android.content.Context;

import app.util2.CommonUtils;
import app.search.result.SearchItem;

/**
 * 收藏成功后的 UI 处理
 */
public final class FavoriteRunnable implements Runnable {
    public final SearchItem host;
    public final Context context;

    public FavoriteRunnable(SearchItem host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public final void run() {
        this.host.setChecked(true);
        if (this.context != null) {
            CommonUtils.showToastTop(this.context, "\u5df2\u6dfb\u52a0\u5230\u6536\u85cf");
        }
    }
}
