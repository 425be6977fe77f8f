/*
 * Reacts to the result of deleting a favourite. On success it posts a RemoveFavoriteRunnable
 * through TaskExecutor, which shows the toast and clears the flag. On failure it only reports the
 * exception with a fixed message.
 */
package app.ci.detail.favorite;

import app.storage.TaskExecutor;
import app.data.favdb.FavRepository;
import app.util.CommonUtils;

public class RemoveFavoriteCallback implements FavRepository.FavOperationCallback {
    public final CiDetailViewModel viewModel;

    public RemoveFavoriteCallback(CiDetailViewModel ciDetailViewModel) {
        this.viewModel = ciDetailViewModel;
    }

    @Override
    public void onSuccess() {
        TaskExecutor.post(new RemoveFavoriteRunnable(this));
    }

    @Override
    public void onError(Exception e) {
        String errMsg = "in doFavBtnClick when deleteCiItemAsync";
        CommonUtils.reportError(e, errMsg);
    }
}
