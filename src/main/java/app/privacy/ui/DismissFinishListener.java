/*
 * Decline handler for the privacy dialog: it dismisses the dialog and then finishes the activity
 * it was given.
 */
package app.privacy.ui;

import android.app.Activity;
import android.view.View;

public final class DismissFinishListener implements View.OnClickListener {

    public final PrivacyDialog dialog;

    public final Activity activity;

    public DismissFinishListener(PrivacyDialog dialog,
                                 Activity activity){
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();

        this.activity.finish();
    }
}
