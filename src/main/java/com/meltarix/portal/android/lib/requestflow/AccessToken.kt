/*
 * Pairs a token string with an expiry time, and both stay fixed after construction.
 */
package com.meltarix.portal.android.lib.requestflow

class AccessToken(val token: String, val expiryTime: Long)
