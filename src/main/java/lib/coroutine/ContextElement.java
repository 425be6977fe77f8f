/*
 * Base for a context element that is also its own one-entry context. Lookup, removal and folding
 * treat this element alone through the DefaultImpls helpers, and plus merges another context onto
 * it.
 */
package lib.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base implementation of a context element that keeps its own key.
 */
public abstract class ContextElement
        implements CoroutineContext.Element
{
    /**
     * 键。
     */
    private final CoroutineContext.Key<?> key;

    public ContextElement(CoroutineContext.Key<?> key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation)
    {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // Applies the operation exactly once, to initial and this element.
        return CoroutineContext.Element.DefaultImpls.fold2(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns this element when its key equals the requested key, otherwise null.
        return CoroutineContext.Element.DefaultImpls.get2(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey()
    {
        return key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        // Yields EmptyCoroutineContext.INSTANCE when the key matches, else this element unchanged.
        return CoroutineContext.Element.DefaultImpls.minusKey2(this, key);
    }

    public CoroutineContext plus(CoroutineContext context)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        // An empty argument returns this element. Otherwise the argument is folded with this
        // element as the start value, and ContextFolder keeps any interceptor last.
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

}
