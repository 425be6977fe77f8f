/*
 * Holds the lazily created shared instance and the callback contract SuggestFetchTask reports
 * through.
 */
package api.client;

public class SuggestRepository {
    /**
     * SuggestFetchTask casts it to SuggestRequestCallback.
     */
    public interface SuggestCallback {
        void onError(Throwable th);

        void onFinished();
    }

    public static SuggestRepository instance;
}
