// Stand-in for androidx.appcompat.widget.AppCompatButton (the appcompat AAR cannot be had here).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The framework Button under its appcompat name. */
public class AppCompatButton extends Button {
    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
