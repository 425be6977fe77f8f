/*
 * WeChat callback entry point; all behaviour comes from Umeng's WXCallbackActivity.
 */
package com.synotra.zucizaoju.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    // 微信回调入口类，继承自 WXCallbackActivity
}
