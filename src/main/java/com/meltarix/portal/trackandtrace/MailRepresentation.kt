/*
 * Carries one mail's listing data (identity, folder, flags, preview, trust and signature markers,
 * attachments) as fixed fields plus a few mutable ones set after construction.
 */
package com.meltarix.portal.trackandtrace

import android.net.Uri
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration

/**
 * The var properties default to zero, an empty Optional and a fresh TrustedConfiguration. Because
 * they are primary-constructor properties, they count in equals and hashCode, so changing them
 * changes how the object compares and hashes.
 */
data class MailRepresentation(
    val mailId: Long?,
    val mailUid: String,
    val folderId: Long,
    val subject: String?,
    val sender: String?,
    val internalDate: Long,
    val priority: Int,
    val preview: String?,
    val hasAttachments: Boolean,
    val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    val isStarred: Boolean,
    val trustedLogoId: String?,
    val sealUri: String?,
    val trustedLogo: String?,
    val pgpType: String?,
    var previewDownloaded: Int = 0,
    var contactUri: Optional<Uri> = Optional.empty(),
    var contactColor: Int = 0,
    var trustedConfiguration: TrustedConfiguration = TrustedConfiguration(),

    val attachments: List<AttachmentRepresentation>
): ShippableRepresentation
