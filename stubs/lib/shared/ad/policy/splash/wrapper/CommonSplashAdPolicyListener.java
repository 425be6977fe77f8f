// Stand-in for the in-house ad library (lib.shared.ad), which can't be had: what a policy hears
// from the ads it wraps.
package lib.shared.ad.policy.splash.wrapper;

public interface CommonSplashAdPolicyListener {
    void onSomeAdError(CommonSplashAdPolicyWrapper wrapper, String msg);

    void onSomeAdClicked(CommonSplashAdPolicyWrapper wrapper);

    void onSomeAdLoaded(CommonSplashAdPolicyWrapper wrapper);

    void onSomeAdClose(CommonSplashAdPolicyWrapper wrapper);

    void onSomeNoAd(CommonSplashAdPolicyWrapper wrapper);
}
