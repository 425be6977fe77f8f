// Stand-in for the GDT (Tencent) ad SDK (com.qq.e), which can't be had. No ad can be fetched here,
// so a fetch answers "no ad" on the main thread through the listener given to the constructor.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /** Error code a fetch reports: there is no ad to fill the slot. */
    public static final int NO_AD_CODE = 5004;

    private final SplashADZoomOutListener listener;

    public SplashAD(Context context, String posId, SplashADZoomOutListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD_CODE, "no ad")));
        }
    }

    /** Nothing was fetched, so there is nothing to show. */
    public void showFullScreenAd(ViewGroup container) {
    }

    public Bitmap getZoomOutBitmap() {
        return null;
    }
}
