/*
 * Covers the main screen and the screens it opens: the home feed's shortcuts, the profile tab's
 * buttons, and the privacy, update and rate dialogs. Tests that must not meet the privacy prompt
 * store consent first. Dialog tests put their settings into SettingsStore before MainActivity
 * starts, so the activity reads them when it is created. Launches are checked through the intents
 * Robolectric records, without starting the targets; the web page test builds its activity
 * directly.
 */
package com.synotra.zucizaoju.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.synotra.common.activity.WebViewAgentWebActivity;
import com.synotra.zucizaoju.AppHost;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.StandInServer;
import com.synotra.zucizaoju.activity.ci.detail.CiDetailActivity;
import com.synotra.zucizaoju.activity.ci.search.CiSearchSuggestActivity;
import com.synotra.zucizaoju.activity.ju.IxneRiaActivity;
import com.synotra.zucizaoju.activity.ju.detail.LanteBexActivity;
import com.synotra.zucizaoju.activity.ju.fav.JuFavActivity;
import com.synotra.zucizaoju.activity.ju.fav.ci.CiFavActivity;
import com.synotra.zucizaoju.activity.main.MainActivity;
import com.synotra.zucizaoju.activity.zi.ZiDetailActivity;
import com.synotra.zucizaoju.activity.zi.ZiSearchActivity;
import com.synotra.zucizaoju.manager.settings.ZZSettingsDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.settings.SettingsStore;
import app.storage.SpManager;

