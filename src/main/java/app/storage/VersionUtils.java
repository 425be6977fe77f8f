/*
 * Lazily creates one shared VersionUtils whose constructor looks up the app's own PackageInfo and
 * reads its version code, through getLongVersionCode on API 28 and later and through the int
 * versionCode field before that.
 */
package app.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public final class VersionUtils {
    public static VersionUtils instance;

    /**
     * Once the instance exists, later calls ignore their context.
     */
    public static synchronized VersionUtils getInstance(Context context) {
        if (instance == null) {
            instance = new VersionUtils(context);
        }
        return instance;
    }

    public VersionUtils(Context context) {
        try {
            PackageInfo pi = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(),0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pi.getLongVersionCode();
            } else {
                int versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, so construction still completes.
            Log.e("MySystemUtils", "[getAppVersionCode]-error：" + e.getMessage());
        }
    }
}
