package lib.coroutine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Key for context elements of type {@code E}, derived from the key of their base type {@code B}.
 *
 * @param <B> base type of the context element stored by this key.
 * @param <E> concrete type of the context element stored by this key.
 */
public abstract class ContextKey<B extends CoroutineContext.Element, E extends B>
        implements CoroutineContext.Key<E>
{

    /**
     * Safe cast of an element to the concrete type {@code E}.
     */
    public final Function1<CoroutineContext.Element, E> safeCast;

    /**
     * The topmost key: the base key's own top key when the base key is itself a {@code ContextKey},
     * otherwise the base key.
     */
    public final CoroutineContext.Key<?> topKey;

    /**
     * Construct a context key with a base key and a safe cast function.
     */
    public ContextKey(CoroutineContext.Key<B> baseKey,
            Function1<? super CoroutineContext.Element, ? extends E> safeCast)
    {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        // Unchecked cast. A function over a supertype of Element that returns a subtype of E also
        // fits this narrower type.
        this.safeCast = (Function1<CoroutineContext.Element, E>) safeCast;
        // Flattens chains. Every ContextKey stores a non-ContextKey here, so a key built on
        // another ContextKey takes that key's top key.
        this.topKey = baseKey instanceof ContextKey ? ((ContextKey) baseKey).topKey : baseKey;
    }

}
