// Stand-in for androidx.appcompat.widget.AppCompatTextView (the appcompat AAR cannot be had here).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The framework TextView under its appcompat name. */
public class AppCompatTextView extends TextView {
    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
