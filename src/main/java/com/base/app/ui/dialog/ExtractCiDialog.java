package com.base.app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.navigation.Navigator;

import java.util.LinkedHashSet;

/**
 * Splits a text at every non-Chinese character (punctuation, spaces, line breaks, letters) and
 * lists the distinct pieces; choosing one opens the word detail for it.
 */
public class ExtractCiDialog extends ExtractDialogHost {

    public static void show(FragmentManager fragmentManager, String text) {
        add(fragmentManager, new ExtractCiDialog(), text, "ExtractCiDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Activity activity = getActivity();
        final String text = text();
        final LinkedHashSet<String> ciSet = new LinkedHashSet<>();
        if (text != null) {
            for (String piece : text.split("[^\\u4e00-\\u9fa5]+")) {
                if (!piece.isEmpty()) {
                    ciSet.add(piece);
                }
            }
        }
        if (activity == null || ciSet.isEmpty()) {
            nothingToExtract(activity, "没有可提取的词语");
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
                .setOnDismissListener(this)
                .show();
    }
}
