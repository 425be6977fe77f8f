package com.synotra.yhad.adcsj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import base.common.ad.core.BaseAdInitializer;
import base.common.util.helper.AppUtils;
import base.common.util.helper.LogUtils;
import base.common.util.helper.StringUtils;

public class YHAdCSJInitializer extends BaseAdInitializer {

    @Override
    public void init(Context context) {
        // With no appId the SDK is never initialised, and this returns without logging anything.
        if (StringUtils.isEmpty(this.appId)) {
            return;
        }

        // init tt
        final TTAdConfig ttAdConfig = new TTAdConfig.Builder()
                .appId(this.appId)
                .useTextureView(true)
                .appName(AppUtils.getAppName(context))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .build();

        // The init result arrives through this callback. Success is ignored and failure is only
        // logged, so init() returns before the outcome is known.
        TTAdSdk.init(context, ttAdConfig, new TTAdSdk.InitCallback() {
            public void success() {
            }

            public void fail(int code, String msg) {
                String message = "TT ad init fail message:" + msg + ", code:" +  code;
                LogUtils.error(new Exception(message), message);
            }
        });

        // This logs as soon as init is requested, even if the callback later reports failure.
        LogUtils.info("YHAdCSJInitializer inited, appId:" + this.appId);
    }
}
