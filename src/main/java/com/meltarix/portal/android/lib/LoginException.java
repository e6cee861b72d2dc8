package com.meltarix.portal.android.lib;

/**
 * A login that failed. The status tells the kind (0: the account can't log in, e.g. reason 20 or
 * 21 of the X-UI-ENHANCED-STATUS header; 1: the request itself failed; 2: the server refused it),
 * the reason the server's status code where there is one (-1 otherwise).
 */
public class LoginException extends Exception {

    private final int status;
    private final int reason;

    public LoginException(int status) {
        this(status, -1);
    }

    public LoginException(int status, int reason) {
        super("Login failed, status " + status + ", reason " + reason);
        this.status = status;
        this.reason = reason;
    }

    public LoginException(int status, String message) {
        super(message);
        this.status = status;
        this.reason = -1;
    }

    public LoginException(Throwable cause) {
        super(cause);
        this.status = 1;
        this.reason = -1;
    }

    public LoginException(Throwable cause, int status, int reason) {
        super("Login failed, status " + status + ", reason " + reason, cause);
        this.status = status;
        this.reason = reason;
    }

    public LoginException(Throwable cause, int status, String message) {
        super(message, cause);
        this.status = status;
        this.reason = -1;
    }

    public int getStatus() {
        return status;
    }

    public int getReason() {
        return reason;
    }
}
