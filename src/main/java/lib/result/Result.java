/*
 * Represents a failed outcome as a Failure wrapper around a non-null Throwable; exceptionOf treats
 * any other value as a success.
 */
package lib.result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable
{
    public static final class Failure implements Serializable
    {
        public final Throwable exception;

        public Failure(Throwable exception)
        {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            // Two Failures are equal when their exceptions compare equal under
            // Intrinsics.areEqual's null-tolerant check.
            return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            // The constructor rejects a null exception, so this call always has a receiver.
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }

    /**
     * Returns the exception held by a {@link Failure}, or {@code null} for any other value.
     */
    public static final Throwable exceptionOf(Object value)
    {
        // A null value or any non-Failure object yields null.
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }

}
