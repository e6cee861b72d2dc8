/*
 * A checked exception for PGP failures that carries an int code beside its message and optional
 * cause; constructors without a code set DEFAULT, which is 0.
 */
package com.meltarix.android.pgp.exception;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrettyGoodException extends Exception {
    public static final int DEFAULT = 0;
    public static final int WRONG_PRIVATE_KEY_PASSWORD = 1;
    public static final int NO_PRIVATE_KEY_PASSWORD = 2;
    /**
     * The annotation has SOURCE retention and lists no allowed values, so any int is accepted;
     * codes 1 and 2 come only from callers passing them.
     */
    @ExceptionResultCode
    private int type;


    public PrettyGoodException(String detailMessage) {
        super(detailMessage);
        type = DEFAULT;
    }

    public PrettyGoodException(String detailMessage, Exception throwable) {
        super(detailMessage, throwable);
        type = DEFAULT;
    }

    public PrettyGoodException(String detailMessage, @ExceptionResultCode int type) {
        super(detailMessage);
        this.type = type;
    }

    public PrettyGoodException(String detailMessage, Exception throwable, @ExceptionResultCode int type) {
        super(detailMessage, throwable);
        this.type = type;
    }

    @ExceptionResultCode
    public int getExceptionCode() {
        return type;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ExceptionResultCode {
    }
}
