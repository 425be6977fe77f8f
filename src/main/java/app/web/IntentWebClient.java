package app.web;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.just.agentweb.MiddlewareWebClientBase;
import com.synotra.common.activity.WebViewAgentWebActivity;

import app.crashlog.CrashLogger;
import app.util2.CommonUtils;

public class IntentWebClient extends MiddlewareWebClientBase {
    public final WebViewAgentWebActivity activity;

    public final boolean openIntentUrl(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // 只允许可浏览的Activity处理，清除显式组件与选择器
            intent.addCategory("android.intent.category.BROWSABLE");
            // Resolution then depends only on the intent's action, data and categories, not on any
            // component named in the URL.
            intent.setComponent(null);
            intent.setSelector(null);
            // When no activity matches, nothing launches, yet true is still returned so the
            // WebView doesn't load the intent URL; request code -1 asks for no result.
            if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                activity.startActivityIfNeeded(intent, -1);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("YH_ERROR", "in shouldOverrideUrlLoadingForIntent", e);
            CrashLogger.logException(e, "in shouldOverrideUrlLoadingForIntent");
            // A parse or launch failure returns false, letting the WebView handle the URL itself.
            return false;
        }
    }

    public final boolean openNonHttpUrl(final String url) {
        if (CommonUtils.isBlank(url)) {
            // A blank URL counts as handled, with no dialog.
            return true;
        }
        // The scheme prefix picks the app name shown in both dialogs; unknown schemes keep the
        // generic label.
        String appName = "第三方应用";
        if (url.startsWith("tenvideo2://")) {
            appName = "腾讯视频";
        } else if (url.startsWith("baiduhaokan://")) {
            appName = "好看视频";
        } else if (url.startsWith("bilibili://")) {
            appName = "Bilibili";
        } else if (url.startsWith("iqiyi://")) {
            appName = "爱奇艺";
        } else if (url.startsWith("youku://")) {
            appName = "优酷视频";
        } else if (url.startsWith("snssdk32://")) {
            appName = "西瓜视频";
        } else if (url.startsWith("tbopen://")) {
            appName = "手机淘宝";
        }
        try {
            final String messageFinal = "对不起，您所要打开的“" + appName + "”尚未安装！";
            final String confirmMessageFinal = "请问是否要打开“" + appName + "”";
            final WebViewAgentWebActivity hostActivity = activity;
            // Runs only when the confirm button is tapped; url and both messages are captured for
            // it.
            DialogInterface.OnClickListener openOrNotCallback = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // The target starts in a new task and isn't recreated if it is already on
                        // top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(intent);
                        app.util.CommonUtils.parseHostFromUrl(url);
                    } catch (Exception e) {
                        // A failure here, such as ActivityNotFoundException when nothing handles
                        // the scheme, shows the not-installed message.
                        new AlertDialog.Builder(hostActivity)
                                .setMessage(messageFinal)
                                .setPositiveButton("OK", null)
                                .show();
                        e.printStackTrace();
                        Log.e("YH_ERROR", "in shouldOverrideUrlLoadingForNotHttp showConfirmDialog callback", e);
                        CrashLogger.logException(e, "in shouldOverrideUrlLoadingForNotHttp showConfirmDialog callback");
                    }
                }
            };
            new AlertDialog.Builder(hostActivity)
                    .setMessage(confirmMessageFinal)
                    .setPositiveButton("确定", openOrNotCallback)
                    .setNegativeButton("取消", null)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("YH_ERROR", "in shouldOverrideUrlLoadingForNotHttp", e);
            CrashLogger.logException(e, "in shouldOverrideUrlLoadingForNotHttp");
        }
        // Every completed path returns true, so the WebView never loads these URLs itself.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        final String url = request.getUrl().toString();
        try {
            if (url.startsWith("intent://")) {
                return openIntentUrl(url);
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                return openNonHttpUrl(url);
            }
            return super.shouldOverrideUrlLoading(webView, request);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("YH_ERROR", "in shouldOverrideUrlLoading", e);
            CrashLogger.logException(e, "in shouldOverrideUrlLoading");
            // Any routing error falls back to the middleware chain's own decision.
            return super.shouldOverrideUrlLoading(webView, request);
        }
    }

    public IntentWebClient(WebViewAgentWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // The handler is cancelled before the middleware chain is called with the error.
        handler.cancel();
        super.onReceivedSslError(webView, handler, error);
    }
}
