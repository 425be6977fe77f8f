/*
 * Lists the two ad platforms, each with a string key spelled like its constant name.
 * valueFromTypeKey turns a key string back into its constant.
 */
package com.synotra.yhad.adcore.constants;

import android.text.TextUtils;

public enum YHADPlatformType {
    AD_PLATFORM_QQ("AD_PLATFORM_QQ"),
    AD_PLATFORM_CSJ("AD_PLATFORM_CSJ"),
    ;

    private final String typeKey;

    YHADPlatformType(String typeKey) {
        this.typeKey = typeKey;
    }

    /**
     * Returns null for a null or empty key, and for any key with no exact, case-sensitive match.
     */
    public static YHADPlatformType valueFromTypeKey(String theTypeKey) {
        if (TextUtils.isEmpty(theTypeKey)) {
            return null;
        }

        YHADPlatformType[] suggestTypes = YHADPlatformType.values();
        for (YHADPlatformType theType : suggestTypes) {
            if (TextUtils.equals(theType.typeKey, theTypeKey)) {
                return theType;
            }
        }
        return null;
    }
}
