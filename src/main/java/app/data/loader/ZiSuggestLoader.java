package app.data.loader;

import app.fetch.FetchSuggestTask;
import app.fetch.SuggestCallbackHolder;
import app.storage.TaskExecutor;

/**
 * Starts one suggest lookup for the keyword on a worker thread; the callback gets its reports there.
 */
public final class ZiSuggestLoader {

    private ZiSuggestLoader() {
    }

    public static void loadSuggestions(String keyword, SuggestCallbackHolder.SuggestCallback callback) {
        TaskExecutor.execute(new FetchSuggestTask(keyword, callback));
    }
}
