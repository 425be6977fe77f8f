package lib.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Persistent context for the coroutine: an indexed set of {@link Element} instances,
 * each stored under its {@link Key}.
 */
public interface CoroutineContext
{
    /**
     * Returns the element with the given key from this context or {@code null}.
     */
    public <E extends Element> E get(Key<E> key);

    /**
     * Accumulates entries of this context starting with the initial value and applying the operation
     * to the current accumulator value and each element of this context.
     */
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    /**
     * Returns this context without the element stored under the given key.
     */
    public CoroutineContext minusKey(Key<?> key);

    /**
     * Key for a context element.
     *
     * @param <E> the element type for this key.
     */
    public interface Key<E extends Element>
    {

    }


    /**
     * An element of the {@link CoroutineContext}. An element of the coroutine context is a context by itself.
     */
    public interface Element
            extends CoroutineContext
    {
        @Override
        public <E extends Element> E get(Key<E> key);

        /**
         * A key of this coroutine context element.
         */
        public Key<?> getKey();

        /**
         * 一系列实用函数。
         */
        final class DefaultImpls
        {

            /**
             * _this is the element acting as a one-entry context.
             */
            public static <E extends Element> E get2(Element _this, Key<E> key)
            {
                Intrinsics.checkNotNullParameter(key, "key");
                // Matches only its own key. The cast is unchecked and relies on the key's element
                // type.
                return Intrinsics.areEqual(_this.getKey(), key) ? (E) _this : null;
            }

            public static <R> R fold2(Element _this, R initial, Function2<? super R, ? super Element, ? extends R> operation)
            {
                Intrinsics.checkNotNullParameter(operation, "operation");
                // An element folds as exactly one step.
                return operation.invoke(initial, _this);
            }

            public static CoroutineContext minusKey2(Element _this, Key<?> key)
            {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing its own key leaves the empty singleton, and any other key keeps the
                // element.
                return Intrinsics.areEqual(_this.getKey(), key) ? EmptyCoroutineContext.INSTANCE : _this;
            }

            /**
             * Returns a context containing the elements of the given context and this element.
             */
            public static CoroutineContext plus(Element _this, CoroutineContext context)
            {
                Intrinsics.checkNotNullParameter(context, "context");
                // Adding the empty context returns this element. Otherwise each element of context
                // is folded onto this, so entries with the same key are replaced by context's. For
                // example, a plus [b, c] adds b, then c.
                return context != EmptyCoroutineContext.INSTANCE ? context.fold(_this, ContextFolder.INSTANCE) : _this;
            }

        }
    }

}
