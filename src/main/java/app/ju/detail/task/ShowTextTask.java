/*
 * Runnable that shows one message as a bottom toast on the activity of its DetailActivityCallback.
 * The text is fixed when the task is built, unlike ShowMessageTask, which reads its builder when
 * it runs.
 */
package app.ju.detail.task;

import com.synotra.zucizaoju.activity.ju.detail.LanteBexActivity;

import app.util2.CommonUtils;

public final class ShowTextTask implements Runnable {
    public final LanteBexActivity.DetailActivityCallback activityCallback;
    public final String message;

    public ShowTextTask(final LanteBexActivity.DetailActivityCallback activityCallback, final String message) {
        this.activityCallback = activityCallback;
        this.message = message;
    }

    @Override
    public final void run() {
        LanteBexActivity.DetailActivityCallback callback = this.activityCallback;
        String messageText = this.message;
        CommonUtils.showToastBottom(messageText, callback.activity);
    }
}
