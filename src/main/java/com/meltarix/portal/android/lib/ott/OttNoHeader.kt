/*
 * Exception for a response that has no usable Location header.
 */
package com.meltarix.portal.android.lib.ott

public class OttNoHeader(message: String) : OttException(message)
