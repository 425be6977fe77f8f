// Stand-in for the in-house ad library (lib.shared.ad), which can't be had: told when the user
// dismisses a feed ad card.
package lib.shared.ad.widget.feed;

import lib.shared.ad.core.info.CommonAdInfo;

public interface CommonFeedAdCardListener {
    void onDismiss(CommonAdInfo adInfo);
}
