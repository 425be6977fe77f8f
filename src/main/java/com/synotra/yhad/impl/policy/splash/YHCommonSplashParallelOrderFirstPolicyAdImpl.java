/*
 * Builds one child splash ad per sub-config, loads them all at once, and chooses the first loaded
 * one in config order once every entry before it has failed or had no ad. Each child sits in a
 * SplashAdPolicyWrapper that has this object as its listener. Load, error and no-ad callbacks
 * rerun the ordered walk, and the choice is stored in loadedWrapper. Clicks and closes are passed
 * on only from the chosen child, and showAd shows only that child. The listener gets onAdError or
 * onNoAd when every entry has failed or had no ad. Pause and resume go to every child.
 */
package com.synotra.yhad.impl.policy.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import lib.common.ad.SplashAdFactory;
import lib.common.ad.core.config.AdConfig;
import lib.common.ad.core.splash.BaseSplashAd;
import lib.common.ad.policy.splash.wrapper.SplashAdPolicyWrapper;
import lib.common.ad.policy.splash.wrapper.SplashAdPolicyWrapperListener;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * SplashAd 广告配置中: 同级并行加载, 按配置顺序优先选取已加载广告 的实现类
 */
public class YHCommonSplashParallelOrderFirstPolicyAdImpl extends BaseSplashAd implements SplashAdPolicyWrapperListener {
    /**
     * One wrapper for each sub-config the factory could build, in config order; null when the
     * sub-config list is empty, and set to null by release.
     */
    private List<SplashAdPolicyWrapper> wrappers;
    /**
     * The chosen child, set at most once by onSomeAdLoaded and cleared only by release.
     */
    private SplashAdPolicyWrapper loadedWrapper;

    public YHCommonSplashParallelOrderFirstPolicyAdImpl(
            AdConfig selfAdConfig,
            Activity activity,
            ViewGroup container,
            ImageView adImageView
    ) {
        super();
        // selfAdConfig must be non-null, since its sub-configs are read at once.
        this.createWrappers(selfAdConfig.getSubConfigs(), activity, container, adImageView);
    }

    private void createWrappers(
            List<AdConfig> list,
            Activity activity,
            ViewGroup container,
            ImageView adImageView
    ) {
        // Leaves wrappers null, so loadAd later reports "no valid AD".
        if (CommonUtils.isCollectionEmpty(list)) {
            return;
        }

        this.wrappers = new ArrayList<>(list.size());
        for (AdConfig adConfig : list) {
            // Configs the factory cannot turn into an ad are skipped, so wrapper positions need
            // not match config positions.
            final BaseSplashAd ad = SplashAdFactory.createSplashAd(adConfig, activity, container, adImageView);
            if (ad == null) {
                continue;
            }
            // The wrapper takes this object as its listener, so the child's results come back
            // through the onSome methods below.
            final SplashAdPolicyWrapper wrapper = new SplashAdPolicyWrapper(ad, this);
            wrappers.add(wrapper);
        }
    }

