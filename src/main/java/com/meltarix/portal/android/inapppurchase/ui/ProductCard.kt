/*
 * Renders a product offer as a Compose card with an optional Lottie animation, a name/subtitle
 * header with an optional crown, a list of highlight rows, legal text and a purchase button.
 * ProductCard is the entry point; small predicate functions decide from ProductData and the
 * landscape flag which sections appear. Every child receives the same isPlaceHolder flag, so the
 * whole card switches together between Accompanist shimmer placeholders and real content. Legal
 * texts are AnnotatedStrings built from string resources, and both variants share a
 * cancellation-policy suffix that embeds the price and a localized period from
 * convertPricingPeriodToString. User actions leave the card only through two callbacks, one with
 * the contract URL and one with the product id.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.data.CrownType
import com.meltarix.portal.android.inapppurchase.data.Highlight
import com.meltarix.portal.android.inapppurchase.data.HighlightType
import com.meltarix.portal.android.inapppurchase.data.Pricing
import com.meltarix.portal.android.inapppurchase.data.PricingPeriod
import com.meltarix.portal.android.inapppurchase.data.ProductData
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.looksui.components.LooksLottieAnimation
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

/**
 * Plays a Lottie composition loaded from a URL or an asset path, chosen by
 * getLottieCompositionSpec. Playback is never started by composition alone: one effect starts it
 * when real content is shown with shouldAnimate set, and a second replays it after a tap. Both
 * check isPlaying first, so a second run is not started over one already playing.
 */
@Composable
fun LottieView(isPlaceHolder: Boolean, imageUri: String, shouldAnimate: Boolean) {
    // Set to true by a tap on the column and reset by the second effect once its animation has
    // run; animate suspends until playback ends, so the reset comes only after the replay
    // finishes.
    var reanimate by remember {
        mutableStateOf(false)
    }
    val composition =
        rememberLottieComposition(getLottieCompositionSpec(imageUri))
    val lottieAnimatable = rememberLottieAnimatable()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .placeholder(
                visible = isPlaceHolder,
                highlight = PlaceholderHighlight.shimmer()
            )
            .clickable { reanimate = true },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LooksLottieAnimation(
            composition = composition.value,
            progress = lottieAnimatable.progress,
            modifier = Modifier.fillMaxSize()
        )
    }
    // Restarts whenever shouldAnimate or isPlaceHolder changes, so the animation plays once the
    // placeholder is replaced by content while animation is requested, e.g. isPlaceHolder going
    // from true to false with shouldAnimate true.
    LaunchedEffect(shouldAnimate, isPlaceHolder) {
        if (!isPlaceHolder && shouldAnimate && !lottieAnimatable.isPlaying) {
            lottieAnimatable.animate(composition.value)
        }
    }
    // Keyed on the flag itself, so this effect runs again only when reanimate actually changes
    // value.
    LaunchedEffect(reanimate) {
        if (reanimate && !lottieAnimatable.isPlaying) {
            lottieAnimatable.animate(composition.value)
            reanimate = false
        }
    }
}

/**
 * Shows caption-styled legal text. The click offset from ClickableText is ignored, so a tap
 * anywhere in the text calls onClicked, not only on the colored link span; the default no-op is
 * used for the VAT variant, which has no action.
 */
@Composable
private fun LegalText(
    legalText: AnnotatedString,
    isPlaceHolder: Boolean,
    onClicked: () -> Unit = {},
) {
    ClickableText(
        text = legalText,
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(
                visible = isPlaceHolder,
                highlight = PlaceholderHighlight.shimmer()
            )
            .padding(top = 20.dp)
            .testTag("legalText"),
        style = LooksTheme.typography.caption.copy(color = LooksTheme.colors.textColorTertiary),
        onClick = { onClicked() }
    )
}

/**
 * Preview with the default sample data: active, best seller, no trial, so the badge shows the
 * active text and the button shows the plain price line.
 */
@LightDarkPreview
@Composable
private fun PreviewProductCard(
    brand: LooksBrand,
) {
    val productData = generatePreviewProductData(brand)
    LooksTheme(brand) {
        ProductCard(
            productData = productData,
            isPlaceHolder = false,
            shouldAnimate = true,
            landscape = false,
            brandName = brand.toString(),
            onContractDownloadClicked = {},
            onPurchaseClicked = {},
        )
    }
}

