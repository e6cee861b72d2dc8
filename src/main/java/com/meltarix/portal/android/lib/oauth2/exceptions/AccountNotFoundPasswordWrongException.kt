/*
 * Login failure for an unknown account or wrong password, from the error.
 */
package com.meltarix.portal.android.lib.oauth2.exceptions

public class AccountNotFoundPasswordWrongException(throwable: Throwable) : OAuth2LoginException("Account was not found or the password is wrong.", throwable)
