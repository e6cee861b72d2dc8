package com.meltarix.portal.ui.main

/**
 * A screen that shows one account's content and tells which.
 */
interface AccountIdProvider {
    fun getCurrentAccountId(): Long
}
