/*
 * Exception for authenticator failures, always carrying a message and cause.
 */
package com.meltarix.portal.android.lib.ott

public class OttAuthenticatorException(message: String, reason: Throwable) : OttException(message, reason)
