package app.ci.detail.favorite;

import android.content.Context;

import app.util2.CommonUtils;

/**
 * Runs after a favorite is saved. The favourite flag is set first (setLoading(true) writes
 * favorite), so it changes even when there is no context to show the toast.
 */
public final class AddFavoriteRunnable implements Runnable {
    public final AddFavoriteCallback callback;

    @Override // java.lang.Runnable
    public final void run() {
        String addFavResultStr;
        this.callback.viewModel.setLoading(true);
        Context context = this.callback.viewModel.context;
        // With no context the added-to-favorites toast is skipped.
        if (context != null) {
            addFavResultStr = "已加入收藏";
            CommonUtils.showToastTop(context, addFavResultStr);
        }
    }

    public AddFavoriteRunnable(AddFavoriteCallback addFavoriteCallback) {
        this.callback = addFavoriteCallback;
    }
}
