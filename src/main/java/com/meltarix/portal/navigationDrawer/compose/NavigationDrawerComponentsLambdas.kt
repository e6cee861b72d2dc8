package com.meltarix.portal.navigationDrawer.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.web.mobile.android.mail.R
import timber.log.Timber

/**
 * Holds composable lambdas as single shared values, so each is one instance that every caller
 * passes instead of creating a new one.
 */
internal object NavigationDrawerComponentsLambdas {
    /**
     * This and the next three draw nothing; passing them as content leaves the item with no extra
     * slot content.
     */
    val lambda1: @Composable () -> Unit = {}
    val lambda2: @Composable () -> Unit = {}
    val lambda3: @Composable () -> Unit = {}
    val lambda4: @Composable () -> Unit = {}
    /**
     * The icon's content description reuses the settings_action text, so the footer label and the
     * accessibility name match.
     */
    val lambda5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.settings_ic_general_settings),
            contentDescription = stringResource(id = R.string.settings_action),
            modifier = Modifier.size(24.dp)
        )
    }
    /**
     * Shows a sample drawer: header, divider, three folder rows, divider, then the settings
     * footer. Click handlers only write a debug log line under the "NavigationDrawerHeaderPreview"
     * tag, so tapping changes nothing on screen.
     */
    val lambda6: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NavDrawerHeader(
                headerTitleRes = R.string.mail_navigation_drawer_title,
                headerIconRes = R.drawable.brand_drawer_logo
            )
            NavDrawerDivider()
            NavDrawerListItem(
                selected = false,
                data = DrawerListItemRepresentation(
                    name = "Favorites",
                    iconResId = R.drawable.ic_mail_navigationdrawer_folder_favorite,
                ),
                onClick = {
                    Timber.tag("NavigationDrawerHeaderPreview").d("Item Favourite has been clicked!")
                },
                content = lambda2
            )
            // The only row with selected set to true, so exactly one item shows the selected
            // state.
            NavDrawerListItem(
                selected = true,
                data = DrawerListItemRepresentation(
                    name = "Inbox",
                    iconResId = R.drawable.ic_mail_navigationdrawer_folder_inbox,
                ),
                onClick = {
                    Timber.tag("NavigationDrawerHeaderPreview").d("Item Inbox has been clicked!")
                },
                content = lambda3
            )
            NavDrawerListItem(
                selected = false,
                data = DrawerListItemRepresentation(
                    name = "Favorites",
                    iconResId = R.drawable.ic_mail_navigationdrawer_folder_spam,
                ),
                onClick = {
                    Timber.tag("NavigationDrawerHeaderPreview").d("Item Spam has been clicked!")
                },
                content = lambda4
            )
            NavDrawerDivider()
            NavDrawerFooterListItem(
                textResId = R.string.settings_action,
                onClick = { Timber.tag("NavigationDrawerHeaderPreview").d("Settings is clicked!") },
                content = lambda5
            )
        }
    }

}
