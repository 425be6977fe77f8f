package lib.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A context made of a left context and one element added after it.
 */
public final class CombinedContext
        implements CoroutineContext
{
    /**
     * 左侧的上下文。
     */
    public final CoroutineContext left;

    /**
     * 最后加入的元素。
     */
    public final CoroutineContext.Element element;

    public CombinedContext(CoroutineContext left, CoroutineContext.Element element)
    {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(element, "element");
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        // The element added last is looked at first, then the contexts to its left.
        CombinedContext cur = this;
        while (true)
        {
            E found = cur.element.get(key);
            if (found != null) return found;
            CoroutineContext next = cur.left;
            if (next instanceof CombinedContext)
            {
                cur = (CombinedContext) next;
            }
            else
            {
                return next.get(key);
            }
        }
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation)
    {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // Left to right: the left context first, this element last.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        if (element.get(key) != null) return left;
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) return this;
        if (newLeft == EmptyCoroutineContext.INSTANCE) return element;
        return new CombinedContext(newLeft, element);
    }

}
