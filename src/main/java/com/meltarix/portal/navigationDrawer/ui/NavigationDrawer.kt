package com.meltarix.portal.navigationDrawer.ui

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPicker
import com.meltarix.portal.android.looksui.components.accountspicker.UpdateIndicator
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.compose.DrawerListItemRepresentation
import com.meltarix.portal.navigationDrawer.compose.NavDrawerDivider
import com.meltarix.portal.navigationDrawer.compose.NavDrawerFooterListItem
import com.meltarix.portal.navigationDrawer.compose.NavDrawerHeader
import com.meltarix.portal.navigationDrawer.compose.NavDrawerListItem
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerNonVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerOneInboxFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity
import com.meltarix.portal.ui.preferences.AboutActivity
import com.meltarix.portal.ui.settings.SettingsActivity
import de.web.mobile.android.mail.R

/**
 * The mail navigation drawer: the header with the account picker (a tapped account is handed to
 * the host), the smart inbox teaser (it opens the smart inbox onboarding), the smart inbox categories and the mail folders of that account (a tapped one opens in
 * the main screen and the drawer closes), the manage-folders action, and the footer with the
 * settings overview, help and about.
 */
@Composable
fun NavigationDrawer(params: NavigationDrawerParams) {
    val viewModel = params.viewModel
    val accounts by viewModel.currentAccountRepresentations.collectAsState()
    val virtualFolders by viewModel.virtualFolders.collectAsState()
    val normalFolders by viewModel.normalFolders.collectAsState()
    val selectedFolder by viewModel.selectedFolder.collectAsState()
    val accountListExpanded = viewModel.accountListExpanded.collectAsState()
    val showAllFolders by viewModel.showAllFolders.collectAsState()
    val showAllFoldersButtonVisible by viewModel.showAllFoldersButtonVisible.collectAsState()
    val foldersTitleButtonsAreVisible by viewModel.foldersTitleButtonsAreVisible.collectAsState()
    val smartInboxTeaserIsVisible by viewModel.smartInboxTeaserIsVisible.collectAsState()
    val component = ComponentProvider.getApplicationComponent()
    // -100 is the unified account, selected when no single account is
    fun selectedAccountId() = viewModel.navigationDrawerManager.selectedAccount?.id ?: AccountTypes.UNIFIED_ACCOUNT_ID

    // The selection the drawer made reaches the main screen as the list's category rows hand theirs on.
    viewModel.folderSelectedOneShotState.OneShotObserve { representation ->
        component.mailListModuleAdapter.onFolderSelected(
            params.hostActivityApi, selectedAccountId(), representation.folder, representation.type
        )
    }

    val onFolderClicked: (NavigationDrawerFolderRepresentation) -> Unit = { representation ->
        viewModel.onFolderSelected(representation)
        params.hostActivityApi.closeDrawer()
    }

    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        NavDrawerHeader(titleStrId = R.string.mail_navigation_drawer_title)
        val accountItems = accounts.orEmpty().filterNotNull()
            .associateWith { AccountItem(it.name, it.email, it.accountUuid, it.unreadCount) }
        AccountPicker(
            accountItems = accountItems.values.toList(),
            currentSelectedAccount = accountItems.entries.firstOrNull { it.key.isSelected.value }?.value,
            updateIndicator = UpdateIndicator(false, null),
            expandedState = accountListExpanded,
            onAccountListExpandedStateChanged = viewModel::toggleAccountListExpanded,
            onAccountSelected = { item ->
                params.accountUIEvents.onAccountSelected(component.preferences.getAccount(item.accountUuid))
                params.hostActivityApi.closeDrawer()
            },
            onCurrentAccountItemClicked = { viewModel.toggleAccountListExpanded(true) },
        )
        NavDrawerDivider()
        if (smartInboxTeaserIsVisible) {
            SmartInboxTeaser {
                val activity = params.hostActivityApi as Activity
                viewModel.navigationDrawerManager.selectedAccount?.let { account ->
                    activity.startActivity(
                        OnboardingActivity.getIntent(activity, account.uuid)
                            .putExtra("info.layer.pcl.campaign", NavigationDrawerFragment.NAV_DRAWER_ONBOARDING_CAMPAIGN)
                    )
                }
                params.hostActivityApi.closeDrawer()
            }
            NavDrawerDivider()
        }
        virtualFolders.forEach { representation ->
            NavigationDrawerFolderItem(
                representation = representation,
                name = stringResource(representation.titleResId),
                isSelected = representation.folder == selectedFolder,
                clicked = onFolderClicked,
            )
        }
        if (virtualFolders.isNotEmpty()) NavDrawerDivider()
        if (foldersTitleButtonsAreVisible) {
            IconButton(onClick = {
                val activity = params.hostActivityApi as Activity
                activity.startActivity(
                    component.mailListModuleAdapter.getFolderManagementActivityIntent(activity, selectedAccountId(), null)
                )
            }) {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = stringResource(R.string.nav_drawer_header_content_description_manage_folders),
                )
            }
        }
        normalFolders.forEach { representation ->
            NavigationDrawerFolderItem(
                representation = representation,
                name = representation.displayName(),
                isSelected = representation.folder == selectedFolder,
                clicked = onFolderClicked,
            )
        }
        if (showAllFoldersButtonVisible) {
            NavDrawerFooterListItem(
                nameStrId = if (showAllFolders) R.string.navigation_drawer_show_fewer_folders else R.string.navigation_drawer_show_all_folders,
                clicked = viewModel::toggleShowAllFolders,
                iconIllustration = { Icon(if (showAllFolders) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore, contentDescription = null) },
            )
        }
        NavDrawerDivider()
        NavigationDrawerFooter()
    }
}

