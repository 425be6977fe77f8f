/*
 * Singleton context with no elements: get returns null, fold returns the initial value untouched,
 * and minusKey returns the instance itself.
 */
package lib.coroutine;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * An empty coroutine context.
 *
 */
public final class EmptyCoroutineContext
        implements CoroutineContext, Serializable
{
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation)
    {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public int hashCode()
    {
        return 0;
    }

    @Override
    public java.lang.String toString()
    {
        return "EmptyCoroutineContext";
    }

    private Object readResolve()
    {
        // Deserialization resolves to the shared instance, so identity checks against INSTANCE, as
        // in ContextFolder and DefaultImpls.plus, still match.
        return INSTANCE;
    }

}
