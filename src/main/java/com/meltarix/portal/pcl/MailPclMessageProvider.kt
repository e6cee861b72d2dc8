package com.meltarix.portal.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.util.Optional

class MailPclMessageProvider(
    val pclProvider: PCLProvider,
    val mailPclActionExecutor: MailPCLActionExecutor,
    private val preferences: Preferences,
    private val pclDisplayFilterValidator: PCLDisplayFilterValidator,
    private val iapPclValidator: IapPclValidator

) {
    /**
     * Loads the PCL bound to the provided account and location. This method DOES NOT trigger PCL
     * retrieval from web services - it just returns any available PCL which was retrieved earlier.
     *
     * @return the Pcl message for the provided location.
     *
     * Note: This method performs I/O tasks, so it should be invoked in an IO thread and not in main thread.
     */
    private suspend fun loadPclFromLocalDatabase(
        account: Account?,
        location: PclLocation
    ): Optional<PCLMessage> {
        // Without an account, the placeholder uuid, no capabilities, the OneInbox flags set to
        // false and 0% used storage are used.
        val uuid = account?.uuid ?: GLOBAL_PLACEHOLDER
        val capabilities = account?.capabilities ?: emptySet()
        val isOneInboxActivated = account?.isOneInboxChosen ?: false
        val isOneInboxChosen = account?.hasUsedOneInbox() == true
        val usedStoragePercentage = account?.mailaccountQuota?.mailStorageFullPercentageFormatted
            ?: ZERO_USED_STORAGE_BY_DEFAULT
        val currentAccount = PclFilterValidatorAccount(
            accountUuid = uuid,
            capabilities = capabilities,
            isOneInboxSelected = isOneInboxActivated,
            hasUsedOneInbox = isOneInboxChosen,
            mailStorageFullPercentage = usedStoragePercentage
        )

        // The validator is shared and changed in place, so the account and location must be set
        // before getMessageToDisplay reads them. Calls made at the same time could overwrite each
        // other's values.
        pclDisplayFilterValidator.currentAccount = currentAccount
        pclDisplayFilterValidator.pclLocation = location
        val productCommunicationMessage = pclProvider.getMessageToDisplay(pclDisplayFilterValidator)

        if (!productCommunicationMessage.isPresent) {
            return productCommunicationMessage
        }
        // A PCL that fails the IAP check is reported as absent, not returned.
        if (iapPclValidator.isInvalidIapPcl(productCommunicationMessage.value)) {
            return Optional.empty()
        }
        // Only a PCL that is actually returned sets the executor's pclId. An empty result leaves
        // the previous id in place.
        mailPclActionExecutor.setAssociatedPclId(productCommunicationMessage.value.id)
        return productCommunicationMessage
    }

    suspend fun loadPclFromLocalDatabase(
        accountId: Long,
        location: PclLocation
    ): Optional<PCLMessage> {
        // An unknown accountId gives a null account, which falls back to the global placeholder
        // values.
        val account = preferences.getAccount(accountId)
        return loadPclFromLocalDatabase(account, location)
    }

    companion object {
        // account id used when no account is given
        private const val GLOBAL_PLACEHOLDER = "com.meltarix.portal.ui.database.MailProvider.unified_account"
        private const val ZERO_USED_STORAGE_BY_DEFAULT = 0.0f
    }
}
