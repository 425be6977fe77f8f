// Stand-in for the in-house ad library (lib.shared.common), which can't be had: makes the splash
// ad activity's window full screen.
package lib.shared.common.util;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtils {
    public static void init(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
