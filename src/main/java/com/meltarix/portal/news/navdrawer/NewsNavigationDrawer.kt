/*
 * Builds the side drawer for the news section as one scrolling column: a titled header, an account
 * card when an account is given, the news categories, and a footer with links to settings, help
 * and about screens. NewsNavigationDrawer is the only entry point and arranges the private pieces,
 * with dividers between the account area, the categories and the footer. Category taps leave
 * through onCategorySelected as the category's relative URL, so the caller decides what to load.
 * The account card and the footer start activities themselves from the composition's context. The
 * picker's expanded flag is the only state held here.
 */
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
 * Passing a null currentAccount removes the account card but keeps the header and both dividers,
 * so the layout otherwise stays the same.
 */
@Composable
internal fun NewsNavigationDrawer(
    newsCategories: List<NewsCategory>,
    currentAccount: DrawerAccountRepresentation?,
    onCategorySelected: (String) -> Unit
) {


    // The category list is a plain Column rather than a lazy list, so this scroll modifier moves
    // the header, categories and footer together when they do not fit the drawer's height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NewsDrawerHeader()
        // Smart cast: the null check lets currentAccount be passed as the non-null type
        // NewsDrawerAccountPicker requires.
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

/**
 * Emits one drawer row per category in the order of the list; an empty list leaves nothing between
 * the two dividers. No row is marked as selected.
 */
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
        categories.forEach { newsCategory ->
            val listItemRepresentation = DrawerListItemRepresentation(
                name = newsCategory.categoryName,
                iconResId = newsCategory.iconResId
            )
            // The click lambda captures its own newsCategory on each pass of the loop, so every
            // row reports its own URL rather than that of the last category.
            NavDrawerListItem(
                itemRepresentation = listItemRepresentation,
                clicked = {
                    onCategorySelected(newsCategory.relativeUrl)
                }
            )
        }
    }
}

@Composable
private fun NewsDrawerHeader() {
    NavDrawerHeader(
        titleStrId = R.string.news_navigation_drawer_title
    )
}

@Composable
private fun NewsDrawerAccountPicker(currentAccount: DrawerAccountRepresentation) {
    // The context is read during composition so the click lambdas below can start activities later
    // without reaching for composition locals.
    val context = LocalContext.current
    // The account's unread count is shown through the picker's quantity field; the name, email and
    // UUID are passed through unchanged.
    val accountItem = AccountItem(
        fullName = currentAccount.name,
        email = currentAccount.email,
        accountUuid = currentAccount.accountUuid,
        quantity = currentAccount.unreadCount
    )
    // Only the current account is offered, so onAccountSelected has nothing to switch to and is
    // left empty.
    val availableAccounts = listOf(accountItem)
    // Fixed idle indicator: no update is offered and no dot is shown for this picker.
    val updateIndicator = UpdateIndicator(
        isUpdateAvailable = false,
        dotColor = null
    )
    // The picker always starts expanded, and onAccountListExpandedStateChanged ignores its
    // callback, so this state never changes from the UI; remember only keeps the same state object
    // across recompositions.
    val expanded = remember { mutableStateOf(true) }
    // Tapping the current account opens NewsPreferenceActivity, the same screen as the footer's
    // settings row.
    AccountPicker(
        accountItems = availableAccounts,
        currentSelectedAccount = accountItem,
        updateIndicator = updateIndicator,
        expandedState = expanded,
        onAccountListExpandedStateChanged = {},
        onAccountSelected = {},
        onCurrentAccountItemClicked = {
            val drawerSettingsIntent = Intent(context, NewsPreferenceActivity::class.java)
            context.startActivity(drawerSettingsIntent)
        }
    )
}

@Composable
private fun NewsDrawerFooter() {
    // Read once here and shared by all three footer click handlers.
    val context = LocalContext.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each footer row builds its intent only when clicked, so nothing is created while the
        // drawer is only composed.
        NavDrawerFooterListItem(
            nameStrId = R.string.settings_action,
            clicked = {
                val settingsIntent = Intent(context, NewsPreferenceActivity::class.java)
                context.startActivity(settingsIntent)
            },
            iconIllustration = {
                Icon(
                    imageVector = Icons.Filled.Settings,
                    contentDescription = "settings_action"
                )
            }
        )
        // HelpAndFeedbackActivity supplies its own intent through getIntent, unlike the settings
        // row, which builds the intent directly from the activity class.
        NavDrawerFooterListItem(
            nameStrId = R.string.help_and_feedback,
            clicked = {
                context.startActivity(HelpAndFeedbackActivity.getIntent(context))
            },
            iconIllustration = {
                Icon(
                    imageVector = Icons.Outlined.HelpOutline,
                    contentDescription = "help_and_feedback"
                )
            }
        )
        // The intent comes from AboutActivity.getIntent with the flag true, and the result is
        // started as it stands.
        NavDrawerFooterListItem(
            nameStrId = R.string.about,
            clicked = {
                val aboutIntent = AboutActivity.getIntent(context, true)
                context.startActivity(aboutIntent)
            },
            iconIllustration = {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = "about"
                )
            }
        )
    }
}

/**
 * The preview is wrapped in ExtendedNavDrawerTheme so the shared drawer components get the theme
 * they are styled with.
 */
@Preview("full_drawer")
@Composable
private fun NewsNaviDrawerPreview() {
    ExtendedNavDrawerTheme {
        // Preview with no account, so the account picker is not shown; all categories are listed.
        NewsNavigationDrawer(
            newsCategories = NewsCategory.values().toList(),
            currentAccount = null,
            onCategorySelected = {}
        )
    }
}
