/*
 * Builds a plain-text exception report and passes it to the crash SDK's custom-log call.
 * logException rejects a null throwable or an empty action. It then writes header lines from a
 * small key/value map, appends the stack trace between marker lines followed by any user log
 * entries, attaches the two callback names and submits the result through the CrashApi singleton.
 * Any Throwable raised while building or submitting is caught and dropped, so callers never see a
 * failure from it.
 */
package app.crashlog;

import android.text.TextUtils;
import android.util.Log;

import com.uc.crashsdk.export.CrashApi;
import com.uc.crashsdk.export.CustomLogInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashLogger {

    public static final String TAG;

    static {
        TAG = "a";
        // the list is created but not kept
        new ArrayList<>(10);
    }

    public static void logException(Throwable e, String action) {
        // Either check fails fast with an error log, and nothing reaches the SDK in that case.
        if (e == null || TextUtils.isEmpty(action)) {
            Log.e(TAG, "generate custom log failed ! e is null or type is empty");
            return;
        }

        try {
            Map<String, String> logCache = new HashMap<String, String>(20);
            List<String> userLogs = new ArrayList<>(5);

            CustomLogInfo customLogInfo = new CustomLogInfo(new StringBuffer(), "exception");

            logCache.put("k_ct", "exception");
            logCache.put("k_ac", action);

            String error = "Exception message:\nBack traces starts.\n" +
                    Log.getStackTraceString(e) +
                    "Back traces ends.";

            StringBuffer headerBuffer = new StringBuffer();
            // HashMap iteration order is unspecified, so the k_ct and k_ac lines may appear in
            // either order.
            for (HashMap.Entry<String, String> entry : logCache.entrySet()) {
                headerBuffer
                        .append(entry.getKey())
                        .append(":")
                        .append(entry.getValue())
                        .append("\n");
            }

            if (!TextUtils.isEmpty(error)) {
                headerBuffer
                        .append(error)
                        .append("\n");
            }
            for (String userLog : userLogs) {
                headerBuffer
                        .append("--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---")
                        .append("\n")
                        .append(userLog)
                        .append("\n");
            }
            customLogInfo.mData = headerBuffer;
            customLogInfo.mCallbacks = new ArrayList<String>();
            customLogInfo.mCallbacks.add("um_umid");
            customLogInfo.mCallbacks.add("um_action_log");
            CrashApi crashApi = CrashApi.getInstance();
            // When no SDK instance is available, the prepared report is discarded after the error
            // log.
            if (crashApi == null) {
                Log.e(TAG, "CrashApi is null, not init .");
            } else {
                crashApi.generateCustomLog(customLogInfo);
            }
        } catch (Throwable t) {
        }
    }
}
