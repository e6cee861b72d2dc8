package com.meltarix.portal.android.lib.event;

/**
 * Posted on the event bus when an account has to be logged out (e.g. its login was refused), with
 * the reason code of the refusal.
 */
public class ForceLogoutEvent {

    private final String accountName;
    private final int reason;

    public ForceLogoutEvent(String accountName, int reason) {
        this.accountName = accountName;
        this.reason = reason;
    }

    public String getAccountName() {
        return accountName;
    }

    public int getReason() {
        return reason;
    }
}
