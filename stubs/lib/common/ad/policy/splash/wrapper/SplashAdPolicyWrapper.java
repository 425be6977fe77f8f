// Stand-in for the in-house ad library (lib.common.ad), which can't be had: wraps one ad of a
// policy, keeps its status and passes its events to the policy.
package lib.common.ad.policy.splash.wrapper;

import com.synotra.yhad.impl.policy.splash.YHCommonSplashAdPolicyWrapperStatusEnum;

import lib.common.ad.core.splash.BaseSplashAd;
import lib.common.ad.core.splash.SplashAdListener;

public class SplashAdPolicyWrapper implements SplashAdListener {
    private BaseSplashAd ad;
    private SplashAdPolicyWrapperListener policy;
    private volatile YHCommonSplashAdPolicyWrapperStatusEnum status = YHCommonSplashAdPolicyWrapperStatusEnum.IDLE;

    public SplashAdPolicyWrapper(BaseSplashAd ad, SplashAdPolicyWrapperListener policy) {
        this.ad = ad;
        this.policy = policy;
        ad.setListener(this);
    }

    public BaseSplashAd getAd() {
        return ad;
    }

    public String getPostId() {
        return ad != null && ad.adConfig != null ? ad.adConfig.getPostId() : null;
    }

    public YHCommonSplashAdPolicyWrapperStatusEnum getStatus() {
        return status;
    }

    public void release() {
        if (ad != null) {
            ad.release();
        }
        ad = null;
        policy = null;
    }

    @Override
    public void onAdLoaded() {
        status = YHCommonSplashAdPolicyWrapperStatusEnum.AD_LOADED;
        if (policy != null) {
            policy.onSomeAdLoaded(this);
        }
    }

    @Override
    public void onAdError(String msg) {
        status = YHCommonSplashAdPolicyWrapperStatusEnum.AD_ERROR;
        if (policy != null) {
            policy.onSomeAdError(this, msg);
        }
    }

    @Override
    public void onNoAd(String msg) {
        status = YHCommonSplashAdPolicyWrapperStatusEnum.NO_AD;
        if (policy != null) {
            policy.onSomeNoAd(this);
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
