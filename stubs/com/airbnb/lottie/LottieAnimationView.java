// Stand-in for com.airbnb.lottie.LottieAnimationView (Lottie, an AAR): the app only shows and hides
// it, so a plain ImageView does.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
