package app.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

/**
 * 主线程调度器的工作者：任务以 Message 的形式投递到 handler 上执行。
 */
public final class MainThreadWorker
        extends Scheduler.Worker
{
    private final Handler handler;
    private final boolean async;
    private volatile boolean disposed;

    public MainThreadWorker(Handler handler, boolean async)
    {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit)
    {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        if (disposed) {
            return Disposables.disposed();
        }

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        // The worker is the token, so dispose() can remove every message it posted.
        message.obj = this;
        if (async) {
            message.setAsynchronous(true);
        }

        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // Re-check: a dispose() that ran meanwhile may have missed this message.
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return Disposables.disposed();
        }

        return scheduled;
    }

    @Override
    public void dispose()
    {
        disposed = true;
        handler.removeCallbacksAndMessages(this);
    }

    @Override
    public boolean isDisposed()
    {
        return disposed;
    }

    /**
     * One posted task; disposing it removes it from the handler.
     */
    private static final class ScheduledRunnable implements Runnable, Disposable
    {
        private final Handler handler;
        private final Runnable delegate;
        private volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable delegate)
        {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run()
        {
            try {
                delegate.run();
            } catch (Throwable t) {
                io.reactivex.plugins.RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose()
        {
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed()
        {
            return disposed;
        }
    }
}
