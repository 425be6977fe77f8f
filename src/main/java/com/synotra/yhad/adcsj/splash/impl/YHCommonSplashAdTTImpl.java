/*
 * Loads and shows a TTAdSdk splash ad for the activity, container, params and listener held by the
 * inherited BaseSplashAd. The SDK's callbacks become listener calls to onAdLoaded, onAdError,
 * onAdClicked and onAdClose. load sizes an ad slot from screen measurements and requests the ad
 * with this object as the load listener. onSplashAdLoad keeps the delivered ad and registers this
 * object for its interaction events, and show then puts the ad's view into the container. release
 * drops the SDK objects, the activity and the container.
 */
package com.synotra.yhad.adcsj.splash.impl;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import base.common.ad.core.splash.BaseSplashAd;
import base.common.util.helper.ScreenUtils;
import app.util.CommonUtils;

public class YHCommonSplashAdTTImpl extends BaseSplashAd implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {

    /**
     * Created on the first load call. Once set, it also means a load was already requested.
     */
    private TTAdNative adNative;
    /**
     * Filled only from the first non-null ad passed to onSplashAdLoad. show does nothing while it
     * is null.
     */
    private TTSplashAd splashAd;

    @Override
    public void release() {
        this.adNative = null;
        this.splashAd = null;
        this.activity = null;
        this.container = null;
    }

    @Override
    public void load() {
        // When params, the activity or the code id is missing, load returns with no listener
        // callback at all.
        if (this.adParams == null) {
            return;
        }
        if (this.activity == null) {
            return;
        }

        if (TextUtils.isEmpty(this.adParams.getCodeId())) {
            return;
        }

        // A second load on the same instance returns here and sends no new request. release clears
        // this field, along with the activity.
        if (this.adNative == null) {
            this.adNative = TTAdSdk.getAdManager().createAdNative(this.activity);
        }
        else {
            return;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        float expressViewWidth = ScreenUtils.getExpressWidth(this.activity);
        int imgWidth = ScreenUtils.getImageWidth(this.activity);
        int imgHeight = ScreenUtils.getScreenHeight(this.activity);
        float expressViewHeight = ScreenUtils.getExpressHeight(this.activity, imgHeight);

        // The slot offers both an express-template size and an image size. The image height is the
        // full screen height.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.adParams.getCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imgWidth, imgHeight)
                .build();

        // The outcome arrives on this object through onSplashAdLoad, onError or onTimeout.
        this.adNative.loadSplashAd(adSlot, this);
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    /**
     * Skipping and the countdown running out both report onAdClose, so the listener cannot tell
     * them apart.
     */
    @Override
    public void onAdSkip() {
        if (this.listener != null) {
            this.listener.onAdClose();
        }
    }

    @Override
    public void onAdTimeOver() {
        if (this.listener != null) {
            this.listener.onAdClose();
        }
    }

    @Override
    public void onError(int code, String message) {
        // Puts code and message into one string; for example, code 40001 with message "no ad"
        // becomes "Code:40001, msg:no ad".
        String errMsg = "Code:" + code + ", msg:" + message;
        if (this.listener != null) {
            this.listener.onAdError(errMsg);
        }
        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashAdTTImpl.onError msg:" + errMsg + ", postId:" + adParams.getCodeId());
    }

    @Override
    public void onSplashAdLoad(TTSplashAd theAd) {
        // Only the first ad delivered is kept. onAdLoaded is still sent on every call, even when
        // the ad is null.
        if (this.splashAd == null) {
            if (theAd != null) {
                this.splashAd = theAd;
                this.splashAd.setSplashInteractionListener(this);
            }
        }
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashAdTTImpl.onSplashAdLoad postId:" + adParams.getCodeId());
    }

    @Override
    public void onTimeout() {
        if (this.listener != null) {
            this.listener.onAdError("Timeout");
        }
        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashAdTTImpl.onTimeout postId:" + adParams.getCodeId());
    }

    @Override
    public boolean isCustomSkip() {
        return false;
    }

    @Override
    public void show() {
        if (this.splashAd == null) {
            return;
        }
        View splashView = this.splashAd.getSplashView();

        // With no splash view, no container, or a finishing activity, the listener gets onAdClose
        // and nothing is displayed.
        if (splashView == null || this.container == null || this.activity.isFinishing()) {
            if (this.listener != null) {
                this.listener.onAdClose();
            }
        }
        else {
            // Clearing the container first makes the splash view its only child.
            this.container.removeAllViews();
            this.container.addView(splashView);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }
}
