/*
 * Lists the splash and feed ad sources and selection policies, each paired with a string key
 * spelled like its constant name. valueFromTypeKey turns a key string back into its constant.
 */
package com.synotra.yhad.adcore.constants;

import android.text.TextUtils;

public enum YHADCommonType {
    /*
    开屏相关
    //==================================
     */
    AD_SPLASH_QQ("AD_SPLASH_QQ"),
    AD_SPLASH_TT("AD_SPLASH_TT"),
    AD_SPLASH_POLICY_PARALLEL_ORDER_FIRST("AD_SPLASH_POLICY_PARALLEL_ORDER_FIRST"),
    AD_SPLASH_POLICY_SEQUENCE("AD_SPLASH_POLICY_SEQUENCE"),
    AD_SPLASH_POLICY_RANDOM("AD_SPLASH_POLICY_RANDOM"),
    AD_SPLASH_POLICY_SPEED_FIRST("AD_SPLASH_POLICY_SPEED_FIRST"),

    /*
    feed相关
    //==================================
     */
    AD_FEED_TT("AD_FEED_TT"),
    AD_FEED_QQ("AD_FEED_QQ"),
    AD_FEED_POLICY_RANDOM("AD_FEED_POLICY_RANDOM"),
    AD_FEED_POLICY_SEQUENCE("AD_FEED_POLICY_SEQUENCE")
    ;

    private final String typeKey;

    YHADCommonType(String typeKey) {
        this.typeKey = typeKey;
    }

    /**
     * Looks at every constant in turn and returns the first whose key exactly matches, case
     * included. A null or empty input, or any key with no match such as "ad_feed_tt", returns null
     * rather than throwing.
     */
    public static YHADCommonType valueFromTypeKey(String theTypeKey) {
        if (TextUtils.isEmpty(theTypeKey)) {
            return null;
        }

        YHADCommonType[] suggestTypes = YHADCommonType.values();
        for (YHADCommonType theType : suggestTypes) {
            if (TextUtils.equals(theType.typeKey, theTypeKey)) {
                return theType;
            }
        }
        return null;
    }
}
