// Stand-in for the in-house ad library (lib.shared.ad), which can't be had: creates the splash ad
// an ad info's type names, from the implementations of this API the project holds
// (com.synotra.yhad), and hands it the info and views. Other types give null.
package lib.shared.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.synotra.yhad.adcore.constants.YHADCommonType;
import com.synotra.yhad.impl.policy.splash.YHCommonSplashSpeedFirstPolicyAdImpl;

import lib.shared.ad.core.info.CommonAdInfo;
import lib.shared.ad.core.splash.CommonSplashAd;

public class CommonSplashAdFactory {
    public static CommonSplashAd create(CommonAdInfo adInfo, Activity activity, ViewGroup container, ImageView splashHolder) {
        if (adInfo == null || !adInfo.isValid()) {
            return null;
        }
        CommonSplashAd ad;
        if (YHADCommonType.valueFromTypeKey(adInfo.getType()) == YHADCommonType.AD_SPLASH_POLICY_SPEED_FIRST) {
            ad = new YHCommonSplashSpeedFirstPolicyAdImpl(adInfo, activity, container, splashHolder);
        } else {
            return null;
        }
        ad.adInfo = adInfo;
        ad.activity = activity;
        ad.container = container;
        ad.splashHolder = splashHolder;
        return ad;
    }
}
