/*
 * Checked exception that carries only a wrapped cause, passed straight to Exception.
 */
package com.synotra.yhad.init;

public class YHAdInitializerException extends Exception {
    public YHAdInitializerException(Throwable cause) {
        super(cause);
    }
}
