// Stand-in for androidx.appcompat.widget.AppCompatImageButton (the appcompat AAR cannot be had here).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** The framework ImageButton, also reading app:srcCompat. */
public class AppCompatImageButton extends ImageButton {
    public AppCompatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppCompatImageView.readSrcCompat(this, context, attrs);
    }
}
