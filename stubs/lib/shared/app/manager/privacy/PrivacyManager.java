// Stand-in for the in-house ad library (lib.shared.app), which can't be had: stores the privacy
// consent in the app's own preferences (sp_privacy, sp_version_code), as MainActivity does.
package lib.shared.app.manager.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.SpManager;
import app.util2.AppInfo;

public class PrivacyManager {
    public static void setAgreed(Context context, boolean agreed) {
        SharedPreferences preferences = SpManager.getPreferences();
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("sp_privacy", agreed);
        if (agreed) {
            editor.putLong("sp_version_code", AppInfo.getAppVersionCode(context));
        }
        editor.apply();
    }
}
