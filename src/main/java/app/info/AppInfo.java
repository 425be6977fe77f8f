/*
 * Reads a channel string and a version number from the analytics preferences once, then serves
 * them from static fields. It also looks up an SDK version string by reflection. Both getters call
 * AppConfig.init first so that AppConfig.appContext is set before the preferences are opened.
 */
package app.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.Field;

import app.analytics.config.AppConfig;
import app.analytics.core.storage.prefs.SpUtils;

public class AppInfo {
    public static String cachedChannel;
    public static int cachedVersion;

    public static boolean versionFlag;
    public static boolean channelFlag;

    public static String getChannel(Context context) {
        // A null or empty cache triggers a read, so a stored empty string is read again on every
        // call.
        if (TextUtils.isEmpty(cachedChannel)) {
            AppConfig.init(context);

            SharedPreferences sp = SpUtils.getPreferences(AppConfig.appContext);
            cachedChannel = (sp != null) ? sp.getString("st", null) : null;
        }
        return cachedChannel;
    }

    public static int getVersion(Context context) {
        // Zero doubles as "not loaded", so a missing or stored version of 0 is fetched again on
        // every call.
        if (cachedVersion == 0) {
            AppConfig.init(context);

            SharedPreferences sp = SpUtils.getPreferences(AppConfig.appContext);
            cachedVersion = (sp != null) ? sp.getInt("vt", 0) : 0;
        }
        return cachedVersion;
    }

    public static String getGameSdkVersion() {
        // Any Throwable, such as the class being absent from the build, gives null instead of
        // propagating.
        try {
            Class gameSdkVersionClz = Class.forName("com.umeng.analytics.game.GameSdkVersion");
            Field versionField = gameSdkVersionClz.getDeclaredField("SDK_VERSION");
            String version = (String) versionField.get(gameSdkVersionClz);
            return version;
        } catch (Throwable throwable) {
            return null;
        }
    }
}
