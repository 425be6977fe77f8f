/*
 * RxJava Scheduler whose workers are all tied to one Android Handler; the handler and async flag
 * are fixed at construction.
 */
package app.scheduler;

import android.os.Handler;

import io.reactivex.Scheduler;

/**
 * 主线程调度器。
 *
 */
public final class MainThreadScheduler
        extends Scheduler
{
    /**
     * 构造函数。
     *
     * @param handler        事件处理器
     * @param async          是否使用异步
     */
    public MainThreadScheduler(Handler handler, boolean async)
    {
        this.handler = handler;
        this.async = async;

    }

    @Override
    public Scheduler.Worker createWorker()
    {
        // Each call makes a fresh worker that gets the same handler and flag.
        return new MainThreadWorker(handler, async);
    }

    /**
     * 事件处理器。
     */
    private final Handler handler;

    /**
     * 是否使用异步。
     */
    private final boolean async;

}
