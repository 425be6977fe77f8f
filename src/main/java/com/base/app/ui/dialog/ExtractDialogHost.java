package com.base.app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.storage.TaskExecutor;
import app.util2.CommonUtils;

/**
 * A view-less fragment that carries the text to extract from and hosts one dialog; it removes
 * itself once the dialog is gone, or at once when there is nothing to extract.
 */
abstract class ExtractDialogHost extends Fragment implements DialogInterface.OnDismissListener {
    private static final String ARG_TEXT = "text";

    /** The dialog shown, dismissed when this host is destroyed (say, with its activity). */
    AlertDialog dialog;

    static void add(FragmentManager fragmentManager, ExtractDialogHost host, String text, String tag) {
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        host.setArguments(args);
        fragmentManager.beginTransaction().add(host, tag).commitAllowingStateLoss();
    }

    final String text() {
        return getArguments() != null ? getArguments().getString(ARG_TEXT) : null;
    }

    /**
     * Shows the message (when there is an activity) and removes this host: nothing to extract.
     */
    final void nothingToExtract(Activity activity, String message) {
        if (activity != null) {
            CommonUtils.showToastBottom(message, activity);
        }
        // Not removed while it is still being added.
        TaskExecutor.post(this::dismiss);
    }

    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dismiss();
    }

    private void dismiss() {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && isAdded()) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
