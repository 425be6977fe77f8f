/*
 * Launch screen that shows one splash ad and then leaves for the main screen. onCreate initializes
 * window and ad config and checks privacy consent. With consent it loads the ad at once; otherwise
 * a dialog decides, and on agreement a config flag chooses between loading the ad and leaving
 * directly. loadAd creates the ad through the factory, attaches a listener, and starts a timeout
 * timer and a timer that reveals a protect close button. No-ad, error, close, timeout, the button
 * and any load failure all end in goToMain, which jumpedToMain keeps from starting MainActivity
 * twice.
 */
package com.synotra.zucizaoju.activity.ad;

import android.content.Intent;
import android.text.TextUtils;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.main.MainActivity;

import lib.shared.ad.CommonSplashAdFactory;
import lib.shared.ad.core.info.CommonAdInfo;
import lib.shared.ad.core.splash.CommonSplashAd;
import lib.shared.ad.core.splash.CommonSplashAdListener;
import lib.shared.app.manager.ad.AdConfigManager;
import lib.shared.app.manager.privacy.PrivacyManager;
import lib.shared.common.ui.privacy.PrivacyDialogHelper;
import lib.shared.common.util.WindowUtils;

import app.storage.TaskExecutor;
import app.util.CommonUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ZZSplashAdActivity extends AppCompatActivity {

    private ViewGroup adContainer;
    private ImageView splashHolder;
    private CommonSplashAd splashAd;

    private boolean adLoaded;

    private Timer timeoutTimer;
    private Timer buttonTimer;

    private final int PERMISSION_REQUEST_CODE = 101;

    private String fromSource;

    private long loadStartTime = 0;

    /**
     * The timeout task calls goToMain from the Timer's own thread, while the button and ad
     * callbacks may call it from elsewhere, so this flag is volatile and set under a lock.
     */
    private volatile boolean jumpedToMain = false;
    private final int splashDelayMs = 2000;

    /**
     * Failures while cancelling are reported rather than thrown, so callers such as the click
     * callback keep running.
     */
    private void cancelTimeoutTimer() {
        try {
            if (this.timeoutTimer != null) {
                this.timeoutTimer.cancel();

                this.timeoutTimer = null;
            }
        } catch (Exception e) {
            CommonUtils.reportError(e, "in YHCommonSplashAdActivity.cancelProtectAdTimer");
        }
    }

    /**
     * MainActivity is started only when the launching intent carried a non-empty "from" extra;
     * otherwise the screen just finishes.
     */
    private void goToMain() {
        if (!TextUtils.isEmpty(fromSource)) {
            // Check and set happen under the lock, so only the first of several near-simultaneous
            // callers starts MainActivity.
            synchronized (this) {
                if (jumpedToMain) return;
                jumpedToMain = true;
            }
            Intent intent = new Intent(this, MainActivity.class);

            // 将是否有 zoom out 广告传给 MainActivity
            CommonSplashAd splashAd = this.splashAd;
            if (splashAd != null) {
                intent.putExtra("has_zoom_out_ad", splashAd.hasZoomOutAd());
            }

            startActivity(intent);
        }

        // finish runs on every call, including repeated ones and the case where no MainActivity
        // was started.
        finish();

        if (this.timeoutTimer != null) this.timeoutTimer.cancel();

        // Passing 0 for both animations removes the transition when this screen closes.
        overridePendingTransition(0, 0);
    }

    private void onCloseButtonClick(View v) {
        this.goToMain();
    }

    private void loadAd() {
        try {
            //广告包装器
            CommonAdInfo adEntity = AdConfigManager.getSplashAdInfo();
            // An invalid splash config skips the ad entirely and leaves at once.
            if (!adEntity.isValid()) {
                this.goToMain();
                return;
            }
            //记录开始加载时间
            loadStartTime = System.currentTimeMillis();

            this.splashAd = CommonSplashAdFactory.create(adEntity, this, this.adContainer, this.splashHolder);
            if (this.splashAd == null) {
                this.goToMain();
                return;
            }

            this.splashAd.load();

            CommonSplashAdListener adListener = new CommonSplashAdListener() {
                @Override
                public void onNoAd(String errorMsg) {
                    CommonUtils.logInfo("YHAd", "in YHCommonSplashAdActivity.onNoAd");
                    triggerGoToMain(ZZSplashAdActivity.this);
                }

                @Override
                public void onAdLoaded() {
                    // adLoaded is set before show, so a timeout task that fires afterwards leaves
                    // the displayed ad alone.
                    triggerSetAdLoaded(ZZSplashAdActivity.this, true);
                    getSplashAd(ZZSplashAdActivity.this).show();
                    CommonUtils.logInfo("YHAd", "in YHCommonSplashAdActivity.onAdLoaded");
                }

                @Override
                public void onAdError(String errorMsg) {
                    triggerGoToMain(ZZSplashAdActivity.this);
                    CommonUtils.logInfo("YHAd", "in YHCommonSplashAdActivity.onAdError error:" + errorMsg);
                }

                @Override
                public void onAdClicked() {
                    // A click cancels the pending timeout task so it cannot fire later.
                    triggerCancelTimeout(ZZSplashAdActivity.this);
                }

                @Override
                public void onAdClose() {
                    CommonUtils.logInfo("YHAd", "in YHCommonSplashAdActivity.onAdClose");
                    triggerGoToMain(ZZSplashAdActivity.this);
                }
            };
            this.splashAd.setListener(adListener);

            this.startTimeoutTimer();
            this.setupProtectButton(adEntity);

            CommonUtils.logInfo("YHAd", "in YHCommonSplashAdActivity.loadAd");
        } catch (Exception ex) {
            CommonUtils.reportError(ex, "in YHCommonSplashAdActivity.loadAd error");
            this.goToMain();
        }
    }

    private void setupProtectButton(@NonNull CommonAdInfo adParamWrapper) {
        final Button protectBtn = this.findViewById(R.id.btn_close_for_protect_timer);
        if (protectBtn == null) {//没有对应的控件，那就没有必要处理
            return;
        }

        // The button timer is on by default and can be turned off through the splash ad config.
        boolean isBtnTimerEnable = adParamWrapper.getBoolean(KEY_PROTECT_AD_BTN_TIMER_ENABLE, true);
        if (!isBtnTimerEnable) {
            return;
        }

        protectBtn.setOnClickListener(v -> onCloseButtonClick(v));
        if (buttonTimer != null) {
            buttonTimer.cancel();
            buttonTimer = null;
        }

        // The delay defaults to 6 seconds; a config value of 3 makes the button appear after 3 ×
        // 1000 = 3000 ms.
        int seconds = adParamWrapper.getInt(KEY_PROTECT_AD_BTN_TIMEOUT, 6);
        buttonTimer = new Timer();

        buttonTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The visibility change is handed to TaskExecutor.post instead of being made
                // directly on the Timer thread.
                TaskExecutor.post(() -> protectBtn.setVisibility(View.VISIBLE));
                setButtonTimer(ZZSplashAdActivity.this, null);
            }
        }, seconds * 1000);
    }

    private void startTimeoutTimer() {
        CommonAdInfo adEntity = AdConfigManager.getSplashAdInfo();
        // Enabled by default; when turned off there is no fallback exit if the ad never responds.
        boolean isTimerEnable = adEntity.getBoolean(KEY_PROTECT_AD_TIMEOUT_TIMER_ENABLE, true);
        if (!isTimerEnable) {
            return;
        }
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer = null;
        }
        this.timeoutTimer = new Timer();

        // Defaults to 8 seconds, i.e. 8000 ms. When the task fires and no ad has loaded, the
        // screen leaves; if an ad has loaded, it does nothing and the ad's own close callback ends
        // the screen.
        int seconds = adEntity.getInt(KEY_PROTECT_AD_TIMEOUT, 8);
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isAdLoaded(ZZSplashAdActivity.this)) {
                    CommonUtils.logInfo("YHAd", "in ZZSplashAdActivity.protectAdTimer stop");
                    triggerGoToMain(ZZSplashAdActivity.this);
                }
                setTimeoutTimer(ZZSplashAdActivity.this, null);
            }
        }, seconds * 1000L);
    }

    private void showAdIfAgreed() {
        CommonAdInfo adEntity = AdConfigManager.getSplashAdInfo();
        // Defaults to false, so after agreeing in the dialog the user goes straight on without an
        // ad unless the config enables it.
        boolean showAdAfterAgree = adEntity.getBoolean(KEY_SHOW_AD_AFTER_PRIVACY_AGREE_ENABLE, false);
        if (showAdAfterAgree) {
            loadAd();
            // The activity's own onResume ran while splashAd was still null, so the resume is
            // forwarded here by hand.
            if (splashAd != null) splashAd.onResume();
        } else {
            goToMain();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad_full_screen);

        WindowUtils.init(this);
        AdConfigManager.init();

        this.adContainer = this.findViewById(R.id.splash_ad_container);
        this.splashHolder = findViewById(R.id.splash_holder);
        boolean privacyAgreed = PrivacyDialogHelper.isPrivacyAgreed(this);

        Intent intent = this.getIntent();
        if (intent != null) {
            String fromSource = intent.getStringExtra("from");
            if (fromSource != null) this.fromSource = fromSource;
        }

        if (privacyAgreed) {
            // Consent recorded earlier is passed on to PrivacyManager again before the ad is
            // loaded.
            PrivacyManager.setAgreed(this, true);
            this.loadAd();
        } else {
            PrivacyDialogHelper.showPrivacyDialog(this, new PrivacyDialogHelper.Listener() {
                @Override
                public void onDisagree() {
                    // Declining closes the screen without starting MainActivity.
                    finish();
                }

                @Override
                public void onAgree() {
                    PrivacyManager.setAgreed(ZZSplashAdActivity.this, true);
                    triggerShowAd(ZZSplashAdActivity.this);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroys the ad and cancels both timers, so no pending task reaches this activity after
        // it is gone.
        if (this.splashAd != null) {
            this.splashAd.destroy();

            this.splashAd = null;
        }

        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();

            this.timeoutTimer = null;
        }
        if (this.buttonTimer != null) {
            this.buttonTimer.cancel();

            this.buttonTimer = null;
        }
    }

    // 后退键和Home键禁止
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // 禁用默认行为
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (this.splashAd != null) {
            this.splashAd.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 101 leads on to showAdIfAgreed; other results are passed to the
        // superclass alone.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            this.showAdIfAgreed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.splashAd != null) {
            this.splashAd.onResume();
        }
    }

    /**
     * Static helpers through which the listener and timer tasks read and change the activity's
     * state.
     */
    public static void triggerShowAd(ZZSplashAdActivity activity) {
        activity.showAdIfAgreed();
    }

    public static void triggerGoToMain(ZZSplashAdActivity activity) {
        activity.goToMain();
    }

    public static boolean isAdLoaded(ZZSplashAdActivity activity) {
        return activity.adLoaded;
    }

    public static boolean triggerSetAdLoaded(ZZSplashAdActivity activity, boolean value) {
        activity.adLoaded = value;
        return value;
    }

    public static CommonSplashAd getSplashAd(ZZSplashAdActivity activity) {
        return activity.splashAd;
    }

    public static void triggerCancelTimeout(ZZSplashAdActivity activity) {
        activity.cancelTimeoutTimer();
    }

    public static Timer setButtonTimer(ZZSplashAdActivity activity, Timer timer) {
        activity.buttonTimer = timer;
        return timer;
    }

    public static Timer setTimeoutTimer(ZZSplashAdActivity activity, Timer timer) {
        activity.timeoutTimer = timer;
        return timer;
    }

    /**
     * Keys looked up in the splash CommonAdInfo to toggle and time the protect timers and the
     * show-after-consent behaviour.
     */
    public static final String KEY_SHOW_AD_AFTER_PRIVACY_AGREE_ENABLE = "show_ad_after_privacy_agree_enable";
    public static final String KEY_PROTECT_AD_TIMEOUT_TIMER_ENABLE = "protect_ad_timeout_timer_enable";
    public static final String KEY_PROTECT_AD_TIMEOUT = "protect_ad_timeout";
    public static final String KEY_PROTECT_AD_BTN_TIMEOUT = "protect_ad_btn_timeout";
    public static final String KEY_PROTECT_AD_BTN_TIMER_ENABLE = "protect_ad_btn_timer_enable";
}
