// Stand-in for the in-house ad library (lib.shared.ad), which can't be had: wraps one ad of a
// policy, keeps its status and passes its events to the policy until cancelled.
package lib.shared.ad.policy.splash.wrapper;

import com.synotra.yhad.impl.policy.splash.YHCommonSplashAdPolicyWrapperStatusEnum;

import lib.shared.ad.core.splash.CommonSplashAd;
import lib.shared.ad.core.splash.CommonSplashAdListener;

public class CommonSplashAdPolicyWrapper implements CommonSplashAdListener {
    private CommonSplashAd ad;
    private CommonSplashAdPolicyListener policy;
    private volatile YHCommonSplashAdPolicyWrapperStatusEnum status = YHCommonSplashAdPolicyWrapperStatusEnum.IDLE;

    public CommonSplashAdPolicyWrapper(CommonSplashAd ad, CommonSplashAdPolicyListener policy) {
        this.ad = ad;
        this.policy = policy;
        ad.setListener(this);
    }

    public CommonSplashAd getAd() {
        return ad;
    }

    public String getPostId() {
        return ad != null && ad.adInfo != null ? ad.adInfo.getPostId() : null;
    }

    public YHCommonSplashAdPolicyWrapperStatusEnum getStatus() {
        return status;
    }

    /** Destroys the ad; its later events reach nobody. */
    public void cancel() {
        if (ad != null) {
            ad.destroy();
        }
        ad = null;
        policy = null;
    }

    @Override
    public void onNoAd(String errorMsg) {
        status = YHCommonSplashAdPolicyWrapperStatusEnum.NO_AD;
        if (policy != null) {
            policy.onSomeNoAd(this);
        }
    }

    @Override
    public void onAdLoaded() {
        status = YHCommonSplashAdPolicyWrapperStatusEnum.AD_LOADED;
        if (policy != null) {
            policy.onSomeAdLoaded(this);
        }
    }

    @Override
    public void onAdError(String errorMsg) {
        status = YHCommonSplashAdPolicyWrapperStatusEnum.AD_ERROR;
        if (policy != null) {
            policy.onSomeAdError(this, errorMsg);
        }
    }

    @Override
    public void onAdClicked() {
        status = YHCommonSplashAdPolicyWrapperStatusEnum.AD_CLICKED;
        if (policy != null) {
            policy.onSomeAdClicked(this);
        }
    }

    @Override
    public void onAdClose() {
        status = YHCommonSplashAdPolicyWrapperStatusEnum.AD_CLOSE;
        if (policy != null) {
            policy.onSomeAdClose(this);
        }
    }
}
