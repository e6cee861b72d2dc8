/*
 * Exception carrying a message and a required cause, thrown by attachment deletion.
 */
package com.meltarix.portal.android.mail.draftsync.exceptions

class DraftSyncException(message: String, cause: Throwable) : Exception(message, cause)
