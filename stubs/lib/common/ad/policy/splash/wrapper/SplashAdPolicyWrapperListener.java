// Stand-in for the in-house ad library (lib.common.ad), which can't be had: what a policy hears
// from the ads it wraps.
package lib.common.ad.policy.splash.wrapper;

public interface SplashAdPolicyWrapperListener {
    void onSomeAdError(SplashAdPolicyWrapper wrapper, String msg);

    void onSomeAdClicked(SplashAdPolicyWrapper wrapper);

    void onSomeAdLoaded(SplashAdPolicyWrapper wrapper);

    void onSomeAdClose(SplashAdPolicyWrapper wrapper);

    void onSomeNoAd(SplashAdPolicyWrapper wrapper);
}
