/*
 * Starts the TTAdSdk ad library using the app id held by the inherited initializer. Its
 * configuration combines that id with the app name read from manifest metadata.
 */
package com.synotra.yhad.adcsj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import base.common.ad.core.BaseAdInitializer;
import android.text.TextUtils;

import app.util.CommonUtils;

public class YHAdCSJInitializer extends BaseAdInitializer {

    @Override
    public void init(Context context) {
        // Without an app id nothing is configured or logged, and the SDK stays uninitialized.
        if (TextUtils.isEmpty(this.appId)) {
            return;
        }

        // init tt
        final TTAdConfig ttAdConfig = new TTAdConfig.Builder()
                .appId(this.appId)
                .useTextureView(true)
                .appName(CommonUtils.getMetaDataValue(context, "ZZ_APP_NAME"))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .build();

        // The result comes back through the callback. Only failure is acted on, reported as an
        // error carrying the code and message. The info log below runs as soon as init returns, so
        // it does not show that initialization succeeded.
        TTAdSdk.init(context, ttAdConfig, new TTAdSdk.InitCallback() {
            public void success() {
            }

            public void fail(int code, String msg) {
                String message = "TT ad init fail message:" + msg + ", code:" +  code;
                CommonUtils.reportError(new Exception(message), message);
            }
        });

        CommonUtils.logInfo("YHAd", "YHAdCSJInitializer inited, appId:" + this.appId);
    }
}
