/*
 * Wraps a lower-level failure as its cause, with no message.
 */
package com.meltarix.portal.android.lib.ott

public class OttIoError(e: Throwable) : OttException(null, e)
