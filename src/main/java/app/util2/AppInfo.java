/*
 * Two static lookups on this app's own package through PackageManager; when the package is not
 * found, both report the error and return a fallback instead of throwing.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public class AppInfo {

    public static final String TAG = "b";

    /**
     * @see android.content.pm.PackageInfo#versionCode
     * @see android.content.pm.PackageInfo#getLongVersionCode()
     */
    public static long getAppVersionCode(Context context){
        long versionCode = 0L;

        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From Android P the long version code is read, which also carries the major version
            // in its high 32 bits; older releases only have the int versionCode.
            versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                    packageInfo.getLongVersionCode()
                    : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "[getAppVersionCode]-error：" + e.getMessage());
        }

        return versionCode;
    }

    public static String getMetaData(Context context, String key) {
        String data = null;
        PackageManager pm = context.getPackageManager();

        try {
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null) {
                if (info.metaData != null) {
                    // A meta-data value of any type is turned into text with toString(), so an
                    // integer 5 becomes "5"; a missing key, missing bundle or failed lookup gives
                    // null.
                    Object o = info.metaData.get(key);
                    if(o != null){
                        data = o.toString();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return data;
    }
}
