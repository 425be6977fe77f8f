/*
 * Wraps a single DetailCallback.onSuccess call with a prepared map so it can run later as a
 * Runnable; the callback must not be null.
 */
package app.data.loader;

import app.fetch.FetchCallbackHolder;

import java.util.Map;

public final class CacheNotifyTask implements Runnable {
    public final FetchCallbackHolder.DetailCallback callback;
    public final Map items;

    public CacheNotifyTask(FetchCallbackHolder.DetailCallback callback, Map items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void run() {
        callback.onSuccess(items);
    }
}
