package api.client;

public class SuggestRepository {
    /**
     * This interface has no methods, and SuggestFetchTask casts it to SuggestRequestCallback.
     */
    public interface SuggestCallback {
    }

    public static SuggestRepository instance;
}
