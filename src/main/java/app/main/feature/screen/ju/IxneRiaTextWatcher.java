/*
 * Copies the whole edit text into IxneRiaActivity.query after every change, so the activity holds
 * the latest input without reading the view.
 */
package app.main.feature.screen.ju;

import android.text.Editable;
import android.text.TextWatcher;

import com.synotra.zucizaoju.activity.ju.IxneRiaActivity;

public class IxneRiaTextWatcher implements TextWatcher {
    public final IxneRiaActivity activity;

    public IxneRiaTextWatcher(IxneRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {
        String log = "in beforeTextChanged : charSequence : " + charSequence;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
        String log = "in onTextChanged : charSequence : " + charSequence;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null editable leaves the previous query in place.
        if (editable == null) {
            return;
        }

        // The full text is stored, not only the range that changed.
        String query = editable.toString();
        activity.query = query;
    }
}
