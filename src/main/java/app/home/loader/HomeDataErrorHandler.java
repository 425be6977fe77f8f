/*
 * Receives failures from the home-page data fetch and passes each one to the shared error reporter
 * with a note on where it happened; HomeDataRunnable also reads the fragment it holds.
 */
package app.home.loader;

import app.ci.home.JuFetcher;
import app.util.CommonUtils;

import com.synotra.zucizaoju.activity.main.ui.home.HomeFragment;

public class HomeDataErrorHandler implements JuFetcher.JuCallback {
    public final HomeFragment fragment;

    public HomeDataErrorHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable, Integer errorCode, String extraMsg) {
        // extraMsg "timeout" gives "timeout:in loadHomePageData"; a null extraMsg gives just "in
        // loadHomePageData".
        StringBuilder devMsgSB = new StringBuilder();
        if (extraMsg != null) {
            devMsgSB.append(extraMsg);
            devMsgSB.append(":");
        }
        devMsgSB.append("in loadHomePageData");

        CommonUtils.reportError(throwable, devMsgSB.toString());
    }
}