/** The main screen: home feed, profile tab, privacy, update and rate dialogs, web page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @Before
    public void server() throws Exception {
        // StandInServer.use clears SettingsStore.instanceRef, so settings placed by one test do
        // not reach the next.
        StandInServer.use();
    }

    /**
     * Stores consent with version code 6, which keeps the privacy dialog from showing. commit
     * writes the values before the activity starts.
     */
    private static void agreedPrivacy() {
        SpManager.getPreferences().edit().putBoolean("sp_privacy", true).putLong("sp_version_code", 6L).commit();
    }

    private static Activity main() {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Pops the next recorded started intent. An explicit intent yields its class name, and an
     * implicit one such as a market link yields its data URI. Calls must follow the same order as
     * the clicks.
     */
    private static String next(Activity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void homeFeedFillsAndOpensEachScreen() {
        agreedPrivacy();
        Activity main = main();
        // The word 高兴 appearing marks the feed as loaded; the clicks below need its rows on
        // screen.
        AppHost.waitFor(() -> AppHost.visibleTexts(main.getWindow().getDecorView()).contains("高兴"));
        android.view.View root = main.getWindow().getDecorView();
        assertTrue(AppHost.clickText(root, "查字"));
        assertEquals(ZiSearchActivity.class.getName(), next(main));
        assertTrue(AppHost.clickText(root, "查词"));
        assertEquals(CiSearchSuggestActivity.class.getName(), next(main));
        assertTrue(AppHost.clickText(root, "造句"));
        assertEquals(IxneRiaActivity.class.getName(), next(main));
        assertTrue(AppHost.clickText(root, "高"));
        Intent zi = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ZiDetailActivity.class.getName(), zi.getComponent().getClassName());
        assertEquals("高", zi.getStringExtra("ZI_STRING"));
        assertTrue(AppHost.clickText(root, "高兴"));
        assertEquals(CiDetailActivity.class.getName(), next(main));
        java.util.List<String> texts = AppHost.visibleTexts(root);
        // The daily sentence is not fixed, so the test takes the visible text that comes right
        // after the 每日一句 label, in view order.
        assertTrue(AppHost.clickText(root, texts.get(texts.indexOf("每日一句") + 1)));
        Intent ju = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LanteBexActivity.class.getName(), ju.getComponent().getClassName());
        // Only the extra's presence is checked, since the sentence text comes from the feed.
        assertNotNull(ju.getStringExtra("JU_CONTENT"));
    }

    @Test
    public void profileTabOpensFavouritesWebAndMarket() {
        agreedPrivacy();
        Activity main = main();
        main.findViewById(R.id.navigation_profile).performClick();
        assertTrue(((TextView) main.findViewById(R.id.text_view_app_version)).getText().toString().contains("1.0.6"));
        main.findViewById(R.id.btn_my_fav_ju).performClick();
        assertEquals(JuFavActivity.class.getName(), next(main));
        main.findViewById(R.id.btn_my_fav_ci).performClick();
        assertEquals(CiFavActivity.class.getName(), next(main));
        main.findViewById(R.id.btn_profile_feedback).performClick();
        assertEquals(WebViewAgentWebActivity.class.getName(), next(main));
        main.findViewById(R.id.btn_profile_privacy).performClick();
        assertEquals(WebViewAgentWebActivity.class.getName(), next(main));
        main.findViewById(R.id.btn_profile_comment).performClick();
        // The rate button opens a market link for the app's own package, matched here by prefix.
        assertTrue(next(main).startsWith("market://details?id=com.synotra.zucizaoju"));
    }

    @Test
    public void privacyDialogOnFirstRunStoresConsentOrExits() {
        // No consent is stored, so the privacy dialog shows on this first start.
        Activity main = main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_enter).performClick();
        assertTrue(SpManager.getPreferences().getBoolean("sp_privacy", false));
        // Agreeing stores both the consent flag and version code 6.
        assertEquals(6L, SpManager.getLong("sp_version_code", 0L).longValue());

        // Lowering the stored version to 5 makes the dialog appear again, even though sp_privacy
        // stays true. Exiting it must then finish the activity.
        SpManager.getPreferences().edit().putLong("sp_version_code", 5L).commit();
        Activity again = main();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void updateDialogOpensMarketWhenServerAsksForNewerApp() {
        agreedPrivacy();
        ZZSettingsDto settings = new ZZSettingsDto();
        settings.update_app_dialog_conf_for_android = new ZZSettingsDto.UpdateAppDialogConf();
        // The test expects a min_app_code of 7 to be above the app's own version, so the update
        // dialog appears.
        settings.update_app_dialog_conf_for_android.min_app_code = 7L;
        settings.update_app_dialog_conf_for_android.message = "新版本";
        // Set before main(), so MainActivity sees these settings when it starts.
        SettingsStore.getInstance().settings = settings;
        Activity main = main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_download_from_app_store).performClick();
        assertTrue(next(main).startsWith("market://details?id=com.synotra.zucizaoju"));
    }

    @Test
    public void rateDialogShowsWhenConditionHoldsAndCanBeForbidden() {
        agreedPrivacy();
        ZZSettingsDto settings = new ZZSettingsDto();
        // The expression is chosen so that it holds, so the rate dialog shows on this start.
        settings.promote_comment_dialog_conf_for_android_by_mvel =
                Collections.singletonMap("expr", "getDslGetLastPromoteTotalRunTimes() >= 0");
        SettingsStore.getInstance().settings = settings;
        main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_forbid).performClick();
        // The default here is true, so this passes only once forbidding has stored false.
        assertFalse(SpManager.getPreferences().getBoolean("COMMON_SHARED_PREFERENCES_KEY_SHOW_PROMOTE_COMMENT_DIALOG", true));
    }

    @Test
    public void webPageLoadsTheGivenUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewAgentWebActivity.class)
                .putExtra("title", "意见反馈").putExtra("url", "https://app.example/feedback/");
        // Built directly with Robolectric instead of through AppHost; setup() carries the activity
        // through create, start and resume.
        FragmentActivity web = (FragmentActivity) Robolectric.buildActivity(WebViewAgentWebActivity.class, intent).setup().get();
        assertEquals("意见反馈", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        // The WebView is read as the container's first child, and its shadow then reports the last
        // URL loaded into it.
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.web_view_container_layout)).getChildAt(0);
        assertEquals("https://app.example/feedback/", Shadows.shadowOf(view).getLastLoadedUrl());
    }
}
