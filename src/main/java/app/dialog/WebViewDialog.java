/*
 * Full-screen dialog holding a WebView under a toolbar whose navigation icon dismisses it. Callers
 * load a URL into the public webView and set the toolbar title before show(), as the privacy spans
 * do.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.synotra.zucizaoju.R;

public class WebViewDialog extends Dialog {

    public Toolbar toolbar;
    public WebView webView;

    public WebViewDialog(Context context) {
        super(context, R.style.DialogFullscreen);
        setContentView(R.layout.common_dialog_fullscreen_webview);
        this.webView = (WebView) findViewById(R.id.webview_for_dialog);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar_full_screen_dialog);

        toolbar.setNavigationOnClickListener(new DismissClickListener(WebViewDialog.this));
    }
}
