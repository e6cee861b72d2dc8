/*
 * IllegalStateException carrying a caller-supplied message, hence unchecked for Java callers.
 */
package com.meltarix.portal.commands.mail.rest

class FolderNotFoundResponseException(message: String) : IllegalStateException(message)
