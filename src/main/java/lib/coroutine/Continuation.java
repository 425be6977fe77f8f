package lib.coroutine;

/**
 * Continuation after a suspension point that returns a value of type {@code T}.
 */
public interface Continuation<T>
{
    /**
     * Returns the context of this continuation.
     */
    public CoroutineContext getContext();

    /**
     * Resumes the execution with the given result.
     */
    public void resumeWith(Object o);
}
