// Stand-in for the GDT (Tencent) ad SDK (com.qq.e), which can't be had: the splash ad callbacks,
// zoom-out ones included.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADZoomOutListener {
    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADLoaded(long expireTimestamp);

    void onZoomOut();

    boolean isSupportZoomOut();

    void onZoomOutPlayFinish();
}
