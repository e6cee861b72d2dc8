package com.meltarix.portal.navigationDrawer.ui

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity
import com.meltarix.portal.navigationDrawer.compose.DrawerListItemRepresentation
import com.meltarix.portal.navigationDrawer.compose.NavDrawerDivider
import com.meltarix.portal.navigationDrawer.compose.NavDrawerFooterListItem
import com.meltarix.portal.navigationDrawer.compose.NavDrawerHeader
import com.meltarix.portal.navigationDrawer.compose.NavDrawerListItem
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerNonVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerOneInboxFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import com.meltarix.portal.ui.preferences.AboutActivity
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity
import de.web.mobile.android.mail.R

/**
 * The mail navigation drawer: the header with the account shown, the smart inbox categories and
 * the mail folders of that account (tapping one selects it and closes the drawer), and the footer
 * with settings, help and about.
 */
@Composable
fun NavigationDrawer(params: NavigationDrawerParams) {
    val viewModel = params.viewModel
    val accounts by viewModel.currentAccountRepresentations.collectAsState()
    val virtualFolders by viewModel.virtualFolders.collectAsState()
    val normalFolders by viewModel.normalFolders.collectAsState()
    val selectedFolder = viewModel.folderSelectedOneShotState.peek()?.folder

    val onFolderClicked: (NavigationDrawerFolderRepresentation) -> Unit = { representation ->
        viewModel.onFolderSelected(representation)
        params.hostActivityApi.closeDrawer()
    }

    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        NavDrawerHeader(titleStrId = R.string.mail_navigation_drawer_title)
        accounts?.filterNotNull()?.firstOrNull { it.isSelected.value }?.let { account ->
            NavDrawerListItem(
                itemRepresentation = DrawerListItemRepresentation(
                    name = account.name.ifEmpty { account.email },
                    iconResId = R.drawable.ic_mail_navigationdrawer_folder_inbox,
                ),
                clicked = { viewModel.toggleAccountListExpanded(true) },
            )
        }
        NavDrawerDivider()
        virtualFolders.forEach { representation ->
            NavigationDrawerFolderItem(
                representation = representation,
                name = stringResource(representation.titleResId),
                isSelected = representation.folder == selectedFolder,
                clicked = onFolderClicked,
            )
        }
        if (virtualFolders.isNotEmpty()) NavDrawerDivider()
        normalFolders.forEach { representation ->
            NavigationDrawerFolderItem(
                representation = representation,
                name = representation.displayName(),
                isSelected = representation.folder == selectedFolder,
                clicked = onFolderClicked,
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

@Composable
private fun NavigationDrawerFooter() {
    val context = LocalContext.current
    NavDrawerFooterListItem(
        nameStrId = R.string.settings_action,
        clicked = { context.startActivity(Intent(context, GeneralSettingsActivity::class.java)) },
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
