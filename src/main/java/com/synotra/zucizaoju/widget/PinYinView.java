/*
 * A tappable item that shows a character and keeps a pinyin string in a public field. If the
 * icon's drawable is an AnimationDrawable, that drawable is passed together with this view to the
 * PinYinPlayClickListener on the container. Otherwise the listener gets null for the animation.
 */
package com.synotra.zucizaoju.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.synotra.zucizaoju.R;

import app.util2.CommonUtils;
import app.ui.pinyin.PinYinPlayClickListener;

public class PinYinView extends LinearLayout {

    public static final int DEFAULT_FLAG = 0;

    /**
     * volatile makes a write from one thread visible to readers on other threads. Nothing in this
     * class sets the field.
     */
    public volatile boolean        isAnimating                     = false;
    public String pinYin = null;
    public AnimationDrawable animation = null;

    public PinYinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.widget_layout_pinyin_new_item,
                        this,
                        true);
        final AppCompatImageView icon_view = findViewById(R.id.tv_icon);
        if (icon_view.getDrawable() != null
                && icon_view.getDrawable() instanceof AnimationDrawable) {
            animation = (AnimationDrawable) icon_view.getDrawable();
        }
        final View container = findViewById(R.id.pinyin_view_container);
        container.setOnClickListener(new PinYinPlayClickListener(this,animation, context));
    }

    public void setPinYin(String zi, String pinYin) {
        // A blank character returns early, so the label and the stored pinyin both stay unchanged.
        if (CommonUtils.isBlank(zi)){
            return ;
        }
        final TextView tv_py = findViewById(R.id.tv_py);
        if(tv_py!=null) {
            // The label shows the character; the pinyin is only stored.
            tv_py.setText(zi);
        }

        this.pinYin = pinYin;
    }
}
