/*
 * A card view that loads one feed ad into its own inflated layout and hides itself when that ad
 * cannot be shown. bindAd stores the ad info and the activity, then defers loadAd to the view's
 * message queue. loadAd creates a CommonFeedAd through the factory, with this view as its
 * listener, and calls show on it. The card stays invisible until onAdLoaded. Error, no-ad, close
 * and the close button all hide it and release the loader.
 */
package com.synotra.yhad.widgets.adfeed;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import lib.shared.ad.CommonFeedAdFactory;
import com.synotra.zucizaoju.R;
import lib.shared.ad.core.feed.CommonFeedAd;
import lib.shared.ad.core.feed.CommonFeedAdListener;
import lib.shared.ad.core.info.CommonAdInfo;
import lib.shared.ad.widget.feed.CommonFeedAdCardListener;
import app.util.CommonUtils;

/**
 * 广告卡片
 */
public class YHCommonFeedAdCardView extends LinearLayout implements CommonFeedAdListener {

    private ViewGroup adContainer;
    private Activity activity;

    private CommonFeedAd adLoader;
    private CommonFeedAdCardListener listener;
    private CommonAdInfo ad;

    private boolean dismissed;

    private ViewGroup overlayContainer;
    private View placeholderView;

    /**
     * Releases the loader and clears listener, loader and activity. The bound ad info is kept, so
     * a later loadAd can build a new loader from it, with a null activity unless bindAd runs
     * again.
     */
    private void releaseAd() {
        if (this.adLoader != null) {
            this.adLoader.release();
        }
        this.listener = null;
        this.adLoader = null;
        this.activity = null;
    }

    /**
     * Notifies the card listener with the bound ad info. onCloseClick calls this before releaseAd,
     * because releaseAd clears the listener and the callback would then be skipped.
     */
    private void dismiss() {
        this.setVisibility(View.GONE);
        this.dismissed = true;
        if (this.listener != null) {
            this.listener.onDismiss(this.ad);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.feed_ad_card_view, this, true);

        // ad_container is kept only if it is a ViewGroup; otherwise adContainer stays null, and
        // that null is what loadAd passes to the factory.
        View adContainer = this.findViewById(R.id.ad_container);
        if (adContainer instanceof ViewGroup) {
            this.adContainer = (ViewGroup) adContainer;
        }

        this.placeholderView = this.findViewById(R.id.placeholder_view);

        this.overlayContainer = this.findViewById(R.id.overlay_container);

        View closeAdImageView = this.findViewById(R.id.iv_close_ad);
        if (closeAdImageView != null) {
            closeAdImageView.setOnClickListener(v -> onCloseClick(v));
        }

        View hideOverlayImageView = this.findViewById(R.id.iv_hide_overlay);
        if (hideOverlayImageView != null) {
            hideOverlayImageView.setOnClickListener(v -> onHideOverlayClick(v));
        }

        // INVISIBLE rather than GONE keeps the card's layout space while the ad loads; onAdLoaded
        // makes it visible and failures switch it to GONE.
        this.setVisibility(View.INVISIBLE);
    }

    private void onCloseClick(View v) {
        this.dismiss();
        this.releaseAd();
    }

    private void onHideOverlayClick(View v) {
        // Hides only the overlay; the card and its ad stay visible.
        if (this.overlayContainer != null) {
            this.overlayContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdError(CommonAdInfo adInfo, String errorMsg) {
        CommonUtils.logInfo("YHAd", "in YHCommonFeedAdCardView.onAdError" +
                " type: " + adInfo.getType() +
                ", postId:" + adInfo.getPostId() +
                ", msg:" + errorMsg
        );

        this.setVisibility(View.GONE);
        this.releaseAd();
    }

    @Override
    public void onAdClose(CommonAdInfo adInfo) {
        this.setVisibility(View.GONE);
        this.releaseAd();
    }

    @Override
    public void onAdLoaded(CommonAdInfo adInfo) {
        // The card becomes visible first, then the loader is resumed.
        this.setVisibility(View.VISIBLE);
        if (this.adLoader != null) {
            this.adLoader.resume();
        }
    }

    @Override
    public void onNoAd(CommonAdInfo adInfo, String msg) {
        CommonUtils.logInfo("YHAd", "in " + YHCommonFeedAdCardView.class.getSimpleName() +
                ".onNoAd postId:" + adInfo.getPostId() +
                " msg:" + msg
        );

        this.setVisibility(View.GONE);
        this.releaseAd();
    }

    public void loadAd() {
        if (this.ad == null || !this.ad.isValid()) {
            return;
        }

        // Any earlier loader is released first, so repeated calls do not keep an older loader
        // alive next to the new one.
        if (this.adLoader != null) {
            this.adLoader.release();
        }
        this.adLoader = CommonFeedAdFactory.create(this.ad, this.getContext(), this.adContainer, this, activity);
        if (this.adLoader != null) {
            this.adLoader.show();
        }
    }

    /**
     * An invalid ad only hides the card, leaving any previously bound ad and loader untouched. For
     * a valid ad, loading is posted to run later on the view's thread rather than inside the
     * caller.
     */
    public void bindAd(CommonAdInfo ad, Activity activity) {
        if (ad == null || !ad.isValid()) {
            this.setVisibility(View.GONE);
        } else {
            this.ad = ad;
            this.activity = activity;

            this.post(() -> loadAd());
        }
    }

    public YHCommonFeedAdCardView(Context context) {
        super(context);
        initView(context);
    }

    public YHCommonFeedAdCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YHCommonFeedAdCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public YHCommonFeedAdCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
