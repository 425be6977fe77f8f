/*
 * Drives the ad splash with a splash config placed in the static AdConfigManager. The test agrees
 * to the privacy dialog, then expects the screen to finish and hand over to MainActivity without
 * the zoom-out ad flag. The config is static state, so @After clears it.
 */
package com.synotra.zucizaoju.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.synotra.zucizaoju.AppHost;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.StandInServer;
import com.synotra.zucizaoju.activity.ad.ZZSplashAdActivity;
import com.synotra.zucizaoju.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lib.shared.ad.core.info.CommonAdInfo;
import lib.shared.app.manager.ad.AdConfigManager;

/** The ad splash and the WeChat callback entry, each started from its own intent. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @Before
    public void server() throws Exception {
        StandInServer.use();
    }

    @After
    public void noAdConfig() {
        // StandInServer.use does not touch the ad config, so without this the splash config would
        // carry into later tests in the same JVM.
        AdConfigManager.setSplashAdInfo(null);
    }

    private static CommonAdInfo adInfo(String type, String postId) {
        CommonAdInfo info = new CommonAdInfo();
        info.type = type;
        info.postId = postId;
        return info;
    }

    @Test
    public void splashAdWithNoAdGoesOnToMain() {
        // a speed-first splash over a GDT and a CSJ ad, shown once privacy is agreed
        CommonAdInfo splash = adInfo("AD_SPLASH_POLICY_SPEED_FIRST", null);
        splash.adList.add(adInfo("AD_SPLASH_QQ", "qq-splash"));
        splash.adList.add(adInfo("AD_SPLASH_TT", "tt-splash"));
        splash.extras.put(ZZSplashAdActivity.KEY_SHOW_AD_AFTER_PRIVACY_AGREE_ENABLE, "true");
        AdConfigManager.setSplashAdInfo(splash);

        Activity ad = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ZZSplashAdActivity.class)
                .putExtra("from", "splash"));
        // The latest dialog is the privacy prompt. Agreeing alone must not finish the activity, as
        // the next assertion checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        assertFalse(ad.isFinishing());

        Activity shown = AppHost.follow(ad, 1000);
        assertTrue(ad.isFinishing());
        assertTrue(shown instanceof MainActivity);
        // The default here is true, so this passes only if MainActivity received the extra set to
        // false.
        assertFalse(shown.getIntent().getBooleanExtra("has_zoom_out_ad", true));
    }
}
