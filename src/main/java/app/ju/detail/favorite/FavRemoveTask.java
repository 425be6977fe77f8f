/*
 * Applies a successful favorite deletion by showing a top toast when the controller has a context.
 * It then clears the controller's favored flag, which notifies bindings only if the flag was set.
 */
package app.ju.detail.favorite;

import android.content.Context;

import app.util2.CommonUtils;

public final class FavRemoveTask implements Runnable {
    public final FavDeleteCallback owner;

    @Override
    public final void run() {
        FavDeleteCallback owner = this.owner;
        Context context = owner.controller.context;
        if (context != null) {
            CommonUtils.showToastTop(context, "已取消收藏");
        }
        owner.controller.setFavorite(false);
    }
    public FavRemoveTask(FavDeleteCallback owner) {
        this.owner = owner;
    }
}
