/*
 * Shows recent searches as chips in a ChipGroup, inside a container that becomes visible only when
 * there is history. A tap on a chip passes its word to HistoryActionListener.onHistoryItemClick.
 * The first tap on the clear button replaces the button's own listener with a
 * HistoryDeleteClickListener and also runs one right away, so later taps go straight to that
 * listener.
 */
package com.synotra.zucizaoju.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.R;

import app.util.CommonUtils;
import app.ui.pinyin.HistoryDeleteClickListener;

import java.util.List;

public class SearchHistoryView extends LinearLayout {

    public static final int DEFAULT_FLAG = 0;
    public final View historyContainer;
    public final ChipGroup chipGroup;

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_layout_history_bar, this, true);

        // Both lookups run once in the constructor. The layout must contain
        // history_view_container, because showHistory uses it without a null check.
        chipGroup = this.findViewById(R.id.chip_group_view);
        historyContainer = this.findViewById(R.id.history_view_container);
    }

    public void showHistory(final 
                List<String> latestSearchHistory, 
                final HistoryActionListener listener) {
        // A null or empty list returns before the container is shown, so visibility stays as
        // inflated.
        if (CommonUtils.isCollectionEmpty(latestSearchHistory)) {
            return;
        }
        if (this.chipGroup == null){
            return;
        }

        final View clearAllView = this.findViewById(R.id.btn_clear_history);
        if (clearAllView != null) {
            clearAllView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the clear button in the layout to be an ImageView.
                    final ImageView clearAllView = findViewById(R.id.btn_clear_history);
                    if (clearAllView != null) {
                        clearAllView
                                .setOnClickListener(new HistoryDeleteClickListener(SearchHistoryView.this,
                                        listener));
                    }
                    // The first tap asks at once.
                    new HistoryDeleteClickListener(SearchHistoryView.this, listener).onClick(v);
                }
            });
        }

        historyContainer.setVisibility(View.VISIBLE);

        // 循环添加历史
        for (final String v : latestSearchHistory) {
            if (app.util2.CommonUtils.isBlank(v)){
                continue;
            }
            // The chip is inflated without a parent and then added to chipGroup. Each chip's
            // listener keeps its own word.
            final Chip chip = (Chip)LayoutInflater.from(this.getContext())
                    .inflate(R.layout.widget_layout_history_chip, null);
            chip.setOnClickListener(new HistoryChipClickListener(v,listener));
            chip.setText(v);
            this.chipGroup.addView(chip);
        }
    }

    public interface HistoryActionListener {

        void onHistoryItemClick(String historyWord);

        void onClearClick();
    }

    /**
     * A null listener is allowed, and taps then do nothing.
     */
    public static class HistoryChipClickListener implements OnClickListener {

        public String                            text;
        public HistoryActionListener listener;

        public HistoryChipClickListener(String text, HistoryActionListener  listener) {
            this.text = text;
            this.listener = listener;
        }

        public void onClick(final View v) {
            if (this.listener != null) {
                this.listener.onHistoryItemClick(text);
            }
        }
    }
}
