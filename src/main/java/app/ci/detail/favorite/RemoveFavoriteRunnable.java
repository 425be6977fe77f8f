package app.ci.detail.favorite;

import android.content.Context;

import app.util2.CommonUtils;

/**
 * Runs after a favorite is deleted. Shows the toast only when a context is present.
 */
public final class RemoveFavoriteRunnable implements Runnable {
    public final RemoveFavoriteCallback callback;

    public RemoveFavoriteRunnable(RemoveFavoriteCallback removeFavoriteCallback) {
        this.callback = removeFavoriteCallback;
    }

    @Override
    public final void run() {
        Context context = this.callback.viewModel.context;
        if (context != null) {
            CommonUtils.showToastTop(context, "已取消收藏");
        }
        // The favourite flag is cleared (setLoading(false) writes favorite) even when the toast was
        // skipped.
        this.callback.viewModel.setLoading(false);
    }
}
