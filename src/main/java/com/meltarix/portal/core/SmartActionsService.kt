package com.meltarix.portal.core

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import timber.log.Timber

/**
 * Loads the smart actions (e.g. track a parcel, add to calendar) the server offers for a mail,
 * while the SMART_ACTIONS feature is on.
 */
class SmartActionsService(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val featureManager: FeatureManager,
    private val preferences: Preferences
) {

    /**
     * The smart actions of the mail with the server id [mailUid] of the account, or null when the
     * feature is off, the account is unknown or the request failed. Blocks the calling thread.
     */
    fun getSmartActions(accountUuid: String, mailUid: String): SmartActionsResponse? {
        if (!featureManager.isFeatureEnabled(FeatureEnum.SMART_ACTIONS)) {
            return null
        }
        val account = preferences.getAccount(accountUuid) ?: return null
        return try {
            val response = mailCommunicatorProvider
                .getSmartActionServiceNetworkCommunicator(account.toAccountId())
                .getSmartActions(mailUid)
            if (response.isSuccessful) response.body() else null
        } catch (e: RequestException) {
            Timber.e(e, "Could not load the smart actions")
            null
        }
    }
}
