/*
 * Shows each character/pinyin pair as a PinYinSuggestItemView added to this layout. Each call with
 * a non-null list first removes the existing children, including the layout inflated in the
 * constructor.
 */
package com.synotra.zucizaoju.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotra.zucizaoju.R;

import app.ci.search.list.StringPair;
import app.ui.pinyin.PinYinSuggestItemView;

import java.util.List;

public class CiWithPinYinViewForCISuggest extends LinearLayout {
    public CiWithPinYinViewForCISuggest(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_layout_ci_with_pinyin_for_ci_suggest_item,
            this,
            true);
    }

    public void setZiDtoList(List<StringPair> ziDtoList) {
        // A null list keeps the current children.
        if (ziDtoList != null) {
            this.removeAllViews();
            for (StringPair ziDto : ziDtoList) {
                PinYinSuggestItemView v = new PinYinSuggestItemView(getContext());
                // Each element must be non-null, because its fields are read without a check.
                String pinyin = ziDto.second;
                String zi = ziDto.first;
                TextView pinyinText = v.pinyinText;
                // Either text view may be null, and then that text is skipped.
                if (pinyinText != null) {
                    pinyinText.setText(pinyin);
                }
                TextView ziText = v.ziText;
                if (ziText != null) {
                    ziText.setText(zi);
                }
                this.addView(v);
            }
        }
    }
}
