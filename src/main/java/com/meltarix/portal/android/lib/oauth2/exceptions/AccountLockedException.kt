/*
 * Login failure for a locked account, built from the triggering error.
 */
package com.meltarix.portal.android.lib.oauth2.exceptions

public class AccountLockedException(throwable: Throwable) : OAuth2LoginException("This account is locked. Cannot log in.", throwable)
