/*
 * Carries an attachment's content URI, MIME type and filename as an event.
 */
package com.meltarix.portal.ui.attachment.preview

import android.net.Uri

data class AttachmentShareEvent(val uri: Uri, val contentType: String, val filename: String) : AttachmentEvent
