/*
 * Shows a web page named by the launching intent's "url" extra in a web view managed by AgentWeb,
 * with an optional toolbar title and an optional "loading" line. onCreate builds the views and the
 * AgentWeb instance. onResume then reads the "title", "url" and "show_progress_url_text" extras,
 * updates the toolbar and progress text, and loads the url once, guarded by urlLoaded. The
 * hardware back key steps back through the page history first and closes the activity only when no
 * earlier page remains.
 */
package com.synotra.common.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.PreAgentWeb;
import com.synotra.zucizaoju.R;

import app.util.CommonUtils;
import app.web.IntentWebClient;
import app.web.ProgressChromeClient;

/**
 * 使用 AgentWeb 来显示 WebView 的通用 Activity。
 */
public class WebViewAgentWebActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public View progressBarContainer;
    /**
     * The progress views are found by id in onCreate and are null when the layout lacks those ids,
     * which is why onResume checks progressBarText before using it.
     */
    public TextView progressBarText;
    /**
     * The handle returned by ready(): go(url) loads a page, and get() yields the AgentWeb used for
     * back navigation in onKeyDown.
     */
    public PreAgentWeb agentWeb;
    /**
     * Held only in memory and not written to the saved-state bundle, so a recreated activity
     * starts at false and loads the intent's url again.
     */
    private boolean urlLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_web_view_with_agent_web);

        this.progressBar = findViewById(R.id.progressBar1);
        this.progressBarContainer = findViewById(R.id.progress_bar_container);
        this.progressBarText = findViewById(R.id.progress_bar_text);

        LinearLayout webView_container_layout = findViewById(R.id.web_view_container_layout);

        ProgressChromeClient progressChromeClient = new ProgressChromeClient(this);
        // The web view fills web_view_container_layout. ProgressChromeClient receives page
        // progress, and IntentWebClient is added as middleware on the web client.
        this.agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webView_container_layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .setWebChromeClient(progressChromeClient)
                .useMiddlewareWebClient(new IntentWebClient(this))
                .createAgentWeb()
                .ready();

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is optional; its built-in title is hidden because onResume writes the intent
        // title into the separate toolbar_title view.
        if (toolbar != null) {
            this.getDelegate().setSupportActionBar(toolbar);
            ActionBar supportActionBar = this.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, not only the first, but go(url) loads the intent's url only
        // once, so the page the user reached is kept when the activity returns to the foreground.
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        final String url = intent.getStringExtra("url");
        boolean showProgressWebUrl = intent.getBooleanExtra("show_progress_url_text", false);

        if (this.progressBarText != null) {
            String showProgressWebUrlText = "正在加载：" + url;
            // Visibility is reapplied on every resume, so it always follows the current intent's
            // flag.
            if (showProgressWebUrl) {
                this.progressBarText.setVisibility(View.VISIBLE);
                this.progressBarText.setText(showProgressWebUrlText);
            } else {
                this.progressBarText.setVisibility(View.GONE);
            }
        }

        if (!this.urlLoaded) {
            this.agentWeb.go(url);
            this.urlLoaded = true;
        }


        TextView toolbar_title = findViewById(R.id.toolbar_title);
        if (toolbar_title != null) {
            toolbar_title.setText(title);
        }

        CommonUtils.parseHostFromUrl(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the options menu is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The toolbar's up arrow is treated as a back press; returning true stops the superclass
        // from handling the item again.
        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AgentWeb agentWeb = this.agentWeb.get();
            // 网页能后退时只后退网页，不关闭页面
            if (agentWeb != null && agentWeb.back()) {
                return true;
            }
            // After finishing, the key event still reaches super.onKeyDown below.
            this.finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
