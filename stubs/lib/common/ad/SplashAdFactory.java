// Stand-in for the in-house ad library (lib.common.ad), which can't be had: creates the splash ad
// a config's type names, from the implementations the project holds (com.synotra.yhad), and hands
// it the config and views. Types without an implementation of this API give null.
package lib.common.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.synotra.yhad.adcore.constants.YHADCommonType;
import com.synotra.yhad.adqq.splash.impl.YHCommonSplashAdQQImpl;
import com.synotra.yhad.impl.policy.splash.YHCommonSplashParallelOrderFirstPolicyAdImpl;
import com.synotra.yhad.impl.policy.splash.YHCommonSplashRandomPolicyAdImpl;
import com.synotra.yhad.impl.policy.splash.YHCommonSplashSequencePolicyAdImpl;

import lib.common.ad.core.config.AdConfig;
import lib.common.ad.core.splash.BaseSplashAd;

public class SplashAdFactory {
    public static BaseSplashAd createSplashAd(AdConfig adConfig, Activity activity, ViewGroup container, ImageView adImageView) {
        if (adConfig == null || !adConfig.isEnabled()) {
            return null;
        }
        YHADCommonType type = YHADCommonType.valueFromTypeKey(adConfig.getType());
        if (type == null) {
            return null;
        }
        BaseSplashAd ad;
        switch (type) {
            case AD_SPLASH_QQ:
                ad = new YHCommonSplashAdQQImpl();
                break;
            case AD_SPLASH_POLICY_PARALLEL_ORDER_FIRST:
                ad = new YHCommonSplashParallelOrderFirstPolicyAdImpl(adConfig, activity, container, adImageView);
                break;
            case AD_SPLASH_POLICY_SEQUENCE:
                ad = new YHCommonSplashSequencePolicyAdImpl(adConfig, activity, container, adImageView);
                break;
            case AD_SPLASH_POLICY_RANDOM:
                ad = new YHCommonSplashRandomPolicyAdImpl(adConfig, activity, container, adImageView);
                break;
            default:
                return null;
        }
        ad.adConfig = adConfig;
        ad.activity = activity;
        ad.container = container;
        ad.adImageView = adImageView;
        return ad;
    }
}