/**
 * Draws nothing unless at least one flag is set. Text and color follow the priority active, then
 * best seller, then special; e.g. isActive and isBestSeller both true gives the active text on
 * primaryVariant, while best seller or special alone use secondary.
 */
@Composable
private fun Badge(isPlaceHolder: Boolean, isBestSeller: Boolean = false, isSpecial: Boolean = false, isActive: Boolean = false) {
    if (isActive || isBestSeller || isSpecial) {
        val backgroundColor = if (isActive) {
            LooksTheme.colors.primaryVariant
        } else {
            LooksTheme.colors.secondary
        }
        val badgeText = when {
            isActive -> stringResource(id = R.string.iap_active)
            isBestSeller -> stringResource(id = R.string.iap_bestseller)
            isSpecial -> stringResource(id = R.string.iap_special)
            else -> ""
        }
        // Only the bottom-end corner is rounded, so the badge sits square in the card's top-start
        // corner, where the card's own 15dp rounding clips it.
        val shape = RoundedCornerShape(
            bottomStart = 0.dp, bottomEnd = 15.dp,
            topStart = 0.dp, topEnd = 0.dp
        )
        Box {
            // Clip comes before placeholder and background so both are cut to the badge shape; the
            // placeholder uses the badge color so the loading state keeps the badge's look.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(shape)
                    .placeholder(
                        visible = isPlaceHolder,
                        color = backgroundColor,
                        shape = shape,
                        highlight = PlaceholderHighlight.shimmer()
                    )
                    .background(backgroundColor)
                    .padding(start = 20.dp, top = 6.dp, end = 20.dp, bottom = 6.dp)
                    .testTag("badgeText"),
                text = badgeText,
                color = contentColorFor(backgroundColor),
                fontSize = 10.sp
            )
        }
    }
}

/**
 * Lays out name and subtitle on the left and, for any crownType other than NONE, a round crown
 * icon on the right, spaced apart across the full width.
 */
@Composable
private fun ProductHeader(isPlaceHolder: Boolean, data: ProductData) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            Text(
                text = data.name,
                style = LooksTheme.typography.h4,
                modifier = Modifier.placeholder(
                    visible = isPlaceHolder,
                    highlight = PlaceholderHighlight.shimmer()
                )
            )
            Spacer(modifier = Modifier.height(1.dp))
            Text(
                text = data.subtitle,
                style = LooksTheme.typography.subtitle1,
                color = LooksTheme.colors.textColorSecondary,
                modifier = Modifier.placeholder(
                    visible = isPlaceHolder,
                    highlight = PlaceholderHighlight.shimmer()
                )
            )
        }
        if (data.crownType != CrownType.NONE) {
            // SILVER uses the tertiary text color and GOLD the warning color; any other non-NONE
            // value throws during composition.
            val crownColor = when (data.crownType) {
                CrownType.SILVER -> LooksTheme.colors.textColorTertiary
                CrownType.GOLD -> LooksTheme.colors.warning
                else -> throw IllegalStateException("Only TOP and PRO product types should reach this code")
            }
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(crownColor)
                    .placeholder(
                        visible = isPlaceHolder,
                        highlight = PlaceholderHighlight.shimmer()
                    )
                    .testTag("crown"),
                contentAlignment = Alignment.Center

            ) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_upsell_crown),
                    contentDescription = data.name,
                    tint = LooksTheme.colors.surface
                )
            }
        }
    }
}

/**
 * Preview with a seven-day trial and best-seller flag; a trialPeriodDays above zero switches both
 * the VAT legal text and the button to their trial variants.
 */
@LightDarkPreview
@Composable
private fun PreviewProductCardWithTestPeriod(
    brand: LooksBrand
) {
    val productData = generatePreviewProductData(
        brand = brand, pricingTrialPeriodDays = 7,
        isActive = false, isBestSeller = true, isSpecial = false
    )
    LooksTheme(brand) {
        ProductCard(
            productData = productData,
            isPlaceHolder = false,
            shouldAnimate = true,
            landscape = false,
            brandName = brand.toString(),
            onContractDownloadClicked = {},
            onPurchaseClicked = {},
        )
    }
}

