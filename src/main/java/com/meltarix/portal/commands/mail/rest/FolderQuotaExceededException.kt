/*
 * A CommandException subclass that adds nothing beyond its message.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.commands.CommandException

class FolderQuotaExceededException(message: String) : CommandException(message)
