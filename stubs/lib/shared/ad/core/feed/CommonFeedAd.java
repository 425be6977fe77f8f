// Stand-in for the in-house ad library (lib.shared.ad), which can't be had: a feed ad. No feed ad
// SDK is present, so show() answers "no ad" on the main thread through the listener.
package lib.shared.ad.core.feed;

import android.os.Handler;
import android.os.Looper;

import lib.shared.ad.core.info.CommonAdInfo;

public class CommonFeedAd {
    private final CommonAdInfo adInfo;
    private CommonFeedAdListener listener;

    public CommonFeedAd(CommonAdInfo adInfo, CommonFeedAdListener listener) {
        this.adInfo = adInfo;
        this.listener = listener;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            CommonFeedAdListener l = this.listener;
            if (l != null) {
                l.onNoAd(adInfo, "no ad");
            }
        });
    }

    public void resume() {
    }

    public void release() {
        this.listener = null;
    }
}
