// Stand-in for the UC crash SDK's com.uc.crashsdk.export.CrashApi (bundled with Umeng APM, not on Maven
// Central): custom logs go to logcat instead of a crash report.
package com.uc.crashsdk.export;

import android.util.Log;

public class CrashApi {

    private static final String TAG = "CrashApi";
    private static final CrashApi INSTANCE = new CrashApi();

    public static CrashApi getInstance() {
        return INSTANCE;
    }

    public void generateCustomLog(CustomLogInfo info) {
        if (info == null) {
            return;
        }
        Log.e(TAG, "custom log [" + info.mLogType + "] callbacks=" + info.mCallbacks + "\n" + info.mData);
    }
}
