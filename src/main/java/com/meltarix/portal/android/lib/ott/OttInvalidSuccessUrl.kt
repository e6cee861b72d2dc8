/*
 * Exception for a redirect URL that fails the success checks.
 */
package com.meltarix.portal.android.lib.ott

public class OttInvalidSuccessUrl(message: String) : OttException(message)
