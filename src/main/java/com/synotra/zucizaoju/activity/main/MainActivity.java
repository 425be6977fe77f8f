/*
 * Hosts the app's two bottom-navigation tabs as fragments in one container and runs a gated
 * startup sequence. showFragment keeps each tab fragment alive, adding it by tag on first use and
 * afterwards only toggling visibility, with currentFragment tracking the visible one; onCreate and
 * onNavigationItemSelected both route through it. onCreate then either asks for privacy consent
 * or, when consent is on record for this version, shows an update dialog if remote settings demand
 * a newer version and otherwise at most one promote-comment dialog per day.
 * onRequestPermissionsResult reports a denied first permission with a toast.
 */
package com.synotra.zucizaoju.activity.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.crashlog.CrashLogger;
import app.dialog.PromoteCommentDialog;
import app.dialog.UpdateAppDialog;
import app.privacy.ui.AgreeClickListener;
import app.privacy.ui.DismissFinishListener;
import app.privacy.ui.PrivacyDialog;
import app.privacy.ui.PrivacyPolicySpan;
import app.privacy.ui.UserAgreementSpan;
import app.settings.SettingsStore;
import app.storage.ActivityHolder;
import app.storage.SpManager;
import app.storage.StartupStatTask;
import app.storage.StartupStats;
import app.storage.TaskExecutor;
import app.util.CommonUtils;
import app.util2.AppInfo;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.main.ui.home.HomeFragment;
import com.synotra.zucizaoju.activity.main.ui.profile.ProfileFragment;
import com.synotra.zucizaoju.manager.settings.ZZSettingsDto;

import java.util.Map;

