package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.exceptions;

/**
 * Thrown when an operation cannot be prepared before its request is sent.
 */
public class PrepareOperationException extends Exception {

    public PrepareOperationException(String message, Throwable cause) {
        super(message, cause);
    }
}
