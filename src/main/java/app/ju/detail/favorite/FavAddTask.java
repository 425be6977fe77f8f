/*
 * Runs after a favorite save succeeds. It marks the shared controller as favored, then shows a top
 * toast.
 */
package app.ju.detail.favorite;

import android.content.Context;

import app.util2.CommonUtils;

public final class FavAddTask implements Runnable {
    public final FavSaveCallback owner;

    @Override
    public final void run() {
        FavSaveCallback owner = this.owner;
        owner.controller.setFavorite(!false);
        Context context = owner.controller.context;
        // The toast is skipped when no context has been set on the controller.
        if (context != null) {
            CommonUtils.showToastTop(context, "已加入收藏");
        }
    }
    public FavAddTask(FavSaveCallback owner) {
        this.owner = owner;
    }
}
