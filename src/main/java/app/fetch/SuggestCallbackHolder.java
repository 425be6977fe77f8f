package app.fetch;

public class SuggestCallbackHolder {
    /**
     * Has no methods. FetchSuggestTask casts it to ZiSearchCallback.
     */
    public interface SuggestCallback {
    }

    public static SuggestCallbackHolder instance;

}
