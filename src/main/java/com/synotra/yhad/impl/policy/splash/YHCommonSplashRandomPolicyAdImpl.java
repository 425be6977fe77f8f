/*
 * Picks one child ad at construction by a weighted random draw over the enabled sub-configs, then
 * forwards every call to it. Loading, showing, pause, resume, release and setListener all go
 * straight to the selected child, so its callbacks reach the listener directly. When nothing could
 * be picked or built, each forwarded call does nothing and hasZoomOutAd still returns false.
 */
package com.synotra.yhad.impl.policy.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import lib.common.ad.SplashAdFactory;
import lib.common.ad.core.config.AdConfig;
import lib.common.ad.core.splash.BaseSplashAd;
import lib.common.ad.core.splash.SplashAdListener;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * SplashAd 广告配置中: 同级并行, 按照权重来随机决定来展示哪家广告 的实现类
 */
public class YHCommonSplashRandomPolicyAdImpl extends BaseSplashAd {
    /**
     * Fixed after construction; null when no config was picked or the factory built nothing.
     */
    private BaseSplashAd selectedAd;

    public YHCommonSplashRandomPolicyAdImpl(
            AdConfig selfAdConfig,
            Activity activity,
            ViewGroup container,
            ImageView adImageView
    ) {
        super();
        this.loadSelectedAd(selfAdConfig.getSubConfigs(), activity, container, adImageView);
    }

    /**
     * Builds running totals of the enabled ratios and returns the config whose range holds a
     * random number in [0, total). Example: ratios 2, 0, 3 give totals 2, 2, 5. A draw of 0 or 1
     * picks the first config, 2 to 4 picks the third, and the zero-weight second is never picked.
     */
    private AdConfig pickRandomAd(List<AdConfig> adConfigs) {
        if (CommonUtils.isCollectionEmpty(adConfigs)) {
            return null;
        }

        int totalRaito = 0;
        List<Integer> ratios = new ArrayList<>();
        List<AdConfig> availableAdConfigs = new ArrayList<>();
        for (AdConfig adConfig : adConfigs) {
            // Null and disabled configs take no share of the weight.
            if (adConfig == null || !adConfig.isEnabled()) {
                continue;
            }
            totalRaito += adConfig.getRatio();
            ratios.add(totalRaito);
            availableAdConfigs.add(adConfig);
        }

        if (CommonUtils.isCollectionEmpty(availableAdConfigs) || totalRaito <= 0) {
            return null;
        }

        // nextInt rejects a bound that is not positive, so ratios summing to zero pick nothing above.
        final int random = new Random().nextInt(totalRaito);
        final int size = ratios.size();
        for (int i = 0; i < size; i++) {
            // The scan stops at the first running total that is greater than the random value.
            if (random < ratios.get(i)) {
                if (i < availableAdConfigs.size()) {
                    return availableAdConfigs.get(i);
                }
            }
        }

        return null;
    }

    /**
     * 创建随机选中的广告, 注意该 selectedAd 一经创建不能更改
     */
    private void loadSelectedAd(
            List<AdConfig> adConfigs,
            Activity activity,
            ViewGroup container,
            ImageView adImageView
    ) {
        // A null pick leaves selectedAd null.
        final AdConfig selectedAdConfig = this.pickRandomAd(adConfigs);
        if (selectedAdConfig == null) {
            return;
        }
        this.selectedAd = SplashAdFactory.createSplashAd(selectedAdConfig, activity, container, adImageView);
    }

    @Override
    public void release() {
        if (this.selectedAd != null) {
            this.selectedAd.release();
        }
    }

    @Override
    public void onPause() {
        if (this.selectedAd != null) {
            this.selectedAd.onPause();
        }
    }

    @Override
    public void onResume() {
        if (this.selectedAd != null) {
            this.selectedAd.onResume();
        }
    }

    @Override
    public void loadAd() {
        if (this.selectedAd != null) {
            this.selectedAd.loadAd();
        }
    }

    @Override
    public boolean hasZoomOutAd() {
        return false;
    }

    /**
     * The listener goes only to the child, and this object's own listener field stays unset; when
     * there is no child, the listener is dropped.
     */
    @Override
    public void setListener(SplashAdListener listener) {
        if (this.selectedAd != null) {
            this.selectedAd.setListener(listener);
        }
    }

    @Override
    public void showAd() {
        if (this.selectedAd != null) {
            this.selectedAd.showAd();
        }
    }
}
