/*
 * Wraps one SplashAD from the com.qq.e SDK as a BaseSplashAd. loadAd creates the SDK object with
 * the config's post id and a timeout, and fetches a full-screen ad; showAd later renders it into
 * the container, and the SDK's callbacks are passed on to the shared listener. The resumed flag
 * ties the activity lifecycle to the SDK's dismiss and zoom-out callbacks: finishAdFlow closes
 * only while the activity is resumed, and otherwise it marks resumed so that the next onResume
 * closes. When a zoom-out has happened, closing first hands the ad view to SplashZoomOutManager.
 */
package com.synotra.yhad.adqq.splash.impl;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import lib.common.ad.core.splash.BaseSplashAd;
import lib.common.ad.platform.qq.splash.SplashZoomOutManager;
import app.util.CommonUtils;

import java.util.Locale;

/**
 * 真正的 [广点通 (腾讯广告联盟)] Splash广告 实现类
 */
public class YHCommonSplashAdQQImpl extends BaseSplashAd implements SplashADZoomOutListener {
    /**
     * Config key whose boolean value, default false, is what hasZoomOutAd reports.
     */
    private final static String zoomOutAdKey = "has_zoom_out_ad";
    /**
     * Config key for the fetch timeout in milliseconds passed to the SplashAD constructor, 5000
     * when absent.
     */
    private final static String adTimeoutKey = "ad_timeout";

    /**
     * Created once by loadAd and set to null by release; showAd and showZoomOutAd read it.
     */
    private SplashAD splashAD;

    /**
     * onPause clears this flag, and onResume and finishAdFlow set it; finishAdFlow reads it to
     * decide between closing now and waiting.
     */
    private boolean resumed = false;
    /**
     * Set by onZoomOut; closeAd and showZoomOutAd take the zoom-out path only when it is true.
     */
    private boolean zoomedOut = false;
    private boolean zoomOutClosed = false;

    /**
     * close ad
     */
    private void closeAd() {
        // After a zoom-out the ad view goes to the zoom-out manager before the listener hears of
        // the close.
        if (zoomedOut) {
            zoomOutClosed = true;
            showZoomOutAd();
        }

        if (this.listener != null) {
            this.listener.onAdClose();
        }
    }

    /**
     * Example: onPause sets resumed false, and then a dismiss arrives, so this sets resumed true
     * and returns. The next onResume sees true and calls here again, and this time closeAd runs.
     * When no pause came in between, a dismiss closes at once.
     */
    private void finishAdFlow() {
        if (resumed) {
            this.closeAd();
        } else {
            resumed = true;
        }
    }

    private void showZoomOutAd() {
        // Both a prior zoom-out and a live activity are needed, because the decor view comes from
        // the activity.
        if (!zoomedOut || this.activity == null) {
            return;
        }

        // Shows the SDK's zoom-out bitmap in the image view, cropped to fill it, when the SDK
        // provides one.
        if (this.adImageView != null) {
            Bitmap bitmap = this.splashAD.getZoomOutBitmap();
            if (bitmap != null) {
                this.adImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.adImageView.setImageBitmap(bitmap);
            }
        }

        // Passes the container's first child and the window's decor view to the zoom-out manager
        // along with the SDK object.
        SplashZoomOutManager.getInstance(this.activity).startZoomOut(
                this.splashAD,
                this.container.getChildAt(0),
                this.activity.getWindow().getDecorView()
        );
    }


    // -------------------------------------------------------------------------------------------
    // --------------------------------Splash Ad Override----------------------------------
    // -------------------------------------------------------------------------------------------

    @Override
    public void release() {
        // release stuff ...
        splashAD = null;
        // After release, showAd and showZoomOutAd return early because their null checks fail.
        this.activity = null;
        this.container = null;
        this.adImageView = null;
    }

    @Override
    public void onADClicked() {
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public void onADTick(long l) {
    }

    @Override
    public void onADExposure() {

    }

    /**
     * Dismissal goes through finishAdFlow, so the close waits until the activity is resumed.
     */
    @Override
    public void onADDismissed() {
        this.finishAdFlow();
    }

    @Override
    public void onNoAD(AdError adError) {
        // The message stays empty when the SDK gives no error object, but the listener is still
        // told of the failure.
        String msg = "";
        if (adError != null) {
            // Example: code 7 with message "m" gives "LoadSplashADFail, eCode=7, errorMsg=m".
            msg = String.format(
                    Locale.getDefault(),
                    "LoadSplashADFail, eCode=%d, errorMsg=%s",
                    adError.getErrorCode(),
                    adError.getErrorMsg()
            );
            CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashAdQQImpl.onNoAD msg:" + msg);
        }
        if (this.listener != null) {
            this.listener.onNoAd(msg);
        }
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADLoaded(long l) {
        // Only a fetch has finished at this point; the ad is drawn when showAd is called.
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashAdQQImpl.onADLoaded postId:" + this.adConfig.getPostId() + ", l:" + l);
    }

    @Override
    public void onPause() {
        // A dismiss or zoom-out that arrives while paused is held until the next resume.
        this.resumed = false;
    }

    @Override
    public void onResume() {
        // resumed is true here only if finishAdFlow ran while paused, or if onResume came twice
        // without an onPause; in either case the held close runs now.
        if (this.resumed) {
            this.finishAdFlow();
        }
        this.resumed = true;
    }

    @Override
    public void loadAd() {
        // Without a config, or with an empty post id, nothing is fetched and no listener callback
        // fires.
        if (this.adConfig == null || TextUtils.isEmpty(this.adConfig.getPostId())) {
            return;
        }

        int adTimeout = this.adConfig.getInt(adTimeoutKey, 5000);

        // 只在首次创建时拉取全屏广告
        if (null == this.splashAD) {
            // Repeated loadAd calls reuse the first SplashAD, and the SDK reports back to this
            // object as its listener.
            this.splashAD = new SplashAD(this.activity, this.adConfig.getPostId(), this, adTimeout);
            // This only fetches; showAd must be called after onADLoaded to draw into the
            // container.
            this.splashAD.fetchFullScreenAdOnly();
        }
    }

    // -------------------------------------------------------------------------------------------
    // --------------------------------ZoomOut----------------------------------
    // -------------------------------------------------------------------------------------------

    @Override
    public void onZoomOut() {
        // The flag must be set before finishAdFlow so that closeAd takes the zoom-out path.
        this.zoomedOut = true;
        this.finishAdFlow();
    }

    @Override
    public boolean isSupportZoomOut() {
        // Tells the SDK that zoom-out is unsupported, whatever value hasZoomOutAd reads from the
        // config.
        return false;
    }

    @Override
    public void onZoomOutPlayFinish() {
    }

    // -------------------------------------------------------------------------------------------
    // --------------------------------Other----------------------------------
    // -------------------------------------------------------------------------------------------

    @Override
    public boolean hasZoomOutAd() {
        return (this.adConfig != null) && this.adConfig.getBoolean(zoomOutAdKey, false);
    }

    @Override
    public void showAd() {
        // Does nothing before loadAd has created the SDK object, or after release.
        if (this.splashAD != null && this.container != null) {
            this.splashAD.showFullScreenAd(this.container);
        }
    }
}
