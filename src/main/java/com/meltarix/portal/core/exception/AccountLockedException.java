package com.meltarix.portal.core.exception;

/**
 * The server refused the login because the account is locked.
 */
public class AccountLockedException extends MessagingException {

    public AccountLockedException() {
        super("Account is locked", true);
    }
}
