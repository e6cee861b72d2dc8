/*
 * Resets drawer state when the selected account changes. It stores the account id, using the
 * unified id for null, and empties both folder lists. It then refreshes the account list and the
 * upselling state, and when they apply, the teaser and spam settings.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.types.AccountTypes
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationDrawerViewModelSelectedAccountCollector(
    private val viewModel: NavigationDrawerViewModelImpl
) : FlowCollector<Account?> {

    override suspend fun emit(value: Account?) {
        viewModel.apply {
            // -100 is the account id used when no single account is selected
            selectedAccountId = value?.id ?: AccountTypes.UNIFIED_ACCOUNT_ID
            // Both folder lists are emptied, so no entries of the previous account stay in state
            // until new ones load.
            virtualFolders.value = emptyList()
            normalFolders.value = emptyList()
            refreshAccountList()
            updateShouldShowUpSelling()
            if (value != null) {
                checkSmartInboxTeaserVisibleAndSet()
            }
            if (selectedAccount?.isWEBDE == true) {
                refreshSpamSettingState()
            }
            // Both button states are hidden only in the unified view.
            showAllFoldersButtonVisible.value =
                selectedAccountId != AccountTypes.UNIFIED_ACCOUNT_ID
            foldersTitleButtonsAreVisible.value =
                selectedAccountId != AccountTypes.UNIFIED_ACCOUNT_ID
        }
    }
}