/**
 * Shows one highlight as an icon plus text. The highlight type picks both icon and tint: CHECKMARK
 * gives a filled check in the success color, DASH a remove outline in the secondary text color.
 * Both when blocks are exhaustive over the enum, so a new type fails to compile until it is mapped
 * here.
 */
@Composable
private fun ProductHighlight(isPlaceHolder: Boolean, highlight: Highlight) {
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .placeholder(
                visible = isPlaceHolder,
                highlight = PlaceholderHighlight.shimmer()
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val vector = when (highlight.highlightType) {
            HighlightType.CHECKMARK -> Icons.Filled.CheckCircle
            HighlightType.DASH -> Icons.Filled.RemoveCircleOutline
        }
        val tint = when (highlight.highlightType) {
            HighlightType.CHECKMARK -> LooksTheme.colors.success
            HighlightType.DASH -> LooksTheme.colors.textColorSecondary
        }
        Icon(
            imageVector = vector,
            contentDescription = highlight.text,
            tint = tint,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = highlight.text,
            style = LooksTheme.typography.body1,
            color = LooksTheme.colors.textColorSecondary
        )
    }
}

/**
 * Builds fixed sample data for the previews. Price is monthly, and pricingTrialPeriodDays passes
 * straight into Pricing, so a value above zero drives the trial texts. The animation path has no
 * http prefix, so getLottieCompositionSpec loads it as an asset.
 */
private fun generatePreviewProductData(
    brand: LooksBrand,
    pricingTrialPeriodDays: Int = 0,
    isActive: Boolean = true,
    isBestSeller: Boolean = true,
    isSpecial: Boolean = false,
): ProductData {
    val pricing = Pricing("10.23 €", PricingPeriod.MONTH, pricingTrialPeriodDays)
    return ProductData(
        "sku",
        "ProMail",
        "$brand Premium Upgrade",
        "test_images/dummy_lottie_animation.json",
        listOf(
            Highlight("5 GB Speicherplatz für Ihre E-Mails", HighlightType.CHECKMARK),
            Highlight("50 MB große Anhänge versenden", HighlightType.CHECKMARK),
            Highlight("5 GB Cloud-Speicher", HighlightType.DASH),
            Highlight("10 individuelle E-Mail-Adressen", HighlightType.CHECKMARK),
            Highlight("Keine Werbung in Ihrer GMX App", HighlightType.DASH),
            Highlight("Jederzeit kündbar unter \"Abos\" bei Google Play", HighlightType.CHECKMARK)
        ),
        pricing,
        false,
        isBestSeller = isBestSeller,
        isSpecial = isSpecial,
        isActive = isActive,
        crownType = CrownType.SILVER, 0, false, "http"
    )
}

/**
 * Displays a generic product for purchase.
 *
 * @param productData The generic purchase info
 * @param isPlaceHolder Whether shimmering placeholders are shown instead of the content
 * @param shouldAnimate Whether the product animation should play
 * @param landscape Whether the card is shown in landscape; the product image is hidden then
 * @param brandName Brand name used in the legal text
 * @param onContractDownloadClicked Called when attempting to download the contract
 * @param onPurchaseClicked Called when attempting to purchase
 */
