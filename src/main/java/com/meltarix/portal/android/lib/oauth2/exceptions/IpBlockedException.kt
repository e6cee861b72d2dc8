/*
 * Login failure for a blocked IP, built from the triggering error.
 */
package com.meltarix.portal.android.lib.oauth2.exceptions

public class IpBlockedException(throwable: Throwable) : OAuth2LoginException("IP is blocked. Cannot log in.", throwable)
