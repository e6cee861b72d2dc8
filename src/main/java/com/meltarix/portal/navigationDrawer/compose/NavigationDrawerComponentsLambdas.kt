/*
 * Builds a sample navigation drawer out of composable lambdas stored on one object, so the preview
 * function only has to invoke a single value. The largest lambda stacks a header, a divider, three
 * folder rows, a second divider and a settings footer in one column. The rows take the empty
 * lambdas as extra content, and the footer takes the settings icon lambda as its illustration.
 * Every click handler only writes a debug line through Timber under one shared tag.
 */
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
 * lambda6 reads the other fields only when it is invoked, and by then the object is fully
 * initialized.
 */
internal object NavigationDrawerComponentsLambdas {
    val lambda1: @Composable () -> Unit = {}
    /**
     * Empty composables handed to the folder rows as extraContent, so those rows render nothing
     * extra.
     */
    val lambda2: @Composable () -> Unit = {}
    val lambda3: @Composable () -> Unit = {}
    val lambda4: @Composable () -> Unit = {}
    /**
     * The settings icon is fixed at 24 dp, and its content description reuses the footer's label
     * string.
     */
    val lambda5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.settings_ic_general_settings),
            contentDescription = stringResource(id = R.string.settings_action),
            modifier = Modifier.size(24.dp)
        )
    }
    /**
     * Top arrangement with start alignment stacks the children from the header downward along the
     * leading edge.
     */
    val lambda6: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NavDrawerHeader(
                titleStrId = R.string.mail_navigation_drawer_title,
                brandLogoResId = R.drawable.brand_drawer_logo
            )
            // This divider sets the header apart from the folder rows, and the one after the rows
            // sets them apart from the footer.
            NavDrawerDivider()
            NavDrawerListItem(
                isSelected = false,
                itemRepresentation = DrawerListItemRepresentation(
                    name = "Favorites",
                    iconResId = R.drawable.ic_mail_navigationdrawer_folder_favorite,
                ),
                clicked = {
                    Timber.tag("NavigationDrawerHeaderPreview").d("Item Favourite has been clicked!")
                },
                extraContent = lambda2
            )
            // Only this row passes isSelected as true, so the sample shows one selected row
            // between two unselected ones.
            NavDrawerListItem(
                isSelected = true,
                itemRepresentation = DrawerListItemRepresentation(
                    name = "Inbox",
                    iconResId = R.drawable.ic_mail_navigationdrawer_folder_inbox,
                ),
                clicked = {
                    Timber.tag("NavigationDrawerHeaderPreview").d("Item Inbox has been clicked!")
                },
                extraContent = lambda3
            )
            NavDrawerListItem(
                isSelected = false,
                itemRepresentation = DrawerListItemRepresentation(
                    name = "Favorites",
                    iconResId = R.drawable.ic_mail_navigationdrawer_folder_spam,
                ),
                clicked = {
                    Timber.tag("NavigationDrawerHeaderPreview").d("Item Spam has been clicked!")
                },
                extraContent = lambda4
            )
            NavDrawerDivider()
            // Unlike the folder rows, the footer takes a string resource id instead of a
            // DrawerListItemRepresentation, and it gets its icon from lambda5.
            NavDrawerFooterListItem(
                nameStrId = R.string.settings_action,
                clicked = { Timber.tag("NavigationDrawerHeaderPreview").d("Settings is clicked!") },
                iconIllustration = lambda5
            )
        }
    }

}

/**
 * The sample drawer of the previews (header, three folder rows and the settings footer).
 */
@Composable
internal fun NavdrawerSample() {
    // Invoking the stored lambda renders the whole sample, so this must be called from a
    // composable scope.
    NavigationDrawerComponentsLambdas.lambda6()
}
