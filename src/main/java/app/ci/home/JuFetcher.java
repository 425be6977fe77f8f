/*
 * Holds a soft reference to a shared JuFetcher and declares the error callback FetchJuTask uses.
 */
package app.ci.home;

import java.lang.ref.SoftReference;

public class JuFetcher {
    public static SoftReference<JuFetcher> instance;

    public interface JuCallback {
        void onError(Throwable throwable, Integer errorCode, String extraMsg);

    }
}
