/*
 * Pairs an expected link with a change-password URL as one value.
 */
package com.meltarix.portal.android.securityverification.network

data class ChangePasswordData(val expectedLink: String, val changePasswordUrl: String)
