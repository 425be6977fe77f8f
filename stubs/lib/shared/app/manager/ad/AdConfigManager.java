// Stand-in for the in-house ad library (lib.shared.app), which can't be had: holds the splash ad
// info. The app ships no ad configuration, so the info stays empty (not valid) unless set.
package lib.shared.app.manager.ad;

import lib.shared.ad.core.info.CommonAdInfo;

public class AdConfigManager {
    private static CommonAdInfo splashAdInfo;

    public static synchronized void init() {
        if (splashAdInfo == null) {
            splashAdInfo = new CommonAdInfo();
        }
    }

    public static synchronized CommonAdInfo getSplashAdInfo() {
        init();
        return splashAdInfo;
    }

    public static synchronized void setSplashAdInfo(CommonAdInfo info) {
        splashAdInfo = info;
    }
}
