/*
 * Builds the three interest-based-ads onboarding testimonials, each made of a title string, a text
 * string and an avatar drawable resolved through the given Context. The brand number picks one of
 * two parallel resource sets. The strings are looked up on every invoke, so the result follows the
 * Context's current resources. As a () -> List<Testimony>, it can be passed wherever a list
 * supplier is expected.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import de.web.mobile.android.mail.R

/**
 * appBrand is compared only with the exact value 1, so 0 or any other number gets the second
 * resource set.
 */
internal class TestimonyDataProviderSmartAdsListBuilder(
    private val appBrand: Int,
    private val context: Context
) : () -> List<Testimony> {

    /**
     * Each call makes six getString lookups and builds three Testimony objects, passing title,
     * text and avatar id by position.
     */
    override fun invoke(): List<Testimony> {
        // brand 1 uses the WEB.DE resources, everything else the GMX ones
        val listOfTestimony = if (appBrand == 1) {
            // The avatars appear in the order 05, 04, 02, and the other branch uses the same
            // numbers in the same positions.
            listOf(
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_1_title_webde),
                    context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_1_text_webde),
                    R.drawable.ic_onboarding_avatar_05_webde
                ),
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_2_title_webde),
                    context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_2_text_webde),
                    R.drawable.ic_onboarding_avatar_04_webde
                ),
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_3_title_webde),
                    context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_3_text_webde),
                    R.drawable.ic_onboarding_avatar_02_webde
                )
            )
        } else {
            listOf(
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_1_title_gmx),
                    context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_1_text_gmx),
                    R.drawable.ic_onboarding_avatar_05_gmx
                ),
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_2_title_gmx),
                    context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_2_text_gmx),
                    R.drawable.ic_onboarding_avatar_04_gmx
                ),
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_3_title_gmx),
                    context.getString(R.string.smart_inbox_onboarding_smart_ads_testimonial_3_text_gmx),
                    R.drawable.ic_onboarding_avatar_02_gmx
                )
            )
        }
        // A fresh list is returned on each call; nothing is kept between invocations.
        return listOfTestimony
    }
}
