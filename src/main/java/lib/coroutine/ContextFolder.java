package lib.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adds an element to an accumulated context, keeping the continuation interceptor last.
 */
public final class ContextFolder extends Lambda<CoroutineContext>
        implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext>
{
    /**
     * 单例。
     */
    public static final ContextFolder INSTANCE = new ContextFolder();

    /**
     * 构造函数。
     */
    public ContextFolder()
    {
        // two arguments: accumulator and element
        super(2);
    }

    /**
     * Merges one element into the accumulated context, keeping an interceptor last.
     */
    @Override
    public CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element)
    {
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");

        // Dropping the element's key first means a same-keyed entry is replaced, not duplicated.
        CoroutineContext left = acc.minusKey(element.getKey());
        // Nothing else is left, so the element alone is the result.
        if (left == EmptyCoroutineContext.INSTANCE) return element;

        // reading the flag initialises the interceptor interface
        int zeroFlag = ContinuationInterceptor.ZERO_FLAG;

        // Fast path -- if there is no interceptor on the left, the element just goes last
        ContinuationInterceptor interceptor = left.get(ContinuationInterceptor.InterceptorKey.INSTANCE);
        // With no interceptor on the left, the element goes after everything.
        if (interceptor == null) return new CombinedContext(left, element);

        CoroutineContext   leftOfInterceptor = left.minusKey(ContinuationInterceptor.InterceptorKey.INSTANCE);
        // Only the interceptor was left, so the element goes before it.
        if (leftOfInterceptor == EmptyCoroutineContext.INSTANCE)
            return new CombinedContext(element, interceptor);

        CombinedContext leftOfLast = new CombinedContext(leftOfInterceptor, element);

        // For example, [A, I] plus B gives [[A, B], I], with the interceptor still last.
        return new CombinedContext(leftOfLast, interceptor);
    }

}
