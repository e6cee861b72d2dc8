package com.meltarix.portal.android.mail.account.data

/**
 * Thrown when an account id, uuid or name resolves to no stored account.
 */
class AccountUnavailableException @JvmOverloads constructor(message: String? = null) : Exception(message)
