/*
 * Shows a screen where the user picks one of several e-mail accounts and confirms the choice.
 * AccountPickerScreen keeps the current pick as local Compose state and draws one AccountRow per
 * account in a scrolling area. It passes the chosen account to its caller only when Continue is
 * pressed. AccountRow keeps no state of its own and reports taps upward, while ContactBadge draws
 * the round initial beside each row. A preview composable runs the screen on sample data inside a
 * themed wrapper, and a file-level padding constant keeps text, rows and buttons on one horizontal
 * inset.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.ProvideLocalContentColor
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.looksui.components.LooksOutlinedButton
import com.meltarix.portal.android.looksui.components.LooksRadioButton
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.mail.netid.R
import com.meltarix.portal.android.mail.netid.getDefaultOrFirst
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.mail.netid.ui.theming.looksBrandFromNetIdBrand
import java.util.Locale

/**
 * Screen entry point. The selection changes only inside this composable. The caller hears about it
 * through onAccountSelected, which only the Continue button calls, or through onBack from the Back
 * button.
 */
@Composable
internal fun AccountPickerScreen(
    state: NetIdState.AccountPickerScreen,
    onAccountSelected: (NetIdAccount) -> Unit,
    onBack: () -> Unit,
) {
    // Starts from getDefaultOrFirst on the account list, and the result may be null, which the
    // Continue button checks for. remember has no key, so this first pick is computed when the
    // screen enters composition and then survives recompositions. After that it changes only
    // through row taps.
    var selectedAccount by remember { mutableStateOf(state.accounts.getDefaultOrFirst()) }

    // Sets the default content color to the one that matches the theme background, so the text
    // below reads against it without each Text setting a color.
    ProvideLocalContentColor(looksContentColorFor(LooksTheme.colors.background)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // weight(1f) gives this scrolling column all the height left after the button column
            // below. The buttons therefore stay fixed at the bottom while a long account list
            // scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Aligned to the end edge, unlike the centered content that follows, and padded
                // away from the top and end edges.
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_netid),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 12.dp, end = 32.dp)
                        .width(60.dp)
                        .align(Alignment.End),
                )
                // Landscape gets a 16 dp gap instead of 90 dp, so the account list keeps room when
                // the screen is short.
                Spacer(
                    Modifier.height(
                        if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            16.dp
                        } else {
                            90.dp
                        },
                    ),
                )
                // Brand logo comes from the resource id carried in the state. A null description
                // marks it as decorative for accessibility.
                Image(
                    painter = painterResource(id = state.brandLogo.id),
                    contentDescription = null,
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = state.title,
                    style = LooksTheme.typography.h6,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(HORIZONTAL_PADDING),
                )
                Spacer(Modifier.height(40.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.email_addresses),
                        style = LooksTheme.typography.subtitle2,
                        color = LooksTheme.colors.primaryVariant,
                        modifier = Modifier
                            .padding(horizontal = HORIZONTAL_PADDING),
                    )
                    Spacer(Modifier.height(12.dp))
                    // One row per account. A row counts as selected when it equals
                    // selectedAccount, and tapping it replaces the selection, which recomposes
                    // every row with its new flag.
                    state.accounts.forEach { account ->
                        AccountRow(
                            account = account,
                            isSelected = account == selectedAccount,
                            onClicked = { selectedAccount = it },
                        )
                    }
                }
            }
            // Sits outside the scrolling column, so these buttons are always visible.
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(horizontal = HORIZONTAL_PADDING),
            ) {
                // Enabled only while a selection exists. The let in onClick repeats that check, so
                // null never reaches onAccountSelected.
                LooksButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { selectedAccount?.let { onAccountSelected(it) } },
                    colors = ButtonDefaults.buttonColors(backgroundColor = LooksTheme.colors.primaryVariant),
                    enabled = selectedAccount != null,
                ) {
                    Text(text = stringResource(id = R.string.button_continue))
                }
                Spacer(Modifier.height(8.dp))
                // Back only forwards to onBack and leaves the current selection untouched.
                LooksOutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onBack,
                ) {
                    Text(text = stringResource(id = R.string.button_back))
                }
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Stateless row. Both the whole row and its radio button report the same account through
 * onClicked, and the parent decides what selection means.
 */