    @Override
    public void onSomeAdError(SplashAdPolicyWrapper wrapper, String msg) {
        // Without a listener nothing is reported, and the selection walk below does not run
        // either.
        if (this.listener == null) {
            return;
        }

        if (CommonUtils.isCollectionEmpty(this.wrappers)) {
            return;
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashOrderPriorityPolicyAdImpl.onSomeAdError msg:" + msg + ", postId:" + wrapper.getPostId());

        // An earlier entry failing may let a later loaded one be chosen now.
        this.onSomeAdLoaded(wrapper);

        // Returns at the first entry that is idle, loaded, closed or clicked, so only a list made
        // up entirely of AD_ERROR and NO_AD reaches the listener call. Example: the statuses
        // NO_AD, AD_ERROR lead to onAdError with this callback's message.
        for (SplashAdPolicyWrapper wrapperItem : this.wrappers) {
            final YHCommonSplashAdPolicyWrapperStatusEnum status = wrapperItem.getStatus();
            if (!YHCommonSplashAdPolicyWrapperStatusEnum.AD_ERROR.equals(status) && !YHCommonSplashAdPolicyWrapperStatusEnum.NO_AD.equals(status)) {
                return;
            }
        }

        this.listener.onAdError(msg);

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashOrderPriorityPolicyAdImpl.onSomeAdError all error or no ad msg:" + msg);
    }

    @Override
    public void onSomeAdClicked(SplashAdPolicyWrapper wrapper) {
        // Clicks that come before a child is chosen, or from any other child, are dropped.
        if (this.loadedWrapper == null || wrapper == null) {
            return;
        }

        // Compared by identity, so only the exact chosen wrapper counts.
        if (wrapper != this.loadedWrapper) {
            return;
        }

        if (this.listener != null) {
            this.listener.onAdClicked();
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashOrderPriorityPolicyAdImpl.onSomeAdClicked msg:" + wrapper.getPostId());
    }

    @Override
    public void onSomeAdLoaded(SplashAdPolicyWrapper wrapper) {
        // This check also covers wrappers that were never built or have been released.
        if (CommonUtils.isCollectionEmpty(this.wrappers)) return;

        // The choice is final, so later loads from other children are ignored.
        if (this.loadedWrapper != null) {
            return;
        }

        // Walks in config order. With A loaded and B idle, A is chosen. With A failed and B
        // loaded, B is chosen. With A idle and B loaded, nothing is chosen yet, and the walk
        // reruns on each later load, error or no-ad callback.
        for (SplashAdPolicyWrapper wrapperItem : this.wrappers) {
            final YHCommonSplashAdPolicyWrapperStatusEnum status = wrapperItem.getStatus();
            // 排在前面的广告尚无结果时, 暂不选取
            if (YHCommonSplashAdPolicyWrapperStatusEnum.IDLE.equals(status)) {
                break;
            }
            // Entries in AD_ERROR, NO_AD, AD_CLOSE or AD_CLICKED are stepped over, and the walk
            // goes on to later ones.
            if (YHCommonSplashAdPolicyWrapperStatusEnum.AD_LOADED.equals(status)) {
                this.loadedWrapper = wrapperItem;
                if (this.listener != null) {
                    this.listener.onAdLoaded();
                }
                break;
            }
        }
        // Logs the post id of the wrapper that started the walk, which may differ from the one
        // chosen.
        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashOrderPriorityPolicyAdImpl.onSomeAdLoaded msg:" + wrapper.getPostId());
    }

    @Override
    public void onSomeAdClose(SplashAdPolicyWrapper wrapper) {
        // Uses the same filtering as clicks, so only the chosen child's close reaches the
        // listener.
        if (this.loadedWrapper == null || wrapper == null) {
            return;
        }

        if (wrapper != this.loadedWrapper) {
            return;
        }

        if (this.listener != null) {
            this.listener.onAdClose();
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashOrderPriorityPolicyAdImpl.onSomeAdClose msg:" + wrapper.getPostId());
    }

    @Override
    public void onSomeNoAd(SplashAdPolicyWrapper wrapper) {
        // This is checked before the selection walk, so with no listener a later loaded entry is
        // not chosen from here.
        if (this.listener == null) {
            return;
        }

        if (CommonUtils.isCollectionEmpty(this.wrappers)) {
            return;
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashOrderPriorityPolicyAdImpl.onSomeNoAd msg:" + wrapper.getPostId());

        // An earlier entry having no ad may let a later loaded one be chosen now.
        this.onSomeAdLoaded(wrapper);

        // Applies the same all-failed test as onSomeAdError but reports onNoAd with a fixed
        // message. When errors and no-ads are mixed, the kind of callback that arrives last
        // decides which listener method fires.
        for (SplashAdPolicyWrapper wrapperItem : this.wrappers) {
            final YHCommonSplashAdPolicyWrapperStatusEnum status = wrapperItem.getStatus();
            if (!YHCommonSplashAdPolicyWrapperStatusEnum.AD_ERROR.equals(status) && !YHCommonSplashAdPolicyWrapperStatusEnum.NO_AD.equals(status)) {
                return;
            }
        }
        this.listener.onNoAd("No Ad");

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashOrderPriorityPolicyAdImpl.onSomeNoAd all no ad or error msg:" + wrapper.getPostId());
    }

    /**
     * Releases every child, then drops the list and the choice, so later calls find no wrappers
     * and no choice.
     */
    private void releaseStuffArray() {
        if (this.wrappers != null) {
            for (final SplashAdPolicyWrapper wrapper : this.wrappers) {
                wrapper.release();
            }
            this.wrappers.clear();
            this.loadedWrapper = null;
            this.wrappers = null;
        }
    }

    // -------------------------------------------------------------------------------------------
    // -------------------------------Activity LifeCycle----------------------------------
    // -------------------------------------------------------------------------------------------

    @Override
    public void onPause() {
        if (CommonUtils.isCollectionEmpty(this.wrappers)) {
            return;
        }

        // Every built child is paused, whether or not it has loaded.
        for (SplashAdPolicyWrapper wrapper : this.wrappers) {
            final BaseSplashAd ad = wrapper.getAd();
            if (ad != null) {
                // An exception in one child is reported and does not stop the rest from being
                // paused.
                try {
                    ad.onPause();
                } catch (Exception e) {
                    CommonUtils.reportError(e, "in YHCommonSplashOrderPriorityPolicyAdImpl.handleOnPause");
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (CommonUtils.isCollectionEmpty(this.wrappers)) {
            return;
        }

        for (SplashAdPolicyWrapper wrapper : this.wrappers) {
            final BaseSplashAd ad = wrapper.getAd();
            if (ad != null) {
                try {
                    // Each child is isolated here in the same way as in onPause.
                    ad.onResume();
                } catch (Exception e) {
                    CommonUtils.reportError(e, "in YHCommonSplashOrderPriorityPolicyAdImpl.handleOnResume");
                }
            }
        }
    }

    // -------------------------------------------------------------------------------------------
    // -------------------------------Ad LifeCycle----------------------------------
    // -------------------------------------------------------------------------------------------

    @Override
    public void release() {
        this.releaseStuffArray();
    }

    @Override
    public void loadAd() {
        // With no buildable children the listener gets an error right away.
        if (CommonUtils.isCollectionEmpty(this.wrappers)) {
            if (this.listener != null) {
                this.listener.onAdError("no valid AD");
            }
            return;
        }

        // Starts every child together. Their results arrive in any order through the wrapper
        // callbacks, and the ordered walk in onSomeAdLoaded settles the choice.
        for (SplashAdPolicyWrapper wrapper : this.wrappers) {
            final BaseSplashAd ad = wrapper.getAd();
            if (ad != null) {
                ad.loadAd();
            }
        }
    }

    // -------------------------------------------------------------------------------------------
    // -------------------------------Other----------------------------------
    // -------------------------------------------------------------------------------------------

    @Override
    public void showAd() {
        // Nothing is shown until a child has been chosen.
        if (this.loadedWrapper == null) {
            return;
        }
        final BaseSplashAd ad = this.loadedWrapper.getAd();
        if (ad == null) {
            return;
        }
        ad.showAd();
        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashOrderPriorityPolicyAdImpl.showAd postId:" + this.loadedWrapper.getPostId());
    }

    @Override
    public boolean hasZoomOutAd() {
        // The combined ad never offers zoom-out, whatever the children's configs say.
        return false;
    }
}