/**
 * Main Activity, 用于显示主要 Fragment
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Fragment tags are fully qualified class names, so showFragment can hand the same string to
     * the FragmentFactory to instantiate the class.
     */
    public final String homeFragmentTag = HomeFragment.class.getName();
    public final String profileFragmentTag = ProfileFragment.class.getName();

    /**
     * The fragment currently visible in the container; null until the first showFragment call or
     * the restore step in onCreate, and hidden by the next switch.
     */
    public Fragment currentFragment;

    public BottomNavigationView bottomNavigationView;

    /**
     * 切换 fragment
     *
     * @param tag 用于标识当前 fragment
     */
    public final void showFragment(final String tag) {
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction transaction = fm.beginTransaction();
        // Looking up by tag first means each tab is created once and its state survives switching;
        // e.g. home, profile, home adds profile once and then only shows the existing home again.
        Fragment newFragment = fm.findFragmentByTag(tag);
        if (newFragment == null) {
            newFragment = fm.getFragmentFactory().instantiate(getClassLoader(), tag);
            // The new fragment is added rather than replaced, so earlier tabs stay attached and
            // are merely hidden.
            transaction.add(R.id.fragment_container, newFragment, tag);
        } else {
            transaction.show(newFragment);
        }

        // Null on the first call, when there is nothing to hide yet.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        currentFragment = newFragment;
        // Allowing state loss lets a switch commit even after the activity state was saved; such a
        // switch may then be absent after restoration.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Builds the navigation UI, restores or shows the initial tab, starts startup statistics, then
     * either asks for privacy consent or proceeds to the update and promote-comment prompts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.bottomNavigationView = findViewById(R.id.nav_view);
        this.bottomNavigationView.setOnNavigationItemSelectedListener(this);

        final CoordinatorLayout coordinatorLayout =  findViewById(R.id.coordinator_layout);
        // After recreation the fragment manager already holds the fragments; if profile was the
        // visible tab it is adopted as current without a transaction, otherwise home is shown,
        // being re-shown if found or newly added on a fresh start.
        final Fragment restoredProfileFragment = getSupportFragmentManager().findFragmentByTag(this.profileFragmentTag);
        if (restoredProfileFragment != null && !restoredProfileFragment.isHidden()) {
            this.currentFragment = restoredProfileFragment;
        } else {
            this.showFragment(this.homeFragmentTag);
        }

        // Failures while submitting the statistics task are logged and reported but do not stop
        // activity creation.
        try {
            TaskExecutor.execute(new StartupStatTask());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("YH_ERROR", "in doSaveStatisticDataAsync", e);
            CrashLogger.logException(e, "in doSaveStatisticDataAsync");
        }

        final long appVerCode = AppInfo.getAppVersionCode(this);
        // With no stored version code this reads 0, so unless the running version code is also 0
        // the comparison below fails and the privacy dialog is shown; a changed version code has
        // the same effect.
        final long savedAppVerCode = SpManager.getLong("sp_version_code", 0L);
        final SharedPreferences preferences = SpManager.getPreferences();
        // Missing preferences count as consent not given.
        final boolean isPrivacyAllowed = preferences != null && preferences.getBoolean("sp_privacy", false);

        // True only when consent was stored and the stored version matches the running one;
        // otherwise the privacy dialog is shown and every later prompt in this method is skipped.
        final boolean needCheckNewVer = isPrivacyAllowed && (savedAppVerCode == appVerCode);

        boolean privacyActionExec;
        if (!needCheckNewVer) {
            privacyActionExec = false;
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            TextView tvTips = privacyDialog.findViewById(R.id.tv_privacy_tips);
            TextView btnExit = privacyDialog.findViewById(R.id.btn_exit);
            TextView btnEnter = privacyDialog.findViewById(R.id.btn_enter);

            privacyDialog.show();

            // 设置高亮点击事件
            final Resources resources = this.getResources();
            final String tipsInfo = resources.getString(R.string.privacy_tips);
            final String keyOne = resources.getString(R.string.privacy_tips_key1);
            final String keyTwo = resources.getString(R.string.privacy_tips_key2);
            // Both key phrases must occur in the tips text: indexOf returns -1 for a missing
            // phrase and the span ranges below would then be invalid.
            final int indexOne = tipsInfo.indexOf(keyOne);
            final int indexTwo = tipsInfo.indexOf(keyTwo);
            SpannableString spannableString = new SpannableString(tipsInfo);// 设置高亮颜色和点击事件
            // Each key phrase gets three spans over the same range: a colour, a 16dp size (the
            // true flag makes the size density-independent), and a clickable span opening its
            // document.
            spannableString.setSpan(new ForegroundColorSpan(resources.getColor(android.R.color.holo_blue_dark)),
                    indexOne, indexOne + keyOne.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(resources.getColor(android.R.color.holo_blue_dark)),
                    indexTwo, indexTwo + keyTwo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // 设置字体大小
            spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                    indexOne, indexOne + keyOne.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(16, true),
                    indexTwo, indexTwo + keyTwo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // 特殊点击事件
            spannableString.setSpan(new UserAgreementSpan(this, "https://app.example/terms.html"),
                    indexOne, indexOne + keyOne.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new PrivacyPolicySpan(this, "https://app.example/privacy.html"),
                    indexTwo, indexTwo + keyTwo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            tvTips.setHighlightColor(Color.TRANSPARENT);//设置点击后的颜色为透明
            //开始响应点击事件
            tvTips.setMovementMethod(LinkMovementMethod.getInstance());
            tvTips.setText(spannableString);

            // 对话框宽度为屏幕宽度的 80%
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = privacyDialog.getWindow().getAttributes();
            // E.g. a 1080-pixel-wide display gives a dialog 864 pixels wide; the int cast drops
            // any fraction.
            params.width = (int) (display.getWidth() * 0.8);
            privacyDialog.getWindow().setAttributes(params);

            // Declining and agreeing are handled by the listener classes; nothing in this method
            // writes sp_privacy.
            btnExit.setOnClickListener(new DismissFinishListener(privacyDialog, this));
            btnEnter.setOnClickListener(new AgreeClickListener(privacyDialog, this));
        } else {
            privacyActionExec = true;
            // Analytics SDK initialisation happens only on this consented path.
            CommonUtils.initUmengSdk(this);
        }

        // The update and promote prompts run only when consent was already on record for this
        // version.
        if (privacyActionExec) {
            final ZZSettingsDto settingsDto = SettingsStore.getInstance().settings;
            final String appName = CommonUtils.getMetaDataValue(this, "ZZ_APP_NAME");
            final String fileProviderAuthority = "com.synotra.zucizaoju.fileprovider";
            // Set when the update condition holds, which suppresses the promote-comment dialog on
            // the same launch.
            boolean forceUpdateShowFlag = false;
            if (settingsDto != null && settingsDto.update_app_dialog_conf_for_android != null) {
                final ZZSettingsDto.UpdateAppDialogConf updateAppDialogConfForAndroid = settingsDto.update_app_dialog_conf_for_android;
                final long minAppCode = updateAppDialogConfForAndroid.min_app_code;
                // 最低版本号高于当前版本号时提示更新
                if (minAppCode > appVerCode) {
                    forceUpdateShowFlag = true;
                    // Force flag, message and download URL come from remote settings, the app name
                    // from the ZZ_APP_NAME manifest meta-data, and the FileProvider authority is
                    // passed along as a fixed string.
                    final UpdateAppDialog updateAppDialog = new UpdateAppDialog(this,
                            updateAppDialogConfForAndroid.getForceUpdate(),
                            updateAppDialogConfForAndroid.getMessage(),
                            updateAppDialogConfForAndroid.apk_download_url,
                            appName,
                            fileProviderAuthority);

                    final Dialog dialog = updateAppDialog.dialog;
                    // When dialog is null nothing is shown, yet forceUpdateShowFlag stays true, so
                    // the promote dialog is still skipped.
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }

            if (!forceUpdateShowFlag) {
                // Holds the time of the last promote-comment display; the isSameDay check below
                // limits the dialog to one display per day.
                final Long tsLastShow = SpManager.getLong("COMMON_SHARED_PREFERENCES_KEY_LAST_SHOW_PROMOTE_COMMENT_DIALOG_TS", 0L);
                final SharedPreferences promotePreferences = SpManager.getPreferences();
                // The dialog is enabled by default: missing preferences or a missing key both
                // allow it.
                final boolean shouldShowFlag = promotePreferences == null
                        || promotePreferences.getBoolean("COMMON_SHARED_PREFERENCES_KEY_SHOW_PROMOTE_COMMENT_DIALOG", true);
                if (shouldShowFlag
                        && (tsLastShow == null || CommonUtils.isSameDay(tsLastShow) == false)
                ) {
                    final ZZSettingsDto settings = SettingsStore.getInstance().settings;
                    if (settings != null) {
                        // Whether to show is decided by the string under the expr key, evaluated
                        // by StartupStats.checkMvelCond; a missing map, missing key or false
                        // result skips the prompt.
                        Map<String, Object> promoteCommentConf = settings.promote_comment_dialog_conf_for_android_by_mvel;
                        if (promoteCommentConf != null) {
                            Object expr = promoteCommentConf.get("expr");
                            if (expr != null) {
                                boolean _checkMvelCond = StartupStats.getInstance().checkMvelCond(expr.toString());
                                if (_checkMvelCond) {
                                    final PromoteCommentDialog promoteCommentDialog = new PromoteCommentDialog(this, new ActivityHolder(this));
                                    final Dialog dialog = promoteCommentDialog.dialog;
                                    if (dialog != null) {
                                        try {
                                            dialog.show();
                                            // The timestamp is written only after show returns, so
                                            // a failed show does not use up the day's display.
                                            final long current = System.currentTimeMillis();
                                            final SharedPreferences.Editor editor = SpManager.getPreferences().edit();
                                            editor.putLong("COMMON_SHARED_PREFERENCES_KEY_LAST_SHOW_PROMOTE_COMMENT_DIALOG_TS", current);
                                            editor.apply();
                                        } catch (Exception e) {
                                            // Failures from showing or from saving the timestamp
                                            // are logged and reported instead of propagating out
                                            // of onCreate.
                                            e.printStackTrace();
                                            Log.e("YH_ERROR", "in PromoteCommentDialog show", e);
                                            CrashLogger.logException(e, "in PromoteCommentDialog show");
                                        }
                                    }

                                    // The show event is reported whenever the condition passed,
                                    // even if the dialog was null or failed to show.
                                    CommonUtils.reportUmengEvent(this, "promote_event", "method", "show");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inspects only the first permission/result pair, whatever the request code; a denial there
     * produces a toast saying disk storage permission is needed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0 && grantResults.length > 0) {
            String permission = permissions[0];
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // shouldShowRequestPermissionRationale exists from API 23, hence the version
                // guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shouldShowRequestPermissionRationale(permission);
                }
                app.util2.CommonUtils.showToastTop(this, "开启磁盘存储权限才能使用该功能");
            }
        }
    }

    /**
     * Maps the two menu items to fragment tags and switches through showFragment.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(@NonNull final MenuItem item) {
        // Reselecting the checked item returns false, so the selection stays as it is and no
        // transaction is made.
        if (item.isChecked()) {
            return false;
        }

        final String nextShowFragmentTag;

        final int itemId = item.getItemId();
        if (itemId == R.id.navigation_home) {
            nextShowFragmentTag = this.homeFragmentTag;
        } else if (itemId == R.id.navigation_profile) {
            nextShowFragmentTag = this.profileFragmentTag;
        } else {
            // Other item ids are accepted as selected without changing the displayed fragment.
            return true;
        }

        this.showFragment(nextShowFragmentTag);
        return true;
    }
}
