/*
 * Builds three account-settings pieces in Jetpack Compose: an account header with an overflow menu
 * for removing or deleting the account, a storage usage block with a progress bar, and an upgrade
 * prompt with a button. Callers pass in display strings and callbacks, and clicks come back only
 * through those lambdas. AccountInfo is the only one with its own state: whether its menu is open
 * and where it sits. Both values are held with remember, so they survive recomposition. Colors and
 * text styles are read from LooksTheme, which the preview sets up around AccountInfo.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksContentAlpha
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.R
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

@Composable
fun AccountInfo(
    fullName: String,
    email: String,
    isAccountManagementAllowed: Boolean = true,
    onAccountRemoveClicked: () -> Unit,
    onAccountDeleteClicked: () -> Unit
) {

    val density = LocalDensity.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The offset starts at zero and is filled in only after the menu has been laid out. The first
    // layout therefore uses a zero offset, and the menu recomposes once the measured value
    // arrives.
    val menuOffset = remember { mutableStateOf(DpOffset(0.dp, 0.dp)) }
    // This flag is the only switch for the menu. The icon sets it to true, and a dismiss request
    // or either item click sets it back to false.
    val expanded = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) { AccountDetailCore(accountFullName = fullName, accountEmail = email) }

        // When management is not allowed, no icon is drawn. Nothing can then set expanded to true,
        // so the menu stays closed.
        if (isAccountManagementAllowed) {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = "Account settings menu",
                modifier = Modifier.clickable {
                    expanded.value = true
                },
                tint = LooksTheme.colors.onSurface
            )
        }
    }

    DropdownMenu(expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .onGloballyPositioned { layoutCoordinates ->

                val menuWidth = layoutCoordinates.size.width
                // The measured width is in pixels and screenWidth is in dp, so the width is
                // converted with the current density before subtracting. For example, 280 px at
                // density 2.0 is 140 dp, so on a 400 dp screen the x offset is 400 - 140 - 10 =
                // 250 dp and y is -50 dp.
                val digitalMenuWidth = with(density) {
                    menuWidth.toDp()
                }

                // Place the menu against the end edge of the screen
                menuOffset.value = DpOffset(screenWidth - digitalMenuWidth - 10.dp, (-50).dp)
            },
        offset = menuOffset.value
    ) {
        // Each item closes the menu before running its callback. Otherwise expanded would stay
        // true and the menu would remain open after the action.
        DropdownMenuItem(onClick = {
            expanded.value = false
            onAccountRemoveClicked()
        }) {
            Text(stringResource(R.string.account_settings_account_icon_remove_account_menu_item))
        }
        // The delete entry is left out for the EUE brand. Under that brand the menu offers only
        // removal, and onAccountDeleteClicked is never called.
        if (LooksTheme.brand != LooksBrand.EUE) {
            DropdownMenuItem(onClick = {
                expanded.value = false
                onAccountDeleteClicked()
            }) {
                Text(stringResource(R.string.account_settings_account_icon_delete_account_menu_item))
            }
        }
    }
}

/**
 * Shows the total and the available storage on one line, ends apart, above a bar filled to the
 * used share. The caller picks the bar color, for example to reflect how full storage is.
 */
@Composable
fun StorageInfo(
    totalStorage: String,
    availableStorage: String,
    usedStoragePercent: Int,
    storageUsageColor: Color
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = totalStorage,
                color = LooksTheme.colors.textColorPrimary,
                style = LooksTheme.typography.subtitle1
            )

            Text(
                text = availableStorage,
                color = LooksTheme.colors.textColorSecondary,
                style = LooksTheme.typography.caption
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The percentage is divided by 100 to get the fraction LinearProgressIndicator takes, so
        // 73 becomes 0.73.
        LinearProgressIndicator(
            progress = usedStoragePercent.toFloat() / 100f,
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .clip(RoundedCornerShape(4.dp)),
            color = storageUsageColor,
            backgroundColor = LooksTheme.colors.textColorTertiary.copy(
                alpha = LooksContentAlpha.disabled
            )
        )
    }
}

/**
 * Shows a title and description on the left with an upgrade button on the right. The button calls
 * performUpgrade directly.
 */
@Composable
fun UpgradeInfo(
    title: String,
    description: String,
    upgradeButtonStr: String,
    performUpgrade: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With weight 1f the column takes whatever width the spacer and button leave, so a long
        // description wraps instead of pushing the button off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(alignment = Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = LooksTheme.colors.textColorPrimary,
                style = LooksTheme.typography.subtitle1
            )

            Spacer(modifier = Modifier.height(5.dp))

            Text(
                text = description,
                color = LooksTheme.colors.textColorSecondary,
                style = LooksTheme.typography.caption
            )
        }

        Spacer(modifier = Modifier.width(15.dp))

        // The button sits at the bottom of the row while the text column is centered vertically.
        // With a multi-line description, the button therefore lines up with the lower edge.
        LooksButton(
            modifier = Modifier.align(Alignment.Bottom),
            onClick = performUpgrade
        ) {
            // Kotlin's uppercase() uses locale-invariant rules, so the label's casing does not
            // change with the device language.
            Text(upgradeButtonStr.uppercase())
        }
    }
}

/**
 * Renders AccountInfo under LooksTheme for the given brand with sample text and empty callbacks.
 * Since isAccountManagementAllowed keeps its default of true, the menu icon is shown.
 */
@Composable
@LightDarkPreview
private fun AccountInfoPreview(brand: LooksBrand) {
    LooksTheme(brand = brand) {
        AccountInfo(
            fullName = "John Doe",
            email = "john.doe@mail.example",
            onAccountRemoveClicked = {},
            onAccountDeleteClicked = {}
        )
    }
}