@Composable
private fun NavigationDrawerFolderRepresentation.displayName(): String = when (this) {
    is NavigationDrawerVirtualFolderRepresentation -> stringResource(titleResId)
    is NavigationDrawerNonVirtualFolderRepresentation -> folderName
    is NavigationDrawerOneInboxFolderRepresentation -> folderName
}

@Composable
private fun NavigationDrawerFolderItem(
    representation: NavigationDrawerFolderRepresentation,
    name: String,
    isSelected: Boolean,
    clicked: (NavigationDrawerFolderRepresentation) -> Unit,
) {
    NavDrawerListItem(
        isSelected = isSelected,
        itemRepresentation = DrawerListItemRepresentation(
            name = name,
            iconResId = representation.iconResId,
            depth = representation.depth,
        ),
        clicked = { clicked(representation) },
        extraContent = {
            // The unread badge is left out for folders without unread mails.
            if (representation.unreadCount > 0) {
                Text(text = representation.unreadCount.toString())
            }
        },
    )
}

/** The teaser row: a text view, which the main screen looks up by its id (smartInboxTeaserTextView) to track that it was seen. */
@Composable
private fun SmartInboxTeaser(clicked: () -> Unit) {
    AndroidView(
        factory = { context ->
            MaterialTextView(context).apply {
                id = R.id.smartInboxTeaserTextView
                setText(R.string.navigation_drawer_wizard_activate)
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        update = { it.setOnClickListener { clicked() } },
    )
}

@Composable
private fun NavigationDrawerFooter() {
    val context = LocalContext.current
    NavDrawerFooterListItem(
        nameStrId = R.string.settings_action,
        clicked = { context.startActivity(Intent(context, SettingsActivity::class.java)) },
        iconIllustration = { Icon(imageVector = Icons.Filled.Settings, contentDescription = null) },
    )
    NavDrawerFooterListItem(
        nameStrId = R.string.help_and_feedback,
        clicked = { context.startActivity(HelpAndFeedbackActivity.getIntent(context)) },
        iconIllustration = { Icon(imageVector = Icons.Outlined.HelpOutline, contentDescription = null) },
    )
    NavDrawerFooterListItem(
        nameStrId = R.string.about,
        clicked = { context.startActivity(AboutActivity.getIntent(context, false)) },
        iconIllustration = { Icon(imageVector = Icons.Outlined.Info, contentDescription = null) },
    )
}
