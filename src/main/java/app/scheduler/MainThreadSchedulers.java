/*
 * Registers a Callable with SpUtils at class load; the Callable supplies a scheduler bound to the
 * main Looper.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import app.stats.common.base.util.SpUtils;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

/**
 * 主线程调度器。
 *
 */
public final class MainThreadSchedulers
{
    public static final int ZERO;

    static
    {
        ZERO = 0;
        SpUtils.initMainThreadScheduler(new Callable()
        {
            @Override
            public Object call()
            {
                return MainThreadHolder.SCHEDULER;
            }
        });
    }

    /**
     * 持有绑定到主线程 Looper 的调度器。
     */
    public static final class MainThreadHolder
    {
        /**
         * Keeping this in a nested class means the Handler and scheduler are created only when
         * this field is first read, such as on the Callable's first call.
         */
        public static final Scheduler SCHEDULER = new MainThreadScheduler(new Handler(Looper.getMainLooper()), false);
    }

}
