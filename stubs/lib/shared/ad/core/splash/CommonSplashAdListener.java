// Stand-in for the in-house ad library (lib.shared.ad), which can't be had: what a splash ad tells
// its host.
package lib.shared.ad.core.splash;

public interface CommonSplashAdListener {
    void onNoAd(String errorMsg);

    void onAdLoaded();

    void onAdError(String errorMsg);

    void onAdClicked();

    void onAdClose();
}
