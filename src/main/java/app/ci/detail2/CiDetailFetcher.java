package app.ci.detail2;

public class CiDetailFetcher {
    public static CiDetailFetcher instance;

    /**
     * FetchCiDetailTask reports through these; CiDetailRetryCallback implements them.
     */
    public interface CiDetailCallback {
        void onFinish();

        void onError(Throwable error);
    }
}