@Composable
private fun AccountRow(account: NetIdAccount, isSelected: Boolean, onClicked: (NetIdAccount) -> Unit) {
    // clickable comes before padding, so the touch area includes the start inset as well as the
    // content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClicked(account) }
            .padding(start = HORIZONTAL_PADDING),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The full email is passed as the letter, and the badge shows only its first character.
        ContactBadge(letter = account.email, color = account.badgeColor)
        // The divider sits inside this padded column, so it starts after the badge instead of
        // running under it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HORIZONTAL_PADDING),
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the name and email whatever width the radio button leaves. Long
                // text is cut with an ellipsis instead of pushing the radio button off the row.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = account.name,
                        style = LooksTheme.typography.body1,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Spacer(Modifier.height(4.dp))
                    // Medium alpha dims the email so it reads as secondary to the name above it.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.medium,
                    ) {
                        Text(
                            text = account.email,
                            style = LooksTheme.typography.body2,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
                // Tapping the radio button has the same effect as tapping the row.
                LooksRadioButton(
                    selected = isSelected,
                    onClick = { onClicked(account) },
                    modifier = Modifier
                        .padding(end = HORIZONTAL_PADDING),
                )
            }
            Spacer(Modifier.height(8.dp))
            Divider()
        }
    }
}

/**
 * 40 dp circle filled with the account's badge color, given as an ARGB Int and wrapped with
 * Color(Int). The initial is centered inside it.
 */
@Composable
private fun ContactBadge(letter: String, color: Int) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(Color(color)),
        contentAlignment = Alignment.Center,
    ) {
        // Locale.ROOT keeps the upper-casing the same whatever the device language is. For
        // example, an email starting "alex" shows "A".
        Text(text = letter.substring(0, 1).uppercase(Locale.ROOT))
    }
}

/**
 * Preview that wraps the screen in the theme derived from the given brand. It uses a soft-login
 * state with ten sample accounts, enough to make the list scroll, and no-op callbacks.
 */
@LightDarkPreview
@Composable
fun AccountPickerScreenPreview(brand: NetIdBrand) {
    LooksTheme(looksBrandFromNetIdBrand(brand)) {
        AccountPickerScreen(
            state = NetIdState.AccountPickerScreen(
                brand,
                LoginType.SOFT_LOGIN,
                "Login bei Beispielshop mit Ihrer E-Mail Adresse",
                listOf(
                    NetIdAccount(1L, "1", "Max Mosterdmann", "alex.sample@mail.example", Color.LightGray.toArgb()),
                    NetIdAccount(2L, "2", "Jean Modaal", "Chris.Average@mail.example", Color.Magenta.toArgb()),
                    NetIdAccount(3L, "3", "Jean Todt", "robin.demo@org.example", Color.LightGray.toArgb()),
                    NetIdAccount(4L, "4", "Charles LeClerc", "Kim.Typical@mail.example", Color.Magenta.toArgb()),
                    NetIdAccount(5L, "5", "Max Verstappn", "sam.driver@mail.example", Color.LightGray.toArgb()),
                    NetIdAccount(6L, "6", "Mick Schumacher", "Pat.Tester43@mail.example", Color.Magenta.toArgb()),
                    NetIdAccount(7L, "7", "Lionel Messi", "alex.placeholder@mail.example", Color.LightGray.toArgb()),
                    NetIdAccount(8L, "8", "Rafael Nadal", "Lee-Player@mail.example", Color.Magenta.toArgb()),
                    NetIdAccount(
                        9L,
                        "9",
                        "I'm running out of names",
                        "nonames@gmx.net",
                        Color.LightGray.toArgb(),
                    ),
                    NetIdAccount(
                        10L,
                        "10",
                        "Last one",
                        "mr.last@gmx.nl",
                        Color.Magenta.toArgb(),
                    ),
                ),
            ),
            onAccountSelected = {},
            onBack = {},
        )
    }
}

/**
 * Shared horizontal inset, so the title, section label, rows, badge gap and buttons line up on the
 * same edge.
 */
private val HORIZONTAL_PADDING = 18.dp
