/*
 * Shows a search error message as a bottom toast on the favorites activity, once FavSearchCallback
 * has built the message text.
 */
package app.ju.fav.list;

import app.util2.CommonUtils;

public final class FavErrorTask implements Runnable {
    public final FavSearchCallback data;
    public final String message;

    @Override
    public final void run() {
        FavSearchCallback data = this.data;
        String str = this.message;
        CommonUtils.showToastBottom(str, data.activity);
    }
    public FavErrorTask(FavSearchCallback data, String message) {
        this.data = data;
        this.message = message;
    }
}
