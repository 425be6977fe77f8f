/*
 * Reacts to the result of saving a favourite. On success it posts an AddFavoriteRunnable through
 * TaskExecutor to update the view model. On failure it only reports the exception with a fixed
 * message.
 */
package app.ci.detail.favorite;

import app.storage.TaskExecutor;
import app.data.favdb.FavRepository;
import app.util.CommonUtils;

public class AddFavoriteCallback implements FavRepository.FavOperationCallback {
    public final CiDetailViewModel viewModel;

    public AddFavoriteCallback(CiDetailViewModel ciDetailViewModel) {
        this.viewModel = ciDetailViewModel;
    }

    @Override
    public void onSuccess() {
        TaskExecutor.post(new AddFavoriteRunnable(this));
    }

    @Override
    public void onError(Exception th) {
        String errMsg = "in doFavBtnClick when saveCiItemAsync";
        CommonUtils.reportError(th, errMsg);
    }
}
