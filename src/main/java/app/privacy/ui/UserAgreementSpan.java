/*
 * Clickable text span that opens its URL in a new full-screen WebViewDialog titled with the
 * terms-of-service heading. updateDrawState does not call super, so the text gets neither an
 * underline nor the default link colour.
 */
package app.privacy.ui;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.dialog.WebViewDialog;

public final class UserAgreementSpan extends ClickableSpan {

    public final Activity activity;

    public final String url;

    public UserAgreementSpan(Activity activity, String url){
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        WebViewDialog webViewDialog = new WebViewDialog(activity);
        webViewDialog.webView.loadUrl(url);
        webViewDialog.toolbar.setTitle("使用条款及服务协议");
        webViewDialog.show();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
