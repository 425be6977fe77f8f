package com.base.app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.navigation.Navigator;
import app.storage.TaskExecutor;
import app.util2.CommonUtils;

import java.util.LinkedHashSet;

/**
 * Splits a text at every non-Chinese character (punctuation, spaces, line breaks, letters) and
 * lists the distinct pieces; choosing one opens the word detail for it. The fragment has no view
 * and only hosts the dialog.
 */
public class ExtractCiDialog extends Fragment {
    private static final String ARG_TEXT = "text";

    public static void show(FragmentManager fragmentManager, String text) {
        final ExtractCiDialog dialog = new ExtractCiDialog();
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        dialog.setArguments(args);
        fragmentManager.beginTransaction().add(dialog, "ExtractCiDialog").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Activity activity = getActivity();
        final String text = getArguments() != null ? getArguments().getString(ARG_TEXT) : null;
        final LinkedHashSet<String> ciSet = new LinkedHashSet<>();
        if (text != null) {
            for (String piece : text.split("[^\\u4e00-\\u9fa5]+")) {
                if (!piece.isEmpty()) {
                    ciSet.add(piece);
                }
            }
        }
        if (activity == null || ciSet.isEmpty()) {
            if (activity != null) {
                CommonUtils.showToastBottom("没有可提取的词语", activity);
            }
            // Not removed while it is still being added.
            TaskExecutor.post(this::dismiss);
            return;
        }
        final String[] cis = ciSet.toArray(new String[0]);

        new AlertDialog.Builder(activity)
                .setTitle("提取词语")
                .setItems(cis, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Navigator.openCiDetail(activity, cis[which], null);
                    }
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dismiss();
                    }
                })
                .show();
    }

    /**
     * Removes this host fragment once its dialog is gone.
     */
    private void dismiss() {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && isAdded()) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
