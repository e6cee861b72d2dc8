package com.meltarix.portal.android.lib;

/**
 * A request to one of the app's services that did not give a usable answer.
 */
public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestException(Throwable cause) {
        super(cause);
    }

    /**
     * The exception that made the request fail, if any.
     */
    public Throwable getInnerException() {
        return getCause();
    }
}
