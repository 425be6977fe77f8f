/*
 * Runs when the user confirms the clear-history dialog: it tells the callback first, then hides
 * the history panel and empties its chips.
 */
package app.ui.pinyin;

import android.content.DialogInterface;
import android.view.View;

import com.synotra.zucizaoju.widget.SearchHistoryView;

public final class HistoryClearListener implements DialogInterface.OnClickListener {
    public final SearchHistoryView historyView;
    public final SearchHistoryView.HistoryActionListener historyCallback;

    public HistoryClearListener(SearchHistoryView historyView, SearchHistoryView.HistoryActionListener historyCallback) {
        this.historyView = historyView;
        this.historyCallback = historyCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SearchHistoryView historyView = this.historyView;
        SearchHistoryView.HistoryActionListener historyCallback = this.historyCallback;
        // The callback is notified even when the panel is null, and it runs before any view
        // changes.
        historyCallback.onClearClick();
        View panel = historyView.historyContainer;
        // Chips are removed only when the container exists, so a view without one keeps its
        // children.
        if (panel != null) {
            panel.setVisibility(View.GONE);
            historyView.chipGroup.removeAllViews();
        }
    }
}
