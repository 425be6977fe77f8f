/*
 * Inflates the single-character item layout into this layout and sets no data, so it shows
 * whatever that layout defines.
 */
package com.synotra.zucizaoju.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.synotra.zucizaoju.R;

public class ZiWithPinYinView extends LinearLayout {

    public ZiWithPinYinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_layout_zi_with_pinyin,
            this,
            true);
    }
}
