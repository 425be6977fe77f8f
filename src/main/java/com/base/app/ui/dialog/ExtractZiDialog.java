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
 * Lists the distinct Chinese characters of a text (all checked); "查询" opens ZiDetailActivity with
 * the checked ones, one tab per character. The fragment has no view and only hosts the dialog.
 */
public class ExtractZiDialog extends Fragment {
    private static final String ARG_TEXT = "text";

    public static void show(FragmentManager fragmentManager, String text) {
        final ExtractZiDialog dialog = new ExtractZiDialog();
        final Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        dialog.setArguments(args);
        fragmentManager.beginTransaction().add(dialog, "ExtractZiDialog").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Activity activity = getActivity();
        final String text = getArguments() != null ? getArguments().getString(ARG_TEXT) : null;
        // 去重，保留首次出现的顺序
        final LinkedHashSet<String> ziSet = new LinkedHashSet<>(CommonUtils.splitChars(CommonUtils.filterChars(text)));
        if (activity == null || ziSet.isEmpty()) {
            if (activity != null) {
                CommonUtils.showToastBottom("没有可提取的汉字", activity);
            }
            // Not removed while it is still being added.
            TaskExecutor.post(this::dismiss);
            return;
        }
        final String[] zis = ziSet.toArray(new String[0]);
        final boolean[] checked = new boolean[zis.length];
        java.util.Arrays.fill(checked, true);

        new AlertDialog.Builder(activity)
                .setTitle("提取汉字")
                .setMultiChoiceItems(zis, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton("查询", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        final StringBuilder selected = new StringBuilder();
                        for (int i = 0; i < zis.length; i++) {
                            if (checked[i]) {
                                selected.append(zis[i]);
                            }
                        }
                        if (selected.length() == 0) {
                            CommonUtils.showToastBottom("请选择要查询的汉字", activity);
                            return;
                        }
                        Navigator.openZiDetail(activity, selected.toString());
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
