/*
 * Click listener that dismisses the one WebViewDialog it holds; WebViewDialog attaches it to its
 * toolbar's navigation icon.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener{

    public final WebViewDialog dialog;

    public DismissClickListener(WebViewDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
