/*
 * Compose content for the navigation drawer that draws an account picker above a full-width
 * divider and sends picker events back to the owning drawer fragment. Expanding or collapsing the
 * list writes the new value to both the fragment's accountPickerStateManager and the MutableState
 * passed in. Picking another account goes to the fragment's onlineStorageAccountManager, and
 * tapping the current account opens AccountInfoActivity. The class is itself a composable function
 * object, so it can be passed wherever a @Composable () -> Unit is expected.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPicker
import com.meltarix.portal.android.looksui.components.accountspicker.UpdateIndicator
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * Account picker with a divider below it, shown in the navigation drawer.
 */
internal class NavigationDrawerFragmentAccountPickerContent(
    private val accountItems: List<AccountItem>,
    private val selectedAccount: AccountItem?,
    private val expandedAccountPickerState: MutableState<Boolean>,
    private val fragment: NavigationDrawerFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The update indicator is always built with false and null. Both the selection and the
            // info-screen callbacks build an AccountId from the item's accountUuid. The expand
            // callback updates the state manager before the Compose state so the two stay in step.
            AccountPicker(
                accountItems = accountItems,
                currentSelectedAccount = selectedAccount,
                updateIndicator = UpdateIndicator(false, null),
                expandedState = expandedAccountPickerState,
                onAccountListExpandedStateChanged = { isExpanded ->
                    fragment.accountPickerStateManager.expanded = isExpanded
                    expandedAccountPickerState.value = isExpanded
                },
                onAccountSelected = { item ->
                    val accountId = AccountId(item.accountUuid)
                    fragment.onlineStorageAccountManager.selectAccount(accountId)
                },
                onCurrentAccountItemClicked = { item ->
                    val accountId = AccountId(item.accountUuid)
                    AccountInfoActivity.openActivity(fragment.requireActivity(), accountId)
                },
            )
            // The divider colour depends on brand light mode: in that mode it is the content
            // colour for primary, otherwise it is onSurface at the disabled alpha.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = if (isEueBrandLightMode()) {
                    looksContentColorFor(LooksTheme.colors.primary)
                } else {
                    LooksTheme.colors.onSurface.copy(alpha = LooksContentAlpha.disabled)
                },
                thickness = 1.dp,
            )
        }
    }
}
