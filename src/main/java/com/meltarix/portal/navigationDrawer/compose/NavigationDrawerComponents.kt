/*
 * Builds the navigation drawer's pieces in Compose: a header with the brand logo and title,
 * selectable and indentable list items, footer items and a divider. Colors come from LooksTheme,
 * and the brand, the system dark theme and the EUE light mode each change which colors are used.
 * List items take their selection background, and the header its title style, from composition
 * locals, so the theme around the drawer decides those values.
 */
package com.meltarix.portal.navigationDrawer.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor
import de.web.mobile.android.mail.R

/**
 * Draws one clickable row at least 48dp tall. The selection background is added only when
 * isSelected is true. The item's depth indents its icon and name, and extraContent is placed after
 * the name.
 */
@Composable
fun NavDrawerListItem(
    isSelected: Boolean = false,
    itemRepresentation: DrawerListItemRepresentation,
    clicked: () -> Unit,
    extraContent: @Composable() () -> Unit = {},
) {
    val selectedBackgroundColor = LocalNavDrawerSelectionColor.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .ifTrue(isSelected) { Modifier.background(selectedBackgroundColor) }
            .primaryVarColorRippleClickable(clicked)
            .testTag(TAG_TESTNAME)
            .semantics {
                // Gives the whole row the item name as its accessibility label, while the icon
                // below sets no description of its own.
                contentDescription = itemRepresentation.name
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Icon and Text take their default color from LocalContentColor, so providing it here
            // colors both by selection state without passing a color to each.
            CompositionLocalProvider(LocalContentColor provides getListContentColor(isSelected)) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Indents 16dp per depth level, so depth 2 gives a 32dp gap before the icon
                    // and depth 0 gives none.
                    Spacer(Modifier.size((itemRepresentation.depth * 16).dp))
                    Icon(
                        painter = painterResource(itemRepresentation.iconResId),
                        contentDescription = null,
                        modifier = Modifier.size(ItemIconSize)
                    )
                    Spacer(Modifier.size(16.dp))
                    // The weight lets the name fill the width left over and end in an ellipsis on
                    // one line, which keeps room for extraContent at the end of the row.
                    Text(
                        text = itemRepresentation.name,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                    extraContent()
                }
            }
        }
    }
}

/**
 * Draws the header bar at the drawer toolbar height. The logo is shown untinted for EUE and tinted
 * for other brands, and the title uses the contrast color for the header background.
 */
@Composable
fun NavDrawerHeader(
    @StringRes titleStrId: Int,
    @DrawableRes brandLogoResId: Int = R.drawable.brand_drawer_logo
) {
    Box(
        modifier = Modifier
            .background(getHeaderBackgroundColor())
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.drawer_toolbar_height))
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The EUE logo keeps its own colors, other brands tint it to the header content color
                if (LooksTheme.brand == LooksBrand.EUE) {
                    Image(
                        painter = painterResource(brandLogoResId),
                        contentDescription = null,
                    )
                } else {
                    Icon(
                        painter = painterResource(brandLogoResId),
                        contentDescription = null,
                        tint = looksContentColorFor(getHeaderBackgroundColor())
                    )
                }

                Spacer(Modifier.size(8.dp))
                Text(
                    text = stringResource(titleStrId),
                    modifier = Modifier.testTag("Navigation Drawer Header Title"),
                    color = looksContentColorFor(getHeaderBackgroundColor()),
                    style = LocalNavDrawerHeaderTextStyle.current
                )
            }
        }
    }
}

/**
 * Draws a footer row at least 36dp tall with an icon supplied by the caller, then a 16dp gap and
 * the localized name. It is clickable with the same ripple as list items.
 */
@Composable
fun NavDrawerFooterListItem(
    @StringRes nameStrId: Int,
    clicked: () -> Unit,
    iconIllustration: @Composable() () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .primaryVarColorRippleClickable(clicked)
            .testTag("Navigation Drawer FooterItem"),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 36.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            iconIllustration()
            Spacer(Modifier.size(16.dp))
            Text(text = stringResource(nameStrId))
            Spacer(Modifier.size(56.dp))
        }
    }
}

/**
 * Test tag shared by every list item, so tests find items by this tag rather than by their text.
 */
private const val TAG_TESTNAME = "Navigation Drawer ListItem"

private val ItemIconSize = 24.dp

/**
 * In EUE light mode every item uses the contrast color for the primary color, whether selected or
 * not. Otherwise a selected item uses primaryVariant and an unselected one keeps the inherited
 * content color.
 */
@Composable
fun getListContentColor(isSelected: Boolean) =
    if (isEueBrandLightMode()) {
        looksContentColorFor(LooksTheme.colors.primary)
    } else {
        if (isSelected) {
            LooksTheme.colors.primaryVariant
        } else {
            LocalContentColor.current
        }
    }

@Composable
fun NavDrawerDivider() {
    // Matches getListContentColor in EUE light mode. In every other case it uses onSurface at
    // disabled alpha, which gives a faint line.
    @Composable
    fun getDividerColor(): Color =
        if (com.meltarix.portal.android.looksui.isEueBrandLightMode()) {
            looksContentColorFor(LooksTheme.colors.primary)
        } else {
            LooksTheme.colors.onSurface.copy(alpha = LooksContentAlpha.disabled)
        }

    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = getDividerColor(),
        thickness = 1.dp
    )
}

/**
 * The order of checks matters: dark theme comes first, so a WEBDE build in dark mode also gets a
 * transparent header. Only in light mode does WEBDE get secondary, and every other brand gets
 * primary.
 */
@Composable
private fun getHeaderBackgroundColor(): Color =
    when {
        isSystemInDarkTheme() -> Color.Transparent
        LooksTheme.brand == LooksBrand.WEBDE -> LooksTheme.colors.secondary
        else -> LooksTheme.colors.primary
    }

/**
 * Previews NavdrawerSample inside ExtendedNavDrawerTheme, so the preview sees the composition
 * locals that theme provides.
 */
@Preview
@Composable
private fun NavigationDrawerHeaderPreview() {
    ExtendedNavDrawerTheme {
        NavdrawerSample()
    }
}
