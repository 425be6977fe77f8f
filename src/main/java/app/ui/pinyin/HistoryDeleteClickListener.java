/*
 * Shows a confirmation dialog when the delete-history control is tapped. Only the positive button
 * does anything, handing off to HistoryClearListener to do the clearing, while the negative button
 * just dismisses.
 */
package app.ui.pinyin;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.widget.SearchHistoryView;

public final class HistoryDeleteClickListener implements View.OnClickListener {
    public final SearchHistoryView historyView;
    public final SearchHistoryView.HistoryActionListener historyCallback;

    public HistoryDeleteClickListener(SearchHistoryView historyView, SearchHistoryView.HistoryActionListener historyCallback) {
        this.historyView = historyView;
        this.historyCallback = historyCallback;
    }

    @Override
    public final void onClick(View v) {
        SearchHistoryView historyView = this.historyView;
        SearchHistoryView.HistoryActionListener historyCallback = this.historyCallback;
        Context context = historyView.getContext();
        // The clear listener is built with the same view and callback, so confirming later acts on
        // the view this click came from.
        HistoryClearListener clearListener = new HistoryClearListener(historyView, historyCallback);

        // The dialog uses the history view's context and the app's custom style; it asks whether
        // to delete all history, with confirm and cancel buttons.
        new AlertDialog.Builder(context, R.style.CustomAlertDialog)
            .setMessage("确定要删除全部历史记录？")
            .setPositiveButton(
                "确定",
                clearListener
            )
            .setNegativeButton(
                "取消",
                null
            )
            .show();
    }
}
