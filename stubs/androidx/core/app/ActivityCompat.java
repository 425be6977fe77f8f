// Stand-in for androidx.core.app.ActivityCompat (the androidx.core AAR cannot be had here).
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/** Permission helpers over the framework Activity calls. */
public class ActivityCompat extends ContextCompat {
    protected ActivityCompat() {
    }

    /** Told the result of requestPermissions. */
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /** Checks a request code before permissions are requested. */
    public interface RequestPermissionsRequestCodeValidator {
        void validateRequestPermissionsRequestCode(int requestCode);
    }
}
