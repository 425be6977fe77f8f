/*
 * Everything runs on the main thread inside onCreate. The text is filtered and split into
 * characters and de-duplicated, and a multi-choice dialog is shown. That dialog's click listener
 * and its positive button share one checked array. The positive button joins the ticked characters
 * in list order and navigates. An empty set ends through nothingToExtract instead.
 */
package com.base.app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.navigation.Navigator;
import app.util2.CommonUtils;

import java.util.LinkedHashSet;

/**
 * Lists the distinct Chinese characters of a text (all checked); "查询" opens ZiDetailActivity with
 * the checked ones, one tab per character.
 */
public class ExtractZiDialog extends ExtractDialogHost {

    public static void show(FragmentManager fragmentManager, String text) {
        add(fragmentManager, new ExtractZiDialog(), text, "ExtractZiDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Activity activity = getActivity();
        final String text = text();
        // 去重，保留首次出现的顺序
        final LinkedHashSet<String> ziSet = new LinkedHashSet<>(CommonUtils.splitChars(CommonUtils.filterChars(text)));
        // An activity is required to build the dialog. The set is empty when filterChars leaves
        // nothing to split.
        if (activity == null || ziSet.isEmpty()) {
            nothingToExtract(activity, "没有可提取的汉字");
            return;
        }
        final String[] zis = ziSet.toArray(new String[0]);
        // The same array goes to the builder and is updated by the listener, so the positive
        // button reads the current ticks. With 天, 地, 人 and 地 unticked, "天人" is sent.
        final boolean[] checked = new boolean[zis.length];
        java.util.Arrays.fill(checked, true);

        dialog = new AlertDialog.Builder(activity)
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
                        // When every box is unticked, only the toast is shown and no navigation
                        // happens.
                        if (selected.length() == 0) {
                            CommonUtils.showToastBottom("请选择要查询的汉字", activity);
                            return;
                        }
                        Navigator.openZiDetail(activity, selected.toString());
                    }
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(this)
                .show();
    }
}
