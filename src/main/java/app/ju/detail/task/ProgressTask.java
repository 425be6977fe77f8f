package app.ju.detail.task;

import app.progress.ProgressController;

public final class ProgressTask implements Runnable {
    public final DetailIdCallback listener;

    public ProgressTask(final DetailIdCallback listener) {
        this.listener = listener;
    }

    /**
     * Makes the progress indicator visible when run.
     */
    @Override
    public final void run() {
        ProgressController.setVisible(true);
    }
}
