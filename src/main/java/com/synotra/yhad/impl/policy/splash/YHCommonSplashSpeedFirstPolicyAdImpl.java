/*
 * Runs several splash ad sources in parallel and keeps whichever reports a load first. The
 * constructor turns each child CommonAdInfo into a CommonSplashAd through the factory and wraps it
 * with this object as the policy listener, and load() then starts every child at once. The first
 * onSomeAdLoaded claims loadedWrapper and forwards onAdLoaded to the outer listener. From then on
 * only that child's click, close and show are passed through. Errors and no-ad results are
 * reported outward only once every wrapper has ended in one of those two states, while pause,
 * resume and destroy fan out to all children.
 */
package com.synotra.yhad.impl.policy.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import lib.shared.ad.CommonSplashAdFactory;
import lib.shared.ad.core.info.CommonAdInfo;
import lib.shared.ad.core.splash.CommonSplashAd;
import lib.shared.ad.policy.splash.wrapper.CommonSplashAdPolicyListener;
import lib.shared.ad.policy.splash.wrapper.CommonSplashAdPolicyWrapper;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据速度优先原则决策的通用开屏广告聚合AD
 *
 */
public class YHCommonSplashSpeedFirstPolicyAdImpl extends CommonSplashAd implements CommonSplashAdPolicyListener {
    /**
     * 包装的所有子AD列表
     */
    private List<CommonSplashAdPolicyWrapper> adWrappers;
    /**
     * 当前加载成功的AD Wrapper
     */
    private CommonSplashAdPolicyWrapper loadedWrapper;

    /**
     * Takes the child ad list from adInfo and wraps each child. The superclass is built with no
     * arguments, so activity is stored on it here.
     */
    public YHCommonSplashSpeedFirstPolicyAdImpl(CommonAdInfo adInfo,
                                                Activity activity,
                                                ViewGroup adContainer,
                                                ImageView splashHolder) {
        // The inherited activity field is set right after the no-argument super call; load() does
        // nothing while it is null.
        super();
        this.activity = activity;
        this.createAdWrappers(adInfo.getAdList(), activity, adContainer, splashHolder);
    }

    /**
     * Builds one wrapper per child entry. Entries the factory returns null for are skipped, so the
     * list can be shorter than the input. With an empty input no list is created at all.
     */
    private void createAdWrappers(List<CommonAdInfo> adInfos,
                                  Activity activity,
                                  ViewGroup adContainer,
                                  ImageView splashHolder) {
        if (CommonUtils.isCollectionEmpty(adInfos)) {
            return;
        }

        this.adWrappers = new ArrayList<>(adInfos.size());
        for (final CommonAdInfo adInfo : adInfos) {
            CommonSplashAd splashAd = CommonSplashAdFactory.create(adInfo, activity, adContainer, splashHolder);
            if (splashAd == null) {
                continue;
            }

            // This object is handed to each wrapper as its policy listener, the interface whose
            // onSome* methods below receive the wrapper as their first argument.
            CommonSplashAdPolicyWrapper adWrapper = new CommonSplashAdPolicyWrapper(splashAd, this);
            this.adWrappers.add(adWrapper);
        }
    }

