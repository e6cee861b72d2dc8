package com.meltarix.portal.news.navdrawer

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPicker
import com.meltarix.portal.android.looksui.components.accountspicker.UpdateIndicator
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity
import com.meltarix.portal.navigationDrawer.compose.DrawerListItemRepresentation
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.navigationDrawer.compose.NavDrawerDivider
import com.meltarix.portal.navigationDrawer.compose.NavDrawerFooterListItem
import com.meltarix.portal.navigationDrawer.compose.NavDrawerHeader
import com.meltarix.portal.navigationDrawer.compose.NavDrawerListItem
import com.meltarix.portal.navigationDrawer.data.DrawerAccountRepresentation
import com.meltarix.portal.news.categories.NewsCategory
import com.meltarix.portal.news.preferences.NewsPreferenceActivity
import com.meltarix.portal.ui.preferences.AboutActivity
import de.web.mobile.android.mail.R

/**
 * Draws header, optional account picker, categories and footer from top to bottom, with dividers
 * separating the three sections.
 */
@Composable
internal fun NewsNavigationDrawer(
    newsCategories: List<NewsCategory>,
    currentAccount: DrawerAccountRepresentation?,
    onCategorySelected: (String) -> Unit
) {


    // The whole drawer scrolls as one column, so a long category list pushes the footer down
    // instead of being clipped.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NewsDrawerHeader()
        // With no signed-in account the picker is omitted, and the header is followed directly by
        // the divider.
        if (currentAccount != null) {
            NewsDrawerAccountPicker(currentAccount = currentAccount)
        }

        NavDrawerDivider()

        NewsCategoriesList(
            categories = newsCategories,
            onCategorySelected = onCategorySelected
        )
        NavDrawerDivider()
        NewsDrawerFooter()
    }
}

@Composable
private fun NewsCategoriesList(
    categories: List<NewsCategory>,
    onCategorySelected: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Items are emitted in list order; an empty list renders an empty column between the two
        // dividers.
        categories.forEach { newsCategory ->
            val listItemRepresentation = DrawerListItemRepresentation(
                name = newsCategory.categoryName,
                iconRes = newsCategory.iconResId
            )
            // The click passes only the category's relativeUrl, so two categories with the same
            // URL cannot be told apart by the caller.
            NavDrawerListItem(
                representation = listItemRepresentation,
                onClick = {
                    onCategorySelected(newsCategory.relativeUrl)
                }
            )
        }
    }
}

@Composable
private fun NewsDrawerHeader() {
    NavDrawerHeader(
        titleRes = R.string.news_navigation_drawer_title
    )
}

@Composable
private fun NewsDrawerAccountPicker(currentAccount: DrawerAccountRepresentation) {
    val context = LocalContext.current
    val accountItem = AccountItem(
        accountName = currentAccount.name,
        accountEmail = currentAccount.email,
        accountUuid = currentAccount.accountUuid,
        unreadCount = currentAccount.unreadCount
    )
    // Only the current account is offered, so onChangeAccount has nothing to switch to and is left
    // empty.
    val availableAccounts = listOf(accountItem)
    // Fixed idle indicator: no sync is in progress, no last sync time and no error are shown for
    // this picker.
    val updateIndicator = UpdateIndicator(
        isUpdating = false,
        lastSync = null,
        error = null
    )
    // The picker always starts expanded, and onChangeExpandedState ignores its callback, so this
    // state never changes from the UI; remember only keeps the same state object across
    // recompositions.
    val expanded = remember { mutableStateOf(true) }
    AccountPicker(
        accounts = availableAccounts,
        selectedAccount = accountItem,
        updateIndicator = updateIndicator,
        expanded = expanded,
        onChangeAccount = {},
        onChangeExpandedState = {},
        onManageAccounts = {
            val drawerSettingsIntent = Intent(context, NewsPreferenceActivity::class.java)
            context.startActivity(drawerSettingsIntent)
        }
    )
}

@Composable
private fun NewsDrawerFooter() {
    val context = LocalContext.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Settings and "manage accounts" in the picker both open NewsPreferenceActivity.
        NavDrawerFooterListItem(
            nameRes = R.string.settings_action,
            onClick = {
                val settingsIntent = Intent(context, NewsPreferenceActivity::class.java)
                context.startActivity(settingsIntent)
            },
            iconContent = {
                Icon(
                    imageVector = Icons.Filled.Settings,
                    contentDescription = "settings_action"
                )
            }
        )
        NavDrawerFooterListItem(
            nameRes = R.string.help_and_feedback,
            onClick = {
                context.startActivity(HelpAndFeedbackActivity.getIntent(context))
            },
            iconContent = {
                Icon(
                    imageVector = Icons.Outlined.HelpOutline,
                    contentDescription = "help_and_feedback"
                )
            }
        )
        NavDrawerFooterListItem(
            nameRes = R.string.about,
            onClick = {
                val aboutIntent = AboutActivity.getIntent(context, true)
                context.startActivity(aboutIntent)
            },
            iconContent = {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = "about"
                )
            }
        )
    }
}

@Preview("full_drawer")
@Composable
private fun NewsNaviDrawerPreview() {
    ExtendedNavDrawerTheme {
        // Preview with no account, so the account picker is not shown; icon resource 0 is passed
        // for each category.
        NewsNavigationDrawer(
            newsCategories = listOf(
                NewsCategory(
                    categoryName = "category1",
                    relativeUrl = "relativeUrl",
                    iconResId = 0,
                    subCategories = listOf()
                ),
                NewsCategory(
                    categoryName = "category2",
                    relativeUrl = "relativeUrl",
                    iconResId = 0,
                    subCategories = listOf()
                ),
                NewsCategory(
                    categoryName = "category3",
                    relativeUrl = "relativeUrl",
                    iconResId = 0,
                    subCategories = listOf()
                )
            ),
            currentAccount = null,
            onCategorySelected = {}
        )
    }
}
