/*
 * Result states read from each SplashAdPolicyWrapper by the splash policy classes.
 */
package com.synotra.yhad.impl.policy.splash;

public enum YHCommonSplashAdPolicyWrapperStatusEnum {
    IDLE,
    // 以下二者含义相同，均不算 loaded
    AD_ERROR,
    NO_AD,

    AD_CLOSE,
    AD_LOADED,
    AD_CLICKED
}