    /**
     * Synchronized so that, if two children report success at about the same time, only the first
     * to enter sets loadedWrapper and fires onAdLoaded; the second sees a non-null value and
     * returns. The unlocked check in onSomeAdLoaded is only a quick exit, and this re-check is
     * what actually decides the winner.
     */
    private synchronized void setLoadedWrapper(CommonSplashAdPolicyWrapper adWrapper) {
        if (this.loadedWrapper != null) {
            return;
        }
        this.loadedWrapper = adWrapper;
        if (this.listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Called for each child failure. The loop returns as soon as any wrapper is in a state other
     * than AD_ERROR or NO_AD, so nothing is forwarded while a child is still pending or has
     * loaded. Example with three children: the first two errors return early because the third is
     * still loading; when the third fails too, the loop finishes and onAdError receives that last
     * message.
     */
    @Override
    public void onSomeAdError(CommonSplashAdPolicyWrapper wrapper, String msg) {
        if (this.listener == null) {
            return;
        }

        if (CommonUtils.isCollectionEmpty(this.adWrappers)) {
            return;
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSpeedFirstPolicyAdImpl.onSomeAdError" +
                " msg:" + msg + ", postId:" + wrapper.getPostId()
        );

        //如果全部都是失败或者无广告，那么触发发listener的error方法
        for (CommonSplashAdPolicyWrapper adWrapper : this.adWrappers) {
            YHCommonSplashAdPolicyWrapperStatusEnum status = adWrapper.getStatus();

            if (!YHCommonSplashAdPolicyWrapperStatusEnum.AD_ERROR.equals(status)
                    && !YHCommonSplashAdPolicyWrapperStatusEnum.NO_AD.equals(status)
            ) {
                return;
            }
        }

        this.listener.onAdError(msg);
        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSpeedFirstPolicyAdImpl.onSomeAdError" +
                " all error or no ad" +
                " msg:" + msg
        );
    }

    /**
     * Clicks from any child other than the winning one are dropped, so the outer listener only
     * hears about the ad that was chosen to be shown.
     */
    @Override
    public void onSomeAdClicked(CommonSplashAdPolicyWrapper wrapper) {
        if (this.loadedWrapper == null) {
            return;
        }
        if (wrapper == null) {
            return;
        }

        if (wrapper != this.loadedWrapper) {
            return;
        }

        if (this.listener != null) {
            this.listener.onAdClicked();
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSpeedFirstPolicyAdImpl.onSomeAdClicked msg:" + wrapper.getPostId());
    }

    @Override
    public void onSomeAdLoaded(CommonSplashAdPolicyWrapper wrapper) {
        if (CommonUtils.isCollectionEmpty(this.adWrappers)) {
            return;
        }

        // Once a winner is set, later successes are ignored.
        if (this.loadedWrapper != null) {//已经有加载成功的广告了，就只加载一个
            return;
        }

        // A wrapper without an ad cannot become the winner, so show() has something to display.
        if (wrapper.getAd() == null) {
            return;
        }

        this.setLoadedWrapper(wrapper);

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSpeedFirstPolicyAdImpl.onSomeAdLoaded postId:" + wrapper.getPostId());
    }

    /**
     * Same filtering as onSomeAdClicked: only a close from the winning wrapper reaches the outer
     * listener.
     */
    @Override
    public void onSomeAdClose(CommonSplashAdPolicyWrapper wrapper) {
        if (this.loadedWrapper == null) {
            return;
        }

        if (wrapper == null) {
            return;
        }

        if (wrapper != this.loadedWrapper) {
            return;
        }

        if (this.listener != null) {
            this.listener.onAdClose();
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSpeedFirstPolicyAdImpl.onSomeAdClose msg:" + wrapper.getPostId());
    }

    /**
     * Uses the same all-finished check as onSomeAdError. The outer listener therefore gets onNoAd
     * when the last child to finish reported no fill, and onAdError when the last one failed.
     */
    @Override
    public void onSomeNoAd(CommonSplashAdPolicyWrapper wrapper) {
        if (this.listener == null) {
            return;
        }

        if (CommonUtils.isCollectionEmpty(this.adWrappers)) {
            return;
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSpeedFirstPolicyAdImpl.onSomeNoAd msg:" + wrapper.getPostId());
        for (CommonSplashAdPolicyWrapper adWrapper : this.adWrappers) {
            YHCommonSplashAdPolicyWrapperStatusEnum status = adWrapper.getStatus();

            if (
                    !YHCommonSplashAdPolicyWrapperStatusEnum.AD_ERROR.equals(status) &&
                            !YHCommonSplashAdPolicyWrapperStatusEnum.NO_AD.equals(status)
            ) {
                return;
            }
        }
        this.listener.onNoAd("No Ad");
        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSpeedFirstPolicyAdImpl.onSomeNoAd" +
                " all no ad or error" +
                " msg:" + wrapper.getPostId()
        );
    }

    /**
     * Cancels every child wrapper and drops both references, so a later show() returns at its null
     * loadedWrapper check.
     */
    @Override
    public void destroy() {
        if (this.adWrappers == null) {
            return;
        }

        for (CommonSplashAdPolicyWrapper adWrapper : this.adWrappers) {
            adWrapper.cancel();
        }

        this.adWrappers.clear();
        this.loadedWrapper = null;
        this.adWrappers = null;
    }

    @Override
    public void onPause() {
        if (CommonUtils.isCollectionEmpty(this.adWrappers)) {
            return;
        }

        for (CommonSplashAdPolicyWrapper adWrapper : this.adWrappers) {
            CommonSplashAd ad = adWrapper.getAd();
            if (ad == null) {
                continue;
            }

            // Each child is paused inside its own try block, so an exception from one ad is
            // reported and the remaining ads are still paused.
            try {
                ad.onPause();
            } catch (Exception e) {
                CommonUtils.reportError(e, "in YHCommonSplashSpeedFirstPolicyAdImpl.handleOnPause");
            }
        }
    }

    @Override
    public void onResume() {
        if (CommonUtils.isCollectionEmpty(this.adWrappers)) {
            return;
        }

        for (CommonSplashAdPolicyWrapper adWrapper : this.adWrappers) {
            CommonSplashAd ad = adWrapper.getAd();
            if (ad == null) {
                continue;
            }

            // As in onPause, one failing child does not stop the others from being resumed.
            try {
                ad.onResume();
            } catch (Exception e) {
                CommonUtils.reportError(e, "in YHCommonSplashSpeedFirstPolicyAdImpl.handleOnResume");
            }
        }
    }

    @Override
    public void load() {
        if (this.activity == null) {
            return;
        }
        if (CommonUtils.isCollectionEmpty(this.adWrappers)) {
            if (this.listener != null) {
                this.listener.onAdError("no valid AD");
            }

            return;
        }

        // Every child is loaded at once; the winner is decided later by whichever one reports
        // onSomeAdLoaded first.
        for (CommonSplashAdPolicyWrapper adWrapper : this.adWrappers) {
            CommonSplashAd ad = adWrapper.getAd();
            if (ad == null) {
                continue;
            }

            ad.load();
        }
    }

    /**
     * Shows only the winning child; before any child has loaded this does nothing.
     */
    @Override
    public void show() {
        if (this.loadedWrapper == null) {
            return;
        }

        CommonSplashAd ad = this.loadedWrapper.getAd();
        if (ad == null) {
            return;
        }

        ad.show();

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSpeedFirstPolicyAdImpl.showAd postId:" + this.loadedWrapper.getPostId());
    }

    /**
     * This aggregate always reports no zoom-out ad, whichever child won.
     */
    @Override
    public boolean hasZoomOutAd() {
        return false;
    }
}
