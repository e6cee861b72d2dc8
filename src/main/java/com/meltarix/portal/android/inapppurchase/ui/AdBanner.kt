/*
 * Draws a promotional banner: a strip that fades from transparent into a caller-given background
 * colour, followed by an elevated, tappable card. The card has an icon panel on the left and
 * title, detail and footer text on the right. The caller supplies the icon, the three strings, the
 * background colour as a packed ARGB int and a listener that is called on each tap. A preview
 * renders the banner inside LooksTheme for a given brand with placeholder values.
 */
package com.meltarix.portal.android.inapppurchase.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

/**
 * elevatedBackgroundColor is wrapped with Color(Int) in two places, so the end of the gradient and
 * the block behind the card are the same colour and the fade joins it without a visible edge.
 */
@Composable
internal fun AdBanner(
    @DrawableRes iconResId: Int,
    title: String,
    detail: String,
    clickableFooter: String,
    @ColorInt elevatedBackgroundColor: Int,
    clickCallback: OnBannerClickListener
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The height comes from a dimension resource. The vertical gradient runs from transparent
        // at the top to opaque at the bottom, so whatever sits above shows through at first and
        // then blends into the block below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.iapBannerGradientHeight))
                .background(
                    brush = Brush.verticalGradient(
                        listOf(Color.Transparent, Color(elevatedBackgroundColor))
                    )
                )
        )
        Box(
            modifier = Modifier.background(Color(elevatedBackgroundColor)),
            contentAlignment = Alignment.TopStart
        ) {
            // Padding is applied before clickable, so the 6dp side and 12dp top and bottom margins
            // around the card do not respond to taps. Only the card surface calls onBannerClicked.
            Card(
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 12.dp)
                    .clickable(onClick = { clickCallback.onBannerClicked() }),
                shape = RoundedCornerShape(6.dp),
                contentColor = LooksTheme.colors.textColorPrimary,
                border = null,
                elevation = 10.dp
            ) {
                // Size the row to its tallest child so the icon box can fill the full height
                Row(
                    modifier = Modifier.height(IntrinsicSize.Max),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The weights 1f and 2f give the icon panel one third of the row width and the
                    // text two thirds. For example, a 300dp row gives a 100dp panel and 200dp of
                    // text. fillMaxHeight only works because the row's height is set to
                    // IntrinsicSize.Max.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .background(LooksTheme.colors.primaryVariant),
                        contentAlignment = Alignment.Center
                    ) {
                        // ContentScale.None draws the drawable at its own size, centred, instead
                        // of scaling it to the panel.
                        Image(
                            painter = painterResource(iconResId),
                            contentDescription = stringResource(R.string.iap_banner_icon_content_desc),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.None
                        )
                    }
                    // align(CenterVertically) overrides the row's Top alignment for this column
                    // only, so the text is centred against the taller icon panel.
                    Column(
                        modifier = Modifier
                            .weight(2f)
                            .padding(start = 12.dp, top = 4.dp, end = 10.dp, bottom = 4.dp)
                            .align(alignment = Alignment.CenterVertically),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = title, style = LooksTheme.typography.h7)
                        // The extra 13dp end padding makes the detail text wrap earlier than the
                        // title and footer.
                        Text(
                            text = detail,
                            modifier = Modifier.padding(0.dp, 0.dp, 13.dp, 0.dp),
                            color = LooksTheme.colors.textColorSecondary,
                            style = LooksTheme.typography.body2
                        )
                        // The footer uses primaryVariant, the same colour as the icon panel. It
                        // has no click handler of its own; a tap on it counts as a tap on the
                        // whole card.
                        Text(
                            text = clickableFooter,
                            color = LooksTheme.colors.primaryVariant,
                            style = LooksTheme.typography.body2
                        )
                    }
                }
            }
        }
    }
}

@LightDarkPreview
@Composable
internal fun PreviewAdBanner(brand: LooksBrand) {
    LooksTheme(brand) {
        // The title shows the brand's toString value, and the listener is empty, so taps in the
        // preview do nothing.
        AdBanner(
            iconResId = R.drawable.ic_upsell_crown,
            title = brand.toString(),
            detail = "Description",
            clickableFooter = "Click here",
            elevatedBackgroundColor = Color.White.toArgb(),
            clickCallback = object : OnBannerClickListener {
                override fun onBannerClicked() {
                }
            }
        )
    }
}
