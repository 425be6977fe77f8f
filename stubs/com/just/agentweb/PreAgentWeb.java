// Stand-in for com.just.agentweb.PreAgentWeb (AgentWeb library): the built web view, ready to load.
package com.just.agentweb;

import android.webkit.WebView;

public class PreAgentWeb {

    private final AgentWeb agentWeb;
    private final WebView webView;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb, WebView webView) {
        this.agentWeb = agentWeb;
        this.webView = webView;
    }

    public PreAgentWeb ready() {
        this.ready = true;
        return this;
    }

    /** Loads the url (an empty url loads nothing) and returns the AgentWeb. */
    public AgentWeb go(String url) {
        if (!ready) {
            ready();
        }
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
        return agentWeb;
    }

    public AgentWeb get() {
        return agentWeb;
    }
}
