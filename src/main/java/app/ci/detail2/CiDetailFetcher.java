package app.ci.detail2;

public class CiDetailFetcher {
    public static CiDetailFetcher instance;

    /**
     * Declares no methods; FetchCiDetailTask casts implementers to AppCiDetailFetcherCallback.
     */
    public interface CiDetailCallback {
    }
}
