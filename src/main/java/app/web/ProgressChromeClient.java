/*
 * Mirrors WebView load progress into the host activity's bar: below 100 the container shows and
 * the bar takes the value, and at exactly 100 the container hides.
 */
package app.web;

import android.view.View;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;
import com.synotra.common.activity.WebViewAgentWebActivity;

public class ProgressChromeClient extends WebChromeClient {
    public final WebViewAgentWebActivity activity;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // A later report below 100 shows the container again.
        if (newProgress == 100) {
            activity.progressBarContainer.setVisibility(View.GONE);
        } else {
            activity.progressBarContainer.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }

    public ProgressChromeClient(WebViewAgentWebActivity activity) {
        super();
        this.activity = activity;
    }
}
