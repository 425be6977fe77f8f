/*
 * Loads and shows a TTAdSdk splash ad through the CSJSplashAd API, using the activity, container,
 * params and listener held by the inherited BaseSplashAd. load requests the ad with a 5000 ms
 * timeout and this object as its CSJSplashAdListener. The ad counts as loaded only once
 * onSplashRenderSuccess keeps it and registers this object as its SplashAdListener. show then asks
 * the ad to draw itself into the container. Load and render failures both reach onAdError, and
 * clicks and closes are passed on to the listener.
 */
package com.synotra.yhad.adcsj.splash.impl;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import base.common.ad.core.splash.BaseSplashAd;
import base.common.util.helper.ScreenUtils;
import app.util.CommonUtils;

public class YHCommonSplashAdTTImplV2 extends BaseSplashAd implements TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {

    /**
     * Created on the first load. Once set, it means a load was already requested; release clears
     * it together with the activity.
     */
    private TTAdNative adNative;
    /**
     * Held only after a successful render, and show does nothing until then.
     */
    private CSJSplashAd csjSplashAd;

    @Override
    public void release() {
        this.adNative = null;
        this.activity = null;
        this.container = null;
        this.csjSplashAd = null;
    }

    @Override
    public void load() {
        // When params, the activity or the code id is missing, load stops with no listener
        // callback.
        if (this.adParams == null) {
            return;
        }
        if (this.activity == null) {
            return;
        }

        if (TextUtils.isEmpty(this.adParams.getCodeId())) {
            return;
        }

        // A repeated load on the same instance returns here and sends no second request.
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

        // The last argument is the load timeout in milliseconds. The outcome comes back through
        // onSplashLoadFail, onSplashRenderFail or onSplashRenderSuccess.
        this.adNative.loadSplashAd(adSlot, this, 5000);
    }

    public void onError(int code, String message) {
        // Formats the pair as, for example, "Code:40001, msg:no ad" before passing it to
        // onAdError.
        String errMsg = "Code:" + code + ", msg:" + message;
        if (this.listener != null) {
            this.listener.onAdError(errMsg);
        }
        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashAdTTImpl.onError msg:" + errMsg + ", postId:" + adParams.getCodeId());
    }

    // TTAdNative.CSJSplashAdListener START.///////////////////////////////////////////////////////////////////////////
    @Override
    public void onSplashLoadSuccess() {
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        // A null error still triggers onAdError, just with a null message.
        String errMsg = null;
        if (error != null) {
            errMsg = "Code:" + error.getCode() + ", msg:" + error.getMsg();
        }
        if (this.listener != null) {
            this.listener.onAdError(errMsg);
        }
        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashAdTTImpl.onSplashLoadFail msg:" + errMsg + ", postId:" + adParams.getCodeId());

    }

    @Override
    public void onSplashRenderFail(CSJSplashAd theAd, CSJAdError error) {
        // A render failure is reported exactly like a load failure, so the listener cannot tell
        // them apart.
        String errMsg =  null;
        if (error != null) {
            errMsg = "Code:" + error.getCode() + ", msg:" + error.getMsg();
        }
        if (this.listener != null) {
            this.listener.onAdError(errMsg);
        }
        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashAdTTImplV2.onSplashRenderFail msg:" + errMsg + ", postId:" + adParams.getCodeId());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd theAd) {
        // Only the first rendered ad is kept and wired to this object for clicks and closes.
        // onAdLoaded fires on every call.
        if (this.csjSplashAd == null) {
            if (theAd != null) {
                this.csjSplashAd = theAd;
                this.csjSplashAd.setSplashAdListener(this); //设置模板的交互监听
            }
        }
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashAdTTImpl.onSplashAdLoad postId:" + adParams.getCodeId());
    }
    // TTAdNative.CSJSplashAdListener END.///////////////////////////////////////////////////////////////////////////

    // CSJSplashAd.SplashAdListener START./////////////////////////////////////////////////////////////////////////////
    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
    }

    /**
     * Every close becomes onAdClose, whatever closeType holds.
     */
    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        if (this.listener != null) {
            this.listener.onAdClose();
        }
    }
    // CSJSplashAd.SplashAdListener END./////////////////////////////////////////////////////////////////////////////

    public void onTimeout() {
        if (this.listener != null) {
            this.listener.onAdError("Timeout");
        }
        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashAdTTImpl.onTimeout postId:" + adParams.getCodeId());
    }

    public void onSplashAdLoad(TTSplashAd theAd) {

    }

    @Override
    public boolean isCustomSkip() {
        return false;
    }

    @Override
    public void show() {
        if (this.csjSplashAd == null) {
            return;
        }
        // Without a container, show returns without any listener call.
        if (this.container == null) {
            return;
        }

        // A finishing activity gets onAdClose in place of the ad being shown.
        if (this.container == null || this.activity.isFinishing()) {
            if (this.listener != null) {
                this.listener.onAdClose();
            }
        }
        else {
            this.container.removeAllViews();
            // The container is cleared first, and then the SDK ad draws its own view into it.
            this.csjSplashAd.showSplashView(this.container);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }
}
