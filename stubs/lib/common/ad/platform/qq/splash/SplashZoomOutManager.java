// Stand-in for the in-house ad library (lib.common.ad), which can't be had: shrinks a splash ad's
// view into the lower right corner of the window when the ad zooms out.
package lib.common.ad.platform.qq.splash;

import android.content.Context;
import android.view.View;

import com.qq.e.ads.splash.SplashAD;

public class SplashZoomOutManager {
    private static SplashZoomOutManager instance;

    private SplashZoomOutManager() {
    }

    public static synchronized SplashZoomOutManager getInstance(Context context) {
        if (instance == null) {
            instance = new SplashZoomOutManager();
        }
        return instance;
    }

    public void startZoomOut(SplashAD splashAD, View splashView, View decorView) {
        if (splashView == null || decorView == null) {
            return;
        }
        float scale = 0.3f;
        splashView.setPivotX(splashView.getWidth());
        splashView.setPivotY(splashView.getHeight());
        splashView.animate().scaleX(scale).scaleY(scale)
                .translationX(decorView.getWidth() - splashView.getRight())
                .translationY(decorView.getHeight() - splashView.getBottom())
                .setDuration(300).start();
    }
}
