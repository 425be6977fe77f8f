/*
 * Fetches details for a key through FetchMultiDetailsTask and merges them with items the caller
 * already had. A wrapping callback stores each fetched item in ZiDetailCache. It then passes the
 * union of cachedItems and the fetched map to the caller's callback. Finish and error events are
 * forwarded unchanged, and a null caller callback only loses the notifications.
 */
package app.data.loader;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiDetailItemDto;

import app.storage.TaskExecutor;
import app.fetch.FetchCallbackHolder;
import app.fetch.FetchMultiDetailsTask;
import app.util2.CommonUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public final class ZiDetailLoadTask implements Runnable {
    public final String key;
    public final FetchCallbackHolder.DetailCallback callback;
    /**
     * Must not be null, because its size is read in onSuccess whenever a caller callback is
     * present.
     */
    public final Map cachedItems;

    public ZiDetailLoadTask(String key, FetchCallbackHolder.DetailCallback callback, Map cachedItems) {
        this.key = key;
        this.callback = callback;
        this.cachedItems = cachedItems;
    }

    @Override
    public void run() {
        FetchCallbackHolder.DetailCallback internalCallback = new FetchCallbackHolder.DetailCallback() {
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(Map<String, ZZZiDetailItemDto> dtoMap) {
                // Fetched details go into the shared cache, which ZiDetailPageListener reads first.
                if (dtoMap != null) {
                    // Created on the first successful fetch if nothing set it earlier.
                    if (ZiDetailCache.instance == null) {
                        ZiDetailCache.instance = new ZiDetailCache();
                    }
                    for (Map.Entry<String, ZZZiDetailItemDto> entry : dtoMap.entrySet()) {
                        // Null keys and values are skipped because ConcurrentHashMap rejects them
                        // with NullPointerException.
                        if (entry.getKey() != null && entry.getValue() != null) {
                            ZiDetailCache.instance.entries.put(entry.getKey(), new SoftReference<>(entry.getValue()));
                        }
                    }
                }
                if (callback != null) {
                    HashMap<String, ZZZiDetailItemDto> results = new HashMap<>();
                    if (cachedItems.size() > 0) {
                        results.putAll(cachedItems);
                    }
                    if (dtoMap != null && dtoMap.size() > 0) {
                        // Added after cachedItems, so a fetched item replaces a cached one with
                        // the same key: cached {a:1} plus fetched {a:2, b:3} gives {a:2, b:3}.
                        results.putAll(dtoMap);
                    }
                    callback.onSuccess(results);
                }
            }
        };
        // A blank key starts no fetch, so none of the callback methods is ever called.
        if (!CommonUtils.isBlank(key)) {
            Runnable fetchTask = new FetchMultiDetailsTask(key, internalCallback);
            TaskExecutor.execute(fetchTask);
        }
    }
}
