package com.meltarix.portal.android.mail.account.data

import com.meltarix.portal.android.lib.commands.CommandException

/**
 * Thrown when an account id, uuid or name resolves to no stored account. A command failure, so
 * commands (whose doCommand throws CommandException) pass it on.
 */
class AccountUnavailableException @JvmOverloads constructor(message: String? = null) : CommandException(message)
