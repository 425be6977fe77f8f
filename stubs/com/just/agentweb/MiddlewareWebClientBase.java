// Stand-in for com.just.agentweb.MiddlewareWebClientBase (AgentWeb library): a WebViewClient that an
// app subclasses and hands to AgentWeb as middleware in front of the default client.
package com.just.agentweb;

import android.webkit.WebViewClient;

public class MiddlewareWebClientBase extends WebViewClient {

    public MiddlewareWebClientBase() {
        super();
    }
}
