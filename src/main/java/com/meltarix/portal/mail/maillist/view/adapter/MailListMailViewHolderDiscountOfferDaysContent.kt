/*
 * Renders the remaining-days label of a discount offer badge as one line of Compose text. A value
 * of zero shows a fixed "today" string, and every other count goes through a plural resource. The
 * class is itself a composable lambda, so an instance can be passed wherever a @Composable () ->
 * Unit is expected.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.looks.R as LooksR

// Remaining-days label of the discount offer badge
internal class MailListMailViewHolderDiscountOfferDaysContent(
    private val remainingDays: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text =
                when (remainingDays) {
                    // Zero is caught before the plural lookup. For example, 3 picks the plural
                    // form for 3 and also passes 3 as its format argument.
                    0 -> stringResource(R.string.today)
                    else ->
                        pluralStringResource(
                            R.plurals.days,
                            remainingDays,
                            remainingDays,
                        )
                },
            modifier =
                Modifier
                    .padding(
                        start = 4.dp,
                        top = 0.dp,
                        end = 4.dp,
                        bottom = 0.dp,
                    ).height(16.dp),
            color = colorResource(LooksR.color.widgetColorOnPrimary),
            maxLines = 1,
            style = LooksTheme.typography.overline,
        )
    }
}
