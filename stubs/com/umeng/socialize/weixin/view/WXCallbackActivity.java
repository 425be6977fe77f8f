// Stand-in for the Umeng share SDK's WeChat callback activity
// (com.umeng.socialize.weixin.view.WXCallbackActivity), which can't be had: a plain Activity that
// closes once WeChat has handed its result over.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        finish();
    }
}
