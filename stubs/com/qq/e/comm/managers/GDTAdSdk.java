// Stand-in for the GDT (Tencent) ad SDK (com.qq.e), which can't be had: there is nothing to set up.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String theAppId) {
    }
}
