/*
 * One stream message for an account, screen location and category; consumed marks it as already
 * delivered to a subscriber.
 */
package com.meltarix.portal.event.stream

data class AppMessage(
        val accountId: Long,
        val location: AppMessageLocation,
        val category: AppMessageCategory,
        val message: String,
        var consumed: Boolean = false,
        var isAccountIndependent: Boolean = false
)
