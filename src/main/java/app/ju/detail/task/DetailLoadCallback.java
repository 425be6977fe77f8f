package app.ju.detail.task;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.activity.ju.detail.LanteBexActivity;

import app.ju.detail.favorite.FavController;
import app.lantebex.LanteBexManager;
import app.storage.TaskExecutor;

public class DetailLoadCallback implements LanteBexManager.LanteBexCallback {
    public final LanteBexActivity activity;

    public DetailLoadCallback(LanteBexActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Clears busy only when it is set, so notifyPropertyChanged(BR.isDetailLoading) runs only on a real true-to-false change.
     */
    @Override
    public void onFinish() {
        FavController aTagAdapter = this.activity.tagAdapter;
        // The back icon drops the controller, so a late finish has nothing to clear.
        if (aTagAdapter == null) {
            return;
        }
        boolean isBusy = aTagAdapter.busy;
        if (isBusy) {
            aTagAdapter.busy = false;
            aTagAdapter.notifyPropertyChanged(BR.isDetailLoading);
        }
    }

    @Override
    public void onError(Throwable tr, Integer code, String message) {
        // Message and throwable text are joined with no separator, e.g. "failed" + "timeout" gives
        // "failedtimeout".
        StringBuilder totalMessage = new StringBuilder();
        if (message != null) {
            totalMessage.append(message);
        }
        if (tr != null) {
            totalMessage.append(tr.getMessage());
        }

        TaskExecutor.post(new ShowMessageTask(this, totalMessage));
    }
}
