/*
 * Runnable that DetailLoadCallback.onError posts to show the gathered error text as a bottom toast
 * on the activity; the builder becomes a String only when the task runs.
 */
package app.ju.detail.task;

import app.util2.CommonUtils;

public final class ShowMessageTask implements Runnable {
    public final DetailLoadCallback callback;
    public final StringBuilder text;

    public ShowMessageTask(final DetailLoadCallback callback, final StringBuilder text) {
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final void run() {
        DetailLoadCallback loadCallback = this.callback;
        StringBuilder messageText = this.text;
        CommonUtils.showToastBottom(messageText.toString(), loadCallback.activity);
    }
}
