// Stand-in for com.just.agentweb.DefaultWebClient (AgentWeb library): the client AgentWeb installs on
// its WebView. It asks the middleware first, loads http(s) pages in the view itself, and hands other
// schemes to the system (directly, or after asking, per OpenOtherPageWays).
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Only URL overriding, page start and finish, and SSL errors reach the middleware here; other
 * callbacks such as onReceivedError get WebViewClient's defaults, while the real client passes
 * them all through the middleware.
 */
public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        DERECT,
        ASK,
        DISALLOW
    }

    private final MiddlewareWebClientBase middleware;
    private final OpenOtherPageWays openOtherPageWays;

    DefaultWebClient(MiddlewareWebClientBase middleware, OpenOtherPageWays openOtherPageWays) {
        this.middleware = middleware;
        this.openOtherPageWays = openOtherPageWays;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (middleware != null && middleware.shouldOverrideUrlLoading(view, request)) {
            return true;
        }
        Uri uri = request.getUrl();
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        if (uri != null) {
            openOther(view.getContext(), uri);
        }
        return true;
    }

    private void openOther(final Context context, final Uri uri) {
        if (openOtherPageWays == OpenOtherPageWays.DISALLOW) {
            return;
        }
        if (openOtherPageWays == OpenOtherPageWays.DERECT) {
            startView(context, uri);
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("是否打开其他应用？")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startView(context, uri);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void startView(Context context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (middleware != null) {
            middleware.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (middleware != null) {
            middleware.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (middleware != null) {
            middleware.onReceivedSslError(view, handler, error);
        } else {
            handler.cancel();
        }
    }
}
