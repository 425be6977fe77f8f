// Stand-in for the in-house ad library (lib.shared.ad), which can't be had: creates the feed ad of
// an ad info.
package lib.shared.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import lib.shared.ad.core.feed.CommonFeedAd;
import lib.shared.ad.core.feed.CommonFeedAdListener;
import lib.shared.ad.core.info.CommonAdInfo;

public class CommonFeedAdFactory {
    public static CommonFeedAd create(CommonAdInfo adInfo, Context context, ViewGroup container,
                                      CommonFeedAdListener listener, Activity activity) {
        if (adInfo == null || !adInfo.isValid()) {
            return null;
        }
        return new CommonFeedAd(adInfo, listener);
    }
}
