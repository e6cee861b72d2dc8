/*
 * Login failure when too many refresh tokens exist, built from the error.
 */
package com.meltarix.portal.android.lib.oauth2.exceptions

public class TokenLimitExceededException(throwable: Throwable) : OAuth2LoginException("Too many refresh tokens have been created. Cannot log in.", throwable)
