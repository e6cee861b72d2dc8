package com.meltarix.portal.core.exception;

/**
 * A mail operation failed. A permanent failure won't go away when the operation is tried again.
 */
public class MessagingException extends Exception {

    private final boolean permanentFailure;

    public MessagingException() {
        this(null, false);
    }

    public MessagingException(String message) {
        this(message, false);
    }

    public MessagingException(String message, boolean permanentFailure) {
        super(message);
        this.permanentFailure = permanentFailure;
    }

    public MessagingException(String message, Throwable cause) {
        super(message, cause);
        this.permanentFailure = false;
    }

    public boolean isPermanentFailure() {
        return permanentFailure;
    }
}
