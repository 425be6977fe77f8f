// Stand-in for the in-house ad library (lib.common.ad), which can't be had: the base of its splash
// ads (loadAd/showAd). SplashAdFactory fills the public fields of the ads it creates.
package lib.common.ad.core.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import lib.common.ad.core.config.AdConfig;

public abstract class BaseSplashAd {
    public AdConfig adConfig;
    public Activity activity;
    public ViewGroup container;
    public ImageView adImageView;
    public SplashAdListener listener;

    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public abstract void loadAd();

    public abstract void showAd();

    public abstract void release();

    public void onPause() {
    }

    public void onResume() {
    }

    public boolean hasZoomOutAd() {
        return false;
    }
}
