// Stand-in for the in-house ad library (base.common.ad), which can't be had: the base of the
// splash ads of its older API (load/show). Whoever creates an ad fills the public fields.
package base.common.ad.core.splash;

import android.app.Activity;
import android.view.ViewGroup;

import base.common.ad.core.AdParams;
import lib.common.ad.core.splash.SplashAdListener;

public abstract class BaseSplashAd {
    public AdParams adParams;
    public Activity activity;
    public ViewGroup container;
    public SplashAdListener listener;

    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public abstract void load();

    public abstract void show();

    public abstract void release();

    public abstract boolean isCustomSkip();

    public abstract void onResume();

    public abstract void onDestroy();
}
