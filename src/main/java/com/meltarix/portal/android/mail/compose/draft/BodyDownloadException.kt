/*
 * Plain Exception subclass that carries only a message text and no cause.
 */
package com.meltarix.portal.android.mail.compose.draft

class BodyDownloadException(message: String) : Exception(message)