@Composable
fun ProductCard(
    productData: ProductData,
    isPlaceHolder: Boolean,
    shouldAnimate: Boolean,
    landscape: Boolean,
    brandName: String,
    onContractDownloadClicked: (url: String) -> Unit,
    onPurchaseClicked: (sku: String) -> Unit,
) {
    // Scrolling is applied to the card itself, and the padding after verticalScroll lies inside
    // the scrolled content, giving the card margins from the screen edges.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 40.dp),
        shape = RoundedCornerShape(15.dp),
        elevation = 8.dp,
        contentColor = LooksTheme.colors.textColorPrimary
    ) {
        // Badge and the column are both children of the card's content and overlap; the column's
        // 32dp top padding leaves room so the badge does not cover the header.
        Badge(isPlaceHolder, productData.isBestSeller, productData.isSpecial, productData.isActive)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The animation is shown only in portrait and only when the image string is non-empty;
            // in landscape its 100dp height plus spacer are dropped.
            if (canProductCardShowImage(landscape, productData)) {
                LottieView(isPlaceHolder, productData.productImage, shouldAnimate)
                Spacer(modifier = Modifier.height(20.dp))
            }
            ProductHeader(isPlaceHolder, productData)
            Spacer(modifier = Modifier.height(12.dp))
            Column(
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .testTag("productHighlights"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One row per highlight in list order; an empty list leaves an empty column that
                // still adds its 32dp bottom padding.
                for (highlight in productData.productHighlights) {
                    ProductHighlight(isPlaceHolder = isPlaceHolder, highlight = highlight)
                }
            }
            // Takes the remaining height so the legal block and button are pushed to the bottom
            // when the content is shorter than the card.
            Spacer(modifier = Modifier.weight(1f))
            // The divider, legal text and button appear only if purchase is allowed or a contract
            // URL exists; e.g. hidePurchaseButton true with a blank contractUrl drops the whole
            // block.
            if (canShowPurchaseButtonOrContractDownload(productData)) {
                Divider()
                // The contract text takes precedence over the VAT text; orEmpty never yields an
                // empty string here, because the URL was just checked to be non-blank.
                if (hasContractDownloadUrl(productData)) {
                    LegalText(
                        legalText = getDownloadContractLegalString(productData.pricing),
                        isPlaceHolder = isPlaceHolder,
                        onClicked = { onContractDownloadClicked(productData.contractUrl.orEmpty()) },
                    )
                } else {
                    // The VAT path needs non-null pricing, since getVatLegalString dereferences it
                    // with !! and throws otherwise.
                    LegalText(getVatLegalString(productData, brandName), isPlaceHolder)
                }
                // The button depends only on hidePurchaseButton, independent of which legal text
                // was chosen above.
                if (isPurchaseAllowed(productData)) {
                    Spacer(modifier = Modifier.height(20.dp))
                    PurchaseButton(
                        isPlaceHolder = isPlaceHolder,
                        data = productData,
                        onPurchaseClicked = onPurchaseClicked
                    )
                }
            }
        }
    }
}

/**
 * Joins part one, the link part in primaryVariant, and part three with single spaces, then appends
 * the cancellation policy. The link is styled by color only; LegalText makes the whole text
 * clickable.
 */
@Composable
private fun getDownloadContractLegalString(pricing: Pricing?): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(R.string.iap_contract_download_pt1))
        append(" ")
        withStyle(
            style = SpanStyle(
                color = LooksTheme.colors.primaryVariant,
            )
        ) {
            append(stringResource(R.string.iap_contract_download_pt2_link))
        }
        append(" ")
        append(stringResource(R.string.iap_contract_download_pt3))
        cancellationPolicyString(pricing)
    }
}

/**
 * An extension on the builder so it appends into the caller's string; it must be composable
 * because stringResource needs composition, and the lint suppression allows the lowercase name on
 * a composable that returns Unit.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun AnnotatedString.Builder.cancellationPolicyString(pricing: Pricing?) {
    append(" ")
    append(stringResource(R.string.iap_cancellation_policy_pt1))
    // The price sentence is added only with pricing; parts one and three always appear. E.g.
    // "10.23 €" with MONTH formats part two with that price and the month text.
    pricing?.let {
        val pricingPeriod = convertPricingPeriodToString(it)
        append(" ")
        append(stringResource(R.string.iap_cancellation_policy_pt2, it.price, pricingPeriod))
    }
    append(" ")
    append(stringResource(R.string.iap_cancellation_policy_pt3))
}

private fun canProductCardShowImage(isLandscape: Boolean, productData: ProductData) =
    !isLandscape && productData.productImage.isNotEmpty()

/**
 * The legal and button block is shown if either predicate below holds.
 */
private fun canShowPurchaseButtonOrContractDownload(productData: ProductData) =
    isPurchaseAllowed(productData) || hasContractDownloadUrl(productData)

