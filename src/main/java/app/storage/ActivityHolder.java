/*
 * Wraps an Activity in a public final field and implements PromoteCommentDialog.PromoteCallback
 * with no further members.
 */
package app.storage;

import android.app.Activity;

import app.dialog.PromoteCommentDialog;

public final class ActivityHolder implements PromoteCommentDialog.PromoteCallback {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
