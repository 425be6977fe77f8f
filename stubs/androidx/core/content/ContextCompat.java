// Stand-in for androidx.core.content.ContextCompat (the androidx.core AAR cannot be had here).
package androidx.core.content;

import android.content.Context;
import android.os.Process;

import java.util.concurrent.Executor;

/** Context helpers over the framework calls of API 23+. */
public class ContextCompat {
    protected ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("no permission given");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
