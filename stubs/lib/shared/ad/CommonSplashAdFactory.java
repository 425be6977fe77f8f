// Stand-in for the in-house ad library (lib.shared.ad), which can't be had: creates the splash ad
// an ad info's type names, from the implementations of this API the project holds
// (com.synotra.yhad), and hands it the info and views. The project's platform splash ads (GDT and
// CSJ) are written on the library's older APIs (lib.common / base.common), so for those types the
// ad is created on its own API and seen through this one. Other types give null.
package lib.shared.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.synotra.yhad.adcore.constants.YHADCommonType;
import com.synotra.yhad.adcsj.splash.impl.YHCommonSplashAdTTImplV2;
import com.synotra.yhad.impl.policy.splash.YHCommonSplashSpeedFirstPolicyAdImpl;

import base.common.ad.core.AdParams;
import lib.common.ad.SplashAdFactory;
import lib.common.ad.core.config.AdConfig;
import lib.common.ad.core.splash.SplashAdListener;
import lib.shared.ad.core.info.CommonAdInfo;
import lib.shared.ad.core.splash.CommonSplashAd;

public class CommonSplashAdFactory {
    public static CommonSplashAd create(CommonAdInfo adInfo, Activity activity, ViewGroup container, ImageView splashHolder) {
        if (adInfo == null || !adInfo.isValid()) {
            return null;
        }
        YHADCommonType type = YHADCommonType.valueFromTypeKey(adInfo.getType());
        CommonSplashAd ad;
        if (type == YHADCommonType.AD_SPLASH_POLICY_SPEED_FIRST) {
            ad = new YHCommonSplashSpeedFirstPolicyAdImpl(adInfo, activity, container, splashHolder);
        } else if (type == YHADCommonType.AD_SPLASH_QQ) {
            AdConfig config = new AdConfig();
            config.type = adInfo.getType();
            config.postId = adInfo.getPostId();
            config.extras.putAll(adInfo.extras);
            lib.common.ad.core.splash.BaseSplashAd qqAd = SplashAdFactory.createSplashAd(config, activity, container, splashHolder);
            if (qqAd == null) {
                return null;
            }
            ad = new CommonAdOfOlderApi(qqAd, null);
        } else if (type == YHADCommonType.AD_SPLASH_TT) {
            YHCommonSplashAdTTImplV2 ttAd = new YHCommonSplashAdTTImplV2();
            ttAd.adParams = new AdParams(adInfo.getPostId());
            ttAd.activity = activity;
            ttAd.container = container;
            ad = new CommonAdOfOlderApi(null, ttAd);
        } else {
            return null;
        }
        ad.adInfo = adInfo;
        ad.activity = activity;
        return ad;
    }

    /** A splash ad of the lib.common or base.common API, driven and heard through this API. */
    private static final class CommonAdOfOlderApi extends CommonSplashAd implements SplashAdListener {
        private final lib.common.ad.core.splash.BaseSplashAd commonAd;
        private final base.common.ad.core.splash.BaseSplashAd baseAd;

        CommonAdOfOlderApi(lib.common.ad.core.splash.BaseSplashAd commonAd, base.common.ad.core.splash.BaseSplashAd baseAd) {
            this.commonAd = commonAd;
            this.baseAd = baseAd;
            if (commonAd != null) {
                commonAd.setListener(this);
            } else {
                baseAd.setListener(this);
            }
        }

        @Override
        public void load() {
            if (commonAd != null) {
                commonAd.loadAd();
            } else {
                baseAd.load();
            }
        }

        @Override
        public void show() {
            if (commonAd != null) {
                commonAd.showAd();
            } else {
                baseAd.show();
            }
        }

        @Override
        public void destroy() {
            if (commonAd != null) {
                commonAd.release();
            } else {
                baseAd.onDestroy();
                baseAd.release();
            }
        }

        @Override
        public void onPause() {
            if (commonAd != null) {
                commonAd.onPause();
            }
        }

        @Override
        public void onResume() {
            if (commonAd != null) {
                commonAd.onResume();
            } else {
                baseAd.onResume();
            }
        }

        @Override
        public boolean hasZoomOutAd() {
            return commonAd != null && commonAd.hasZoomOutAd();
        }

        @Override
        public void onAdLoaded() {
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdError(String msg) {
            if (listener != null) {
                listener.onAdError(msg);
            }
        }

        @Override
        public void onNoAd(String msg) {
            if (listener != null) {
                listener.onNoAd(msg);
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClose() {
            if (listener != null) {
                listener.onAdClose();
            }
        }
    }
}
