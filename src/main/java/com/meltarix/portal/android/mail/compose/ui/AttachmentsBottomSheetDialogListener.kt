/*
 * Contract for the sheet's host activity: three source callbacks, plus the account id and plugin
 * used to look up the account.
 */
package com.meltarix.portal.android.mail.compose.ui

import com.meltarix.portal.android.mail.compose.ComposeModule

interface AttachmentsBottomSheetDialogListener {
    fun onAttachFromCloudClick()
    fun onAttachFromPhoneClick()
    fun onAttachFromGalleryClick()
    val accountId: Long
    val composeModulePlugin: ComposeModule.ComposeModulePlugin
}
