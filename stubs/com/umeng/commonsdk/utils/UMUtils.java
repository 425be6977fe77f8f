// Stand-in for Umeng's com.umeng.commonsdk.utils.UMUtils (the Umeng SDK is not on Maven Central): only the
// system-property read that the app's log switch uses.
package com.umeng.commonsdk.utils;

import java.lang.reflect.Method;

public class UMUtils {

    /** Reads an Android system property (android.os.SystemProperties); the default when unset or unreadable. */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}
