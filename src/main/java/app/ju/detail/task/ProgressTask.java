package app.ju.detail.task;

import app.ju.detail.favorite.FavController;

public final class ProgressTask implements Runnable {
    public final DetailIdCallback listener;

    public ProgressTask(final DetailIdCallback listener) {
        this.listener = listener;
    }

    /**
     * Shows the opened sentence as a favourite: the Realm lookup found it stored.
     */
    @Override
    public final void run() {
        FavController controller = listener.activity.tagAdapter;
        // The page may already be closed, which drops its controller.
        if (controller != null) {
            controller.setFavorite(true);
        }
    }
}
