/*
 * Draws an account switcher: the selected account is a row on top, and while the caller's expanded
 * state is true the other accounts slide in below it at half opacity. Expansion belongs to the
 * caller, because AccountPicker only reads expandedState and asks for changes through
 * onAccountListExpandedStateChanged. Every row comes from AccountInformationForPicker. Its
 * trailing slot holds either the rotating arrow from DropDownIcon or a quantity badge. The two
 * previews only wrap an empty LooksTheme for each brand.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.isEueBrandLightMode
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.preview.BrandParameterProvider
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

/**
 * currentSelectedAccount is compared with the entries of accountItems by equals to choose which
 * rows appear in the expanded list.
 */
@Composable
fun AccountPicker(
    accountItems: List<AccountItem>,
    currentSelectedAccount: AccountItem?,
    updateIndicator: UpdateIndicator,
    expandedState: State<Boolean>,
    onAccountListExpandedStateChanged: (shouldExpand: Boolean) -> Unit,
    onAccountSelected: (AccountItem) -> Unit,
    onCurrentAccountItemClicked: (AccountItem) -> Unit,
) {
    var currentAccountItem = currentSelectedAccount
    // Reading value here ties this composable to expandedState, so it recomposes whenever the
    // caller changes that state.
    val isAccountListExpanded = expandedState.value
    Column(
        modifier = Modifier.testTag("Account Picker"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no current account, no header row is drawn. The list can still expand, and it then
        // shows every entry, since no item equals null.
        if (currentAccountItem != null) {
            // The arrow needs more than one account. With exactly one account there is nothing to
            // switch to, so the trailing slot falls back to the quantity badge.
            val shouldShowDropDown = accountItems.size > 1
            AccountInformationForPicker(
                item = currentAccountItem!!,
                shouldShowDropDown = shouldShowDropDown,
                isAccountListExpanded = isAccountListExpanded,
                updateIndicator = updateIndicator,
                onDropDownArrowClicked = { onAccountListExpandedStateChanged(!isAccountListExpanded) },
                onDropDownBodyClicked = {
                    if (isAccountListExpanded && accountItems.size > 1) {
                        onAccountListExpandedStateChanged(false)
                    } else {
                        onCurrentAccountItemClicked(currentAccountItem!!)
                    }
                },
            )
        }

        AnimatedVisibility(
            visible = isAccountListExpanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            Column(
                modifier = Modifier.alpha(0.5f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The filter drops every item equal to the current one, so duplicates of it are
                // hidden as well.
                for (item in accountItems.filter { it != currentAccountItem }) {
                    // Rows in the list never get an arrow, so their trailing slot shows only a
                    // badge, and only when quantity is above zero.
                    AccountInformationForPicker(
                        item = item,
                        shouldShowDropDown = false,
                        isAccountListExpanded = isAccountListExpanded,
                        updateIndicator = updateIndicator,
                        onDropDownArrowClicked = { },
                        onDropDownBodyClicked = {
                            currentAccountItem = item
                            onAccountSelected(item)
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun AccountInformationForPicker(
    item: AccountItem,
    shouldShowDropDown: Boolean,
    isAccountListExpanded: Boolean,
    updateIndicator: UpdateIndicator,
    onDropDownArrowClicked: () -> Unit,
    onDropDownBodyClicked: () -> Unit,
) {
    // clickable comes before padding, so the ripple and touch area span the full width, padding
    // included.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onDropDownBodyClicked() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the details take all leftover width, so the arrow or badge keeps its
        // natural size at the end.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            AccountDetailCore(item.fullName, item.email, true) {
                when {
                    // The same updateIndicator is passed to every row, so when an update is
                    // available each row shows the dot. dotColor is unwrapped with !!, so a null
                    // color then throws.
                    updateIndicator.isUpdateAvailable -> {
                        val dotColor = updateIndicator.dotColor
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .clip(CircleShape)
                                .align(Alignment.TopEnd)
                                .background(color = dotColor!!),
                        )
                    }
                }
            }
        }

        when {
            // The branch order makes the arrow win over the badge. A quantity of zero or below
            // leaves the slot empty.
            shouldShowDropDown -> DropDownIcon(isAccountListExpanded, onDropDownArrowClicked)
            item.quantity > 0 -> {
                Box(
                    Modifier.background(
                        getBackgroundColor(),
                        RoundedCornerShape(10.dp),
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The text color is derived from the badge background so the count contrasts
                    // with it.
                    Text(
                        text = item.quantity.toString(),
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        color = looksContentColorFor(getBackgroundColor()),
                        style = LooksTheme.typography.caption,
                    )
                }
            }
        }
    }
}

@Composable
private fun DropDownIcon(
    isAccountListExpanded: Boolean,
    onClick: () -> Unit,
) {
    LooksIconButton(
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape),
        onClick = onClick,
    ) {
        // Turns the chevron from 0 to 180 degrees over 250 ms, so it points up while the list is
        // open.
        val rotationState = animateFloatAsState(
            targetValue = if (isAccountListExpanded) 180f else 0f,
            animationSpec = tween(durationMillis = 250),
            label = "AccountInfoView expanded animation",
        )
        val isLightMode = isEueBrandLightMode()
        // In light mode this tint matches the badge text color. In every other case the tertiary
        // text color is used.
        val tint = when (isLightMode) {
            true -> looksContentColorFor(getBackgroundColor())
            else -> LooksTheme.colors.textColorTertiary
        }
        Icon(
            imageVector = Icons.Filled.ExpandMore,
            contentDescription = null,
            modifier =
            Modifier.rotate(
                rotationState.value,
            ),
            tint = tint,
        )
    }
}

/**
 * Renders a themed but empty preview in light and dark for each brand from BrandParameterProvider.
 */
@LightDarkPreview
@Composable
private fun AccountPickerPreview(@PreviewParameter(BrandParameterProvider::class) brand: LooksBrand) {
    LooksTheme(brand = brand) {
    }
}

/**
 * Like the preview above, this body is empty, so only the theme background is shown.
 */
@LightDarkPreview
@Composable
private fun AccountPickerPreviewForLongName(
    @PreviewParameter(BrandParameterProvider::class) brand: LooksBrand,
) {
    LooksTheme(brand = brand) {
    }
}
