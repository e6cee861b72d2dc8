/*
 * Draws one account row: a round badge with the account's first letter next to a name line and an
 * optional email line. The isParentNavDrawer flag picks smaller badge and type sizes. When that
 * flag and isEueBrandLightMode() are both true, the text color is derived from
 * getBackgroundColor(). The two previews render both variants for each brand that the
 * LooksBrandFreenet parameter supplies.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

import java.util.Locale

/**
 * Only the dp literals below trigger this suppression.
 */
@Suppress("MagicNumber")
@Composable
fun AccountDetailCore(
    accountFullName: String,
    accountEmail: String,
    isParentNavDrawer: Boolean = false,
    updateAlert: @Composable (BoxScope.() -> Unit) = {},
) {
    val accountName = accountFullName.ifEmpty { accountEmail }

    val accountInitialSize = if (isParentNavDrawer) 30.dp else 40.dp

    // In this case both name and email take the same content color for the brand background.
    // Otherwise they keep the separate onSurface and textColorSecondary colors.
    val accountNameColor = if (isParentNavDrawer && isEueBrandLightMode()) {
        looksContentColorFor(getBackgroundColor())
    } else {
        LooksTheme.colors.onSurface
    }
    val accountEmailColor = if (isParentNavDrawer && isEueBrandLightMode()) {
        looksContentColorFor(getBackgroundColor())
    } else {
        LooksTheme.colors.textColorSecondary
    }

    // Each text style switches together with the badge size, so the drawer variant is smaller
    // throughout.
    val accountInitialTextStyle = if (isParentNavDrawer) {
        LooksTheme.typography.overline
    } else {
        LooksTheme.typography.body2
    }
    val accountNameTextStyle = if (isParentNavDrawer) {
        LooksTheme.typography.subtitle2
    } else {
        LooksTheme.typography.body1
    }
    val accountEmailTextStyle = if (isParentNavDrawer) {
        LooksTheme.typography.caption
    } else {
        LooksTheme.typography.body2
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The badge fills with secondary at half alpha. updateAlert runs after the initial, so it
        // draws over the letter and can align itself through BoxScope.
        Box(
            modifier = Modifier
                .size(accountInitialSize)
                .background(LooksTheme.colors.secondary.copy(.5f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // When both strings are empty, firstOrNull gives null and orEmpty yields an empty
            // badge. Locale.ROOT keeps casing independent of the device locale; one character may
            // still uppercase to more than one, as "ß" becomes "SS".
            Text(
                text = accountName.firstOrNull()?.toString()?.uppercase(Locale.ROOT).orEmpty(),
                color = accountNameColor,
                textAlign = TextAlign.Center,
                style = accountInitialTextStyle,
            )
            updateAlert()
        }
        // This horizontal padding also adds 26dp on the trailing side.
        Column(
            modifier = Modifier.padding(horizontal = 26.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Long names are cut to one line with an ellipsis instead of growing the row.
            Text(
                text = accountName,
                color = accountNameColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = accountNameTextStyle,
            )
            if (accountFullName.isNotEmpty()) {
                Text(
                    text = accountEmail,
                    color = accountEmailColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = accountEmailTextStyle,
                )
            }
        }
    }
}

/**
 * This is composable because it reads LooksTheme colors. It picks primary under
 * isEueBrandLightMode() and primaryVariant otherwise.
 */
@Composable
fun getBackgroundColor(): Color = if (isEueBrandLightMode()) {
    LooksTheme.colors.primary
} else {
    LooksTheme.colors.primaryVariant
}

/**
 * Uses the default non-drawer sizing and colors.
 */
@LightDarkPreview
@Composable
private fun AccountDetailCoreInAccountSettingsPreview(@PreviewParameter(LooksBrandFreenet::class) brand: LooksBrand) {
    LooksTheme(brand = brand) {
        AccountDetailCore(
            accountFullName = "Jane Doe",
            accountEmail = "jane.doe@mail.example"
        )
    }
}

/**
 * Shows the drawer sizing, plus the brand-background text color in whichever light or dark pass
 * isEueBrandLightMode() holds.
 */
@LightDarkPreview
@Composable
private fun AccountDetailCoreInNavigationDrawerPreview(@PreviewParameter(LooksBrandFreenet::class) brand: LooksBrand) {
    LooksTheme(brand = brand) {
        AccountDetailCore(
            isParentNavDrawer = true,
            accountFullName = "Jane Doe",
            accountEmail = "jane.doe@mail.example"
        )
    }
}
