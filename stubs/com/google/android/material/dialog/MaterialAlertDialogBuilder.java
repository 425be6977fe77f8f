// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder (the material AAR cannot be had here).
package com.google.android.material.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The appcompat AlertDialog.Builder under its material name. */
public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }
}
