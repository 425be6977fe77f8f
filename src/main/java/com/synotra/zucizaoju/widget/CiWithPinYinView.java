/*
 * Renders a list of character/pinyin pairs as a row of item views, one per pair, and uses a
 * smaller item layout when the list has more than five pairs. The items come from a wrapper that
 * holds the list and an optional click listener. When the wrapper has a listener, each item's
 * container becomes clickable and sends taps through a CiClickListener bound to that pair.
 * setZiDtoList builds a wrapper without a listener, so items filled that way are not clickable.
 */
package com.synotra.zucizaoju.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotra.zucizaoju.R;

import app.ci.search.list.StringPair;
import app.ui.pinyin.CiClickListener;

import java.util.List;

public class CiWithPinYinView extends LinearLayout {

    public static final int                 DEFAULT_MODE            = 0;

    public CiWithPinYinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated base content stays only until setCiWithDataWrapper receives a non-null
        // list, because that method removes all children.
        LayoutInflater.from(context).inflate(R.layout.widget_layout_ci_with_pinyin,
            this,
            true);
    }

    public void setCiWithDataWrapper(final CiWithDataWrapper ciWithDataWrapper) {
        if (ciWithDataWrapper == null){
            return;
        }
        List<StringPair> ziDtoList = ciWithDataWrapper.items;
        final ItemClickListener listener = ciWithDataWrapper.listener;

        // A null list leaves the current children in place, while an empty list clears them and
        // adds nothing.
        if (ziDtoList != null) {
            this.removeAllViews();
            int size = ziDtoList.size();
            for (StringPair ziDto : ziDtoList) {
                View v;
                // The layout is chosen once from the whole list size, so 5 pairs all use the
                // regular layout and 6 pairs all use the small one.
                if (size <= 5) {
                    v = LayoutInflater.from(getContext()).inflate(
                        R.layout.widget_layout_zi_with_pinyin,
                        null);
                }
                else {
                    v = LayoutInflater.from(getContext()).inflate(
                        R.layout.widget_layout_zi_with_pinyin_small,
                        null);
                }
                View containerView = v.findViewById(R.id.container_view);
                if (containerView != null && listener != null){
                    containerView.setClickable(true);
                    containerView.setFocusable(true);
                    containerView.setOnClickListener(new CiClickListener(listener, ziDto));
                }
                // A null pair still gets an item view, and a listener when one is present, but its
                // texts keep whatever the layout inflated.
                if (ziDto != null) {
                    if (ziDto.second != null) {
                        TextView pinyinText = v.findViewById(R.id.py);
                        pinyinText.setText(ziDto.second);
                    }
                    if (ziDto.first != null) {
                        TextView ziText = v.findViewById(R.id.zi);
                        ziText.setText(ziDto.first);
                    }
                }
                this.addView(v);
            }
        }
    }

    public void setZiDtoList(List<StringPair> ziDtoList) {
        CiWithDataWrapper ciWithDataWrapper = new CiWithDataWrapper();
        ciWithDataWrapper.items = ziDtoList;
        setCiWithDataWrapper(ciWithDataWrapper);
    }

    public interface ItemClickListener {

    }

    public static class CiWithDataWrapper{
        public ItemClickListener listener;
        public List<StringPair>   items;
    }
}
