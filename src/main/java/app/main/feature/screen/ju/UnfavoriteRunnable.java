/*
 * Runs after a sentence is removed from favorites. It clears the SearchItem's checked state and,
 * when a context is given, shows a fixed toast at the top. JuDeleteCallback posts it through
 * TaskExecutor.
 */
package app.main.feature.screen.ju;

import android.content.Context;

import app.util2.CommonUtils;
import app.search.result.SearchItem;

/**
 * 取消收藏后的 UI 处理
 */
public final class UnfavoriteRunnable implements Runnable {
    public final SearchItem host;
    public final Context context;

    public UnfavoriteRunnable(SearchItem host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public final void run() {
        this.host.setChecked(false);
        if (this.context != null) {
            CommonUtils.showToastTop(this.context, "\u5df2\u53d6\u6d88\u6536\u85cf");
        }
    }
}
