/*
 * Privacy dialog that the back key and outside taps cannot close; the agree or decline listener
 * dismisses it.
 */
package app.privacy.ui;

import android.app.Dialog;
import android.content.Context;

import com.synotra.zucizaoju.R;

public class PrivacyDialog extends Dialog{

    public PrivacyDialog(Context context) {
        super(context,R.style.PrivacyThemeDialog);
        setContentView(R.layout.common_dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