/**
 * Null, empty and whitespace-only URLs all count as absent.
 */
private fun hasContractDownloadUrl(productData: ProductData) =
    !productData.contractUrl.isNullOrBlank()

private fun isPurchaseAllowed(productData: ProductData) =
    !productData.hidePurchaseButton

/**
 * Chooses the trial or non-trial main sentence by trialPeriodDays above zero, formats it with the
 * brand name, and then appends the shared cancellation policy.
 */
@Composable
private fun getVatLegalString(
    data: ProductData,
    brandName: String,
): AnnotatedString {
    val pricing = data.pricing!!
    return buildAnnotatedString {
        val mainText =
            if (pricing.trialPeriodDays > 0) R.string.iap_legal_text_with_test_period
            else R.string.iap_legal_text_without_test_period
        append(stringResource(mainText, brandName))
        cancellationPolicyString(data.pricing)
    }
}

@Composable
private fun getLottieCompositionSpec(imageUri: String): LottieCompositionSpec {
    // Any string starting with "http", which includes "https", is loaded from the network; every
    // other string is treated as a path in the app's assets.
    return if (imageUri.startsWith("http")) {
        LottieCompositionSpec.Url(imageUri)
    } else {
        LottieCompositionSpec.Asset(imageUri)
    }
}

/**
 * Renders nothing when pricing is null. Clicks are ignored while the placeholder is shown, so no
 * purchase starts from a loading card.
 */
@Composable
private fun PurchaseButton(
    isPlaceHolder: Boolean,
    data: ProductData,
    onPurchaseClicked: (String) -> Unit,
) {
    val localPricing = data.pricing
    localPricing?.let { pricing ->
        LooksButton(
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(
                    visible = isPlaceHolder,
                    color = LooksTheme.colors.primaryVariant,
                    highlight = PlaceholderHighlight.shimmer()
                )
                .testTag("purchaseButton"),
            onClick = { if (!isPlaceHolder) onPurchaseClicked(data.productId) }
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val pricingPeriod = convertPricingPeriodToString(pricing)
                // The plural text is read through the context's resources because it needs
                // getQuantityString with a count.
                val resources = LocalContext.current.resources

                // With a trial, the first line is the plural free-trial text for the day count,
                // e.g. 7 picks the plural form for 7 and formats it with 7, and a caption line
                // then gives the price per period after the trial; without a trial a single line
                // shows price per period.
                val isTestPeriodActive = pricing.trialPeriodDays > 0
                val firstLine =
                    if (isTestPeriodActive) resources.getQuantityString(
                        R.plurals.iap_free_trial_button, pricing.trialPeriodDays,
                        pricing.trialPeriodDays
                    ) else
                        stringResource(
                            R.string.iap_no_trial_price,
                            pricing.price,
                            pricingPeriod
                        )
                Text(text = firstLine)
                if (isTestPeriodActive)
                    Text(
                        text = stringResource(
                            R.string.iap_free_trial_conditions,
                            pricing.price,
                            pricingPeriod
                        ),
                        style = LooksTheme.typography.caption
                    )
            }
        }
    }
}

/**
 * Maps the pricing period to localized text. Single-unit periods use their own resource;
 * multi-unit ones prefix a count to the plural unit, e.g. MONTH_3 gives "3 " followed by the
 * months text and WEEKS_4 gives "4 " followed by the weeks text. The when is exhaustive over the
 * enum.
 */
@Composable
private fun convertPricingPeriodToString(pricing: Pricing): String {
    val pricingPeriod = when (pricing.pricingPeriod) {
        PricingPeriod.WEEK -> stringResource(id = R.string.iap_week)
        PricingPeriod.WEEKS_4 -> "4 ${stringResource(id = R.string.iap_weeks)}"
        PricingPeriod.MONTH -> stringResource(id = R.string.iap_month)
        PricingPeriod.YEAR -> stringResource(id = R.string.iap_year)
        PricingPeriod.MONTH_3 -> "3 ${stringResource(id = R.string.iap_months)}"
        PricingPeriod.MONTH_6 -> "6 ${stringResource(id = R.string.iap_months)}"
    }
    return pricingPeriod
}
