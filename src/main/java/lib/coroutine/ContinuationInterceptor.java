package lib.coroutine;

/**
 * Context element that wraps continuations.
 */
public interface ContinuationInterceptor
        extends CoroutineContext.Element
{
    /**
     * Not a compile-time constant, so reading it triggers this interface's static initialisation.
     */
    public static final int ZERO_FLAG = beginZeroFlag();

    /**
     * Always returns 0.
     */
    public static int beginZeroFlag()
    {
        return 0;
    }

    /**
     * The key that defines the context interceptor.
     */
    public final class InterceptorKey implements CoroutineContext.Key<ContinuationInterceptor>
    {
        /**
         * 单例。
         */
        public static final InterceptorKey INSTANCE = new InterceptorKey();
    }

    /**
     * Returns a continuation that wraps the given continuation.
     *
     * @param <T> the type of the value accepted by this continuation.
     * @param continuation the original continuation to intercept.
     */
    public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    /**
     * Releases a continuation that was previously passed to {@code interceptContinuation}.
     */
    public void releaseInterceptedContinuation(Continuation<?> continuation);

}
