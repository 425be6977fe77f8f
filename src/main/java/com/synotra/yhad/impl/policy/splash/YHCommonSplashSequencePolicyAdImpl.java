/*
 * Tries child splash ads one at a time in config order. loadAd starts the first, and each error or
 * no-ad callback starts the next, until one loads or the list runs out. currentIndex records the
 * last child started, and loadNextWrapper is the only place that moves it. The first load callback
 * whose wrapper holds a child fixes loadedWrapper; after that, clicks, closes and showAd go only
 * to that child. When no child is left, the listener gets onAdError or onNoAd, depending on which
 * kind of callback came last.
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
 * SplashAd 广告配置中: 先后串行, 前一个出错或无广告时再加载下一个 的实现类
 */
public class YHCommonSplashSequencePolicyAdImpl extends BaseSplashAd implements SplashAdPolicyWrapperListener {
    /**
     * Children in config order, leaving out configs the factory could not build; currentIndex
     * counts positions in this list.
     */
    private List<SplashAdPolicyWrapper> wrappers;
    /**
     * Set by the first successful load callback and cleared by release.
     */
    private SplashAdPolicyWrapper loadedWrapper;
    /**
     * -1 before any child is started, and after that the last position loadNextWrapper moved to.
     */
    private volatile int currentIndex = -1;

    public YHCommonSplashSequencePolicyAdImpl(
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
        if (CommonUtils.isCollectionEmpty(list)) {
            return;
        }

        this.wrappers = new ArrayList<>(list.size());
        for (AdConfig adConfig : list) {
            final BaseSplashAd ad = SplashAdFactory.createSplashAd(adConfig, activity, container, adImageView);
            // A skipped config leaves no gap, so a failure moves on to the next buildable child.
            if (ad == null) {
                continue;
            }
            final SplashAdPolicyWrapper wrapper = new SplashAdPolicyWrapper(ad, this);
            this.wrappers.add(wrapper);
        }
    }

    /**
     * Moves one step forward and starts that child, or returns false once past the end. Example
     * with three wrappers: from -1 it starts position 0, then 1, then 2; from 2 the next position,
     * 3, is out of range, so it returns false and currentIndex stays 2. wrappers must be non-null
     * here. synchronized stops two callbacks from reading the same index at once and starting the
     * same child twice.
     */
    private synchronized boolean loadNextWrapper() {
        int nextIndex = this.currentIndex + 1;
        if (nextIndex < 0) {
            nextIndex = 0;
        }
        if (nextIndex < this.wrappers.size()) {
            final SplashAdPolicyWrapper nextWrapper = this.wrappers.get(nextIndex);
            final BaseSplashAd ad = nextWrapper.getAd();
            if (ad != null) {
                ad.loadAd();
            }
            // The index moves on even when the wrapper holds no child to load.
            this.currentIndex = nextIndex;
            return true;
        }

        return false;
    }

