// Stand-in for the in-house ad library (lib.shared.ad), which can't be had: the base of its splash
// ads (load/show/destroy). CommonSplashAdFactory fills the public fields of the ads it creates.
package lib.shared.ad.core.splash;

import android.app.Activity;

import lib.shared.ad.core.info.CommonAdInfo;

public abstract class CommonSplashAd {
    public CommonAdInfo adInfo;
    public Activity activity;
    public CommonSplashAdListener listener;

    public void setListener(CommonSplashAdListener listener) {
        this.listener = listener;
    }

    public abstract void load();

    public abstract void show();

    public abstract void destroy();

    public void onPause() {
    }

    public void onResume() {
    }

    public boolean hasZoomOutAd() {
        return false;
    }
}
