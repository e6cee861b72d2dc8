package com.meltarix.portal.ui.maildetails.viewitem

import android.net.Uri
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.SmartHeaderType

/**
 * The header of an opened mail as the mail view shows it, built by MailViewItemConverter from
 * the stored mail. Optional fields are empty where the mail has no such value.
 */
data class MailViewItem(
    val from: String,
    val sender: String,
    val replyTo: Optional<String>,
    val cc: Optional<String>,
    val bcc: Optional<String>,
    val to: Optional<String>,
    val subject: String,
    val formattedDate: String,
    val hasAttachment: Boolean,
    val attachmentCount: Int,
    val mailId: Long,
    val folder: Folder,
    val accountId: Long,
    val mailUid: String,
    val isTrusted: Boolean,
    val bodyDownloaded: Int,
    val isBodyDownloadedAndValid: Boolean,
    val hasImages: Boolean,
    val isUnread: Boolean,
    val isStarred: Boolean,
    val isEncrypted: Boolean,
    val sealUrl: Optional<String?>,
    val trustedLogoUrl: Optional<String?>,
    val priorityIcon: Optional<Int>,
    val dispositionNotificationExpected: Boolean,
    var successFullyDecrypted: Boolean,
    val contactPictureUri: Optional<Uri>,
    val contactColor: Int,
    val smartHeaderType: SmartHeaderType,
    val newsletterUnsubscribeUri: String?,
    val isOneClickNewsletterUnsubscription: Boolean,
    val trustedConfiguration: TrustedConfiguration,
    val isReplyAllPreferred: Boolean,
    val trustedLogoId: String?,
    val trustedCheckId: String?
)
