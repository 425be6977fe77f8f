/*
 * Receives the outcome of an asynchronous favorite save. Errors go to the error reporter with a
 * context message, and success posts a FavAddTask through TaskExecutor to mark the controller
 * favored.
 */
package app.ju.detail.favorite;

import app.storage.TaskExecutor;
import app.util.CommonUtils;
import fav.realm.async.FavManager;

public class FavSaveCallback implements FavManager.FavCallback {
    public final FavController controller;

    public FavSaveCallback(FavController favController) {
        this.controller = favController;
    }

    @Override
    public void onError(Exception e) {
        CommonUtils.reportError(e, "in doJuFavBtnClick when saveJuItemAsync");
    }

    @Override
    public void onSuccess() {
        TaskExecutor.post(new FavAddTask(this));
    }
}
