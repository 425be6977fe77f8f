// Stand-in for androidx.appcompat.widget.AppCompatEditText (the appcompat AAR cannot be had here).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The framework EditText under its appcompat name. */
public class AppCompatEditText extends EditText {
    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
