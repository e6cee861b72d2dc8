package com.meltarix.android.pgp.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Base of the crypto results: a result code (1 is success) and an error code (0 when none).
 */
public class CryptoResult {
    protected int resultCode;
    protected int errorCode;

    public CryptoResult(@ResultCode int resultCode, int errorCode) {
        this.resultCode = resultCode;
        this.errorCode = errorCode;
    }

    @ResultCode
    public int getResultCode() {
        return resultCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultCode {
    }
}
