// Stand-in for the GDT (Tencent) ad SDK (com.qq.e), which can't be had: records the app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String theAppId) {
        appId = theAppId;
    }

    public static String getAppId() {
        return appId;
    }
}
