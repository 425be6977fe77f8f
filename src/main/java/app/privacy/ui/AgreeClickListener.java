/*
 * Handles agreement in the privacy dialog. It closes the dialog, records the current version code
 * under sp_version_code, sets the consent flag sp_privacy to true, and only then initialises the
 * analytics SDK. Last, it requests READ_PHONE_STATE with request code 0 when that permission is
 * not yet held.
 */
package app.privacy.ui;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import app.storage.SpManager;
import app.util2.AppInfo;

import app.util.CommonUtils;

public final class AgreeClickListener implements View.OnClickListener{

    public final PrivacyDialog dialog;

    public final Activity activity;

    public AgreeClickListener(PrivacyDialog dialog,
                              Activity activity){
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();

        // getAppVersionCode returns 0 when the package lookup fails, and that 0 is what gets
        // stored.
        long versionCode = AppInfo.getAppVersionCode(activity);
        SharedPreferences.Editor versionCodeEditor = SpManager.getPreferences().edit();
        versionCodeEditor.putLong("sp_version_code", versionCode);
        versionCodeEditor.apply();

        SharedPreferences.Editor editor = SpManager.getPreferences().edit();
        editor.putBoolean("sp_privacy", true);
        editor.apply();

        CommonUtils.initUmengSdk(this.activity);

        if (!CommonUtils.hasPermission(this.activity, Manifest.permission.READ_PHONE_STATE)) {
            CommonUtils.requestPermission(this.activity, Manifest.permission.READ_PHONE_STATE, 0);
        }
    }

}
