/*
 * Shows a short text as a non-interactive popup above an anchor view, then slides it up while
 * fading it out and dismisses it. The constructor builds a RelativeLayout holding one
 * bottom-centred TextView and sizes the window to the text plus bottomPadding. updateText restyles
 * and resizes the window, and showAbove positions it and starts the animation built by
 * createAnimation. Animation values are read only when createAnimation runs, so later changes to
 * slideDistance, startAlpha or duration matter only if it is called again.
 */
package ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * @brief: 气泡提示，内容是文字。
 */
public class ToastPopup extends PopupWindow {
    public String text = "";
    public int textColor = Color.BLACK;
    public int textSize = 16;
    public int slideDistance = 60;
    public float startAlpha = 1.0f;
    public int duration = 800;
    public int bottomPadding = 60;
    public Context context = null;
    public TextView textView = null;
    public AnimationSet animationSet;

    // constructor that takes the context and sizes the popupwindow from its text view
    public ToastPopup(Context context) {
        super(context);
        this.context = context;

        RelativeLayout layout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView = new TextView(this.context);
        textView.setIncludeFontPadding(false);
        // At this point the field defaults apply: 16 dip, black, empty text.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);
        textView.setTextColor(this.textColor);
        textView.setText(this.text);
        textView.setLayoutParams(param);
        layout.addView(textView);
        this.setContentView(layout);

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        this.textView.measure(widthMeasureSpec, heightMeasureSpec);
        this.setWidth(this.textView.getMeasuredWidth());
        // The extra bottomPadding pixels sit above the bottom-aligned text and give room for the
        // upward slide of slideDistance pixels (60 and 60 by default).
        this.setHeight(this.textView.getMeasuredHeight() + bottomPadding);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(false);
        this.setTouchable(false);
        this.setOutsideTouchable(false);
        this.animationSet = createAnimation();
    }


    public void updateText(String text, int textColor, int textSize) {
        this.textColor = textColor;
        // Colour and size are applied before the empty-text check, so they stay changed even when
        // the method throws.
        this.textView.setTextColor(textColor);
        this.textSize = textSize;
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);

        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("text cannot be null.");
        }
        this.text = text;
        this.textView.setText(text);
        this.textView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        Paint paint = this.textView.getPaint();

        // Width comes from the paint's single-line measure, truncated to int; for example, 120.7
        // px gives 120.
        final int width = (int)paint.measureText(text);
        this.setWidth(width);

        final int t = bottomPadding;
        final TextView v = this.textView;
        // Height is measured against that width cap, then bottomPadding is added as in the
        // constructor.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.setHeight(v.getMeasuredHeight() + t);
    }

    public final AnimationSet createAnimation() {
        this.animationSet = new AnimationSet(true);
        // Y moves from 0 to -slideDistance pixels, which is upward, while alpha falls from
        // startAlpha to 0 over duration milliseconds.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0,
                -slideDistance);
        AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, 0.0f);
        this.animationSet.addAnimation(translateAnimation);
        this.animationSet.addAnimation(alphaAnimation);
        this.animationSet.setDuration(duration);
        this.animationSet.setAnimationListener(new AnimationSet.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismisses only while showing. Posting defers the dismiss to a later pass of the
                // current thread's looper instead of running it inside the animation callback.
                if (isShowing()) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
            }
        });
        return this.animationSet;
    }

    public void showAbove(View anchor) {
        // A second call while the popup is visible does nothing, so the animation does not
        // restart.
        if (this.isShowing()) {
            return;
        }
        // showAsDropDown places the popup below the anchor, so moving it up by both heights puts
        // its bottom at the anchor's top. For example, an anchor of 100x40 and a popup of 120x80
        // give x = 50 - 60 = -10 and y = -40 - 80 = -120.
        int offset = -anchor.getHeight() - this.getHeight();
        this.showAsDropDown(anchor, anchor.getWidth() / 2 - this.getWidth() / 2, offset);
        if (this.animationSet == null) {
            animationSet = createAnimation();
        }
        this.textView.startAnimation(animationSet);
    }

}
