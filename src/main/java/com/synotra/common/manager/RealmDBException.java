/*
 * An unchecked exception that only wraps a cause, so the failure can propagate without throws
 * clauses.
 */
package com.synotra.common.manager;

public class RealmDBException extends RuntimeException {
    public RealmDBException(Throwable cause) {
        super(cause);
    }
}
