// Stand-in for the in-house ad library (lib.shared.ad), which can't be had: what a feed ad tells
// its card.
package lib.shared.ad.core.feed;

import lib.shared.ad.core.info.CommonAdInfo;

public interface CommonFeedAdListener {
    void onAdError(CommonAdInfo adInfo, String errorMsg);

    void onAdClose(CommonAdInfo adInfo);

    void onAdLoaded(CommonAdInfo adInfo);

    void onNoAd(CommonAdInfo adInfo, String msg);
}
