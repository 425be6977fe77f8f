// Stand-in for com.just.agentweb.AgentWeb (AgentWeb library, not available from Maven Central).
// Only the members the app calls: with(Activity) -> builder chain -> PreAgentWeb, and back().
// It puts a real android.webkit.WebView into the given parent.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {

    private final WebView webView;

    AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Goes one page back in the web history; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        final AgentBuilder agentBuilder;

        IndicatorBuilder(AgentBuilder agentBuilder) {
            this.agentBuilder = agentBuilder;
        }

        /** No progress indicator of its own: the caller shows progress through its chrome client. */
        public CommonBuilder closeIndicator() {
            return new CommonBuilder(agentBuilder);
        }
    }

    public static final class CommonBuilder {
        final AgentBuilder agentBuilder;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        android.webkit.WebChromeClient webChromeClient;
        MiddlewareWebClientBase middlewareWebClient;

        CommonBuilder(AgentBuilder agentBuilder) {
            this.agentBuilder = agentBuilder;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middlewareWebClient) {
            // Only the last middleware given is kept; the real builder chains each one it is
            // given.
            this.middlewareWebClient = middlewareWebClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(agentBuilder.activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new DefaultWebClient(middlewareWebClient, openOtherPageWays));
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            if (agentBuilder.parent != null) {
                if (agentBuilder.layoutParams != null) {
                    // The WebView goes straight into the parent here, while the real AgentWeb adds
                    // a frame layout that holds the WebView.
                    agentBuilder.parent.addView(webView, agentBuilder.layoutParams);
                } else {
                    agentBuilder.parent.addView(webView);
                }
            }
            return new PreAgentWeb(new AgentWeb(webView), webView);
        }
    }
}
