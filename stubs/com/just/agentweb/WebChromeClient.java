// Stand-in for com.just.agentweb.WebChromeClient (AgentWeb library): a chrome client apps subclass.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {

    public WebChromeClient() {
        super();
    }
}
