// Stand-in for the in-house ad library (lib.common.ad), which can't be had: what a splash ad tells
// its host.
package lib.common.ad.core.splash;

public interface SplashAdListener {
    void onAdLoaded();

    void onAdError(String msg);

    void onNoAd(String msg);

    void onAdClicked();

    void onAdClose();
}
