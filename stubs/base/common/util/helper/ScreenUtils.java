// Stand-in for the in-house ad library's screen helper (base.common.util.helper), which can't be
// had: the sizes an ad slot asks for, from the activity's display metrics.
package base.common.util.helper;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {
    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    /** Screen width in dp. */
    public static float getExpressWidth(Activity activity) {
        DisplayMetrics dm = metrics(activity);
        return dm.widthPixels / dm.density;
    }

    /** Screen width in pixels. */
    public static int getImageWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    /** Screen height in pixels. */
    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    /** A height in pixels, in dp. */
    public static float getExpressHeight(Activity activity, int heightPx) {
        return heightPx / metrics(activity).density;
    }
}