    @Override
    public void onSomeAdError(SplashAdPolicyWrapper wrapper, String msg) {
        // Without a listener the chain stops here, and the next child is not started.
        if (this.listener == null || wrapper == null) {
            return;
        }

        // The next child is started no matter which wrapper reported the error.
        final boolean success = this.loadNextWrapper();
        if (!success) {
            // Reached when no child is left to start; the listener gets this callback's message.
            this.listener.onAdError(msg);
            CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSequencePolicyAdImpl.onSomeAdError all error or no ad msg:" + msg);
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSequencePolicyAdImpl.onSomeAdError  msg:" + msg);
    }

    @Override
    public void onSomeAdClicked(SplashAdPolicyWrapper wrapper) {
        // Only clicks from the chosen child are passed on.
        if (this.loadedWrapper == null || wrapper == null) {
            return;
        }

        if (wrapper != this.loadedWrapper) {
            return;
        }

        if (this.listener != null) {
            this.listener.onAdClicked();
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSequencePolicyAdImpl.onSomeAdClicked msg:" + wrapper.getPostId());
    }

    @Override
    public void onSomeAdLoaded(SplashAdPolicyWrapper wrapper) {
        if (CommonUtils.isCollectionEmpty(this.wrappers)) return;

        if (this.loadedWrapper != null) {
            return;
        }

        // A load callback from a wrapper with no child is treated like a failure and moves the
        // chain on.
        if (wrapper.getAd() != null) {
            this.loadedWrapper = wrapper;
            if (this.listener != null) {
                this.listener.onAdLoaded();
            }
        } else {
            this.loadNextWrapper();
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSequencePolicyAdImpl.onSomeAdLoaded postId:" + wrapper.getPostId());
    }

    @Override
    public void onSomeAdClose(SplashAdPolicyWrapper wrapper) {
        // Only the chosen child's close reaches the listener.
        if (this.loadedWrapper == null || wrapper == null) {
            return;
        }

        if (wrapper != this.loadedWrapper) {
            return;
        }

        if (this.listener != null) {
            this.listener.onAdClose();
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSequencePolicyAdImpl.onSomeAdClose msg:" + wrapper.getPostId());
    }

    @Override
    public void onSomeNoAd(SplashAdPolicyWrapper wrapper) {
        // As with errors, a missing listener means the chain does not move on.
        if (this.listener == null) {
            return;
        }

        final boolean success = this.loadNextWrapper();
        if (!success) {
            // The message is fixed; the post id of the wrapper that triggered it is only logged.
            this.listener.onNoAd("no ad");
            CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSequencePolicyAdImpl.onSomeNoAd all no ad lastPostId:" + wrapper.getPostId());
        }

        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSequencePolicyAdImpl.onSomeNoAd postId:" + wrapper.getPostId());
    }

    /**
     * Releases every child and drops the list and the choice; currentIndex keeps its value.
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

        // Every built child is paused, including ones never started, and an exception in one child
        // does not stop the rest.
        for (SplashAdPolicyWrapper wrapper : this.wrappers) {
            final BaseSplashAd ad = wrapper.getAd();
            if (ad != null) {
                try {
                    ad.onPause();
                } catch (Exception e) {
                    CommonUtils.reportError(e, "in YHCommonSplashSequencePolicyAdImpl.handleOnPause");
                }
            }
        }
    }

    @Override
    public void onResume() {
        if (CommonUtils.isCollectionEmpty(this.wrappers)) {
            return;
        }

        // Each child is isolated here in the same way as in onPause.
        for (SplashAdPolicyWrapper wrapper : this.wrappers) {
            final BaseSplashAd ad = wrapper.getAd();
            if (ad != null) {
                try {
                    ad.onResume();
                } catch (Exception e) {
                    CommonUtils.reportError(e, "in YHCommonSplashSequencePolicyAdImpl.handleOnResume");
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
        // Reports an error right away when no child could be built.
        if (CommonUtils.isCollectionEmpty(this.wrappers)) {
            if (this.listener != null) {
                this.listener.onAdError("no valid AD");
            }
            return;
        }

        // Once a child has loaded, further loadAd calls start nothing new.
        if (this.loadedWrapper != null) {
            return;
        }

        // Starts the child after currentIndex, which is position 0 on the first call.
        this.loadNextWrapper();
    }

    // -------------------------------------------------------------------------------------------
    // -------------------------------Other----------------------------------
    // -------------------------------------------------------------------------------------------

    @Override
    public void showAd() {
        // Does nothing until a child has loaded.
        if (this.loadedWrapper == null) {
            return;
        }
        final BaseSplashAd ad = this.loadedWrapper.getAd();
        if (ad == null) {
            return;
        }
        ad.showAd();
        CommonUtils.logInfo("YHAd", "in YHCommonSplashAd.YHCommonSplashSequencePolicyAdImpl.showAd postId:" + this.loadedWrapper.getPostId());
    }

    @Override
    public boolean hasZoomOutAd() {
        // The sequence never offers zoom-out, whatever the children's configs hold.
        return false;
    }
}
