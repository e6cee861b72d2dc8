package com.meltarix.portal.android.onlinestorage.shares

import android.net.Uri
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.network.SessionController

/**
 * Builds the web address of a share from its id: the sharing base address of the selected
 * account's session (from its mobile context) followed by the id. A share given as an app link
 * (any URI with a scheme) is reduced to its last path segment first.
 */
class ShareUrlConstructor(
    private val sessionController: SessionController,
    private val onlineStorageAccountManager: OnlineStorageAccountManager
) {

    /**
     * @return the share's web address, or null when there is no selected account with a session
     */
    fun constructShareUrl(shareIdOrLink: String): String? {
        val account = onlineStorageAccountManager.selectedAccount ?: return null
        val sharingUri = sessionController.getPacExposer(account.accountId.value)?.sharingUri
        if (sharingUri.isNullOrEmpty()) {
            return null
        }
        val link = Uri.parse(shareIdOrLink)
        val shareId = if (link.scheme != null) link.lastPathSegment ?: shareIdOrLink else shareIdOrLink
        return sharingUri.trimEnd('/') + "/" + Uri.encode(shareId)
    }
}
