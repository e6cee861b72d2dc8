/*
 * Plain exception subclass whose message and cause both default to null.
 */
package com.meltarix.portal.android.mail.compose.draft

class DraftPersistenceException(
    message: String? = null,
    cause: Exception? = null
) : Exception(message, cause)
