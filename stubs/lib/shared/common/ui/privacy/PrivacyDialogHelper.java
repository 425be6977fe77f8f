// Stand-in for the in-house ad library (lib.shared.common), which can't be had: the privacy check
// and dialog, on the app's own privacy dialog (app.privacy.ui.PrivacyDialog) and preferences.
package lib.shared.common.ui.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.synotra.zucizaoju.R;

import app.privacy.ui.PrivacyDialog;
import app.storage.SpManager;
import app.util2.AppInfo;

public class PrivacyDialogHelper {
    public interface Listener {
        void onDisagree();

        void onAgree();
    }

    /** Agreed, and for the version now installed. */
    public static boolean isPrivacyAgreed(Context context) {
        SharedPreferences preferences = SpManager.getPreferences();
        if (preferences == null || !preferences.getBoolean("sp_privacy", false)) {
            return false;
        }
        return preferences.getLong("sp_version_code", 0L) == AppInfo.getAppVersionCode(context);
    }

    public static void showPrivacyDialog(Activity activity, final Listener listener) {
        final PrivacyDialog dialog = new PrivacyDialog(activity);
        View exit = dialog.findViewById(R.id.btn_exit);
        if (exit != null) {
            exit.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onDisagree();
            });
        }
        View enter = dialog.findViewById(R.id.btn_enter);
        if (enter != null) {
            enter.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onAgree();
            });
        }
        dialog.show();
    }
}
