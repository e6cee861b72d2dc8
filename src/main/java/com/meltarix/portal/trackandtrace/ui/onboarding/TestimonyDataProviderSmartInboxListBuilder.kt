/*
 * Produces the three smart-inbox onboarding testimonials as a () -> List<Testimony>. Titles and
 * texts come from Context.getString, and avatars are drawable ids. The brand number selects one of
 * two resource sets that share the same slot structure. Because the strings are resolved inside
 * invoke, every call reflects the Context's current resources and yields a new list.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import de.web.mobile.android.mail.R

/**
 * Only appBrand == 1 is special-cased; every other value, including unknown ones, uses the second
 * set.
 */
internal class TestimonyDataProviderSmartInboxListBuilder(
    private val appBrand: Int,
    private val context: Context
) : () -> List<Testimony> {

    /**
     * The list order is fixed (testimonial 1, 2, 3), so callers that show them in sequence depend
     * on it.
     */
    override fun invoke(): List<Testimony> {
        // brand 1 uses the WEB.DE resources, everything else the GMX ones
        val listOfTestimony = if (appBrand == 1) {
            // Avatars here are 01, 05, 04. The second and third match the other branch, but the
            // first differs (03 there).
            listOf(
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_1_title_webde),
                    context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_1_text_webde),
                    R.drawable.ic_onboarding_avatar_01_webde
                ),
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_2_title_webde),
                    context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_2_text_webde),
                    R.drawable.ic_onboarding_avatar_05_webde
                ),
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_3_title_webde),
                    context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_3_text_webde),
                    R.drawable.ic_onboarding_avatar_04_webde
                )
            )
        } else {
            // This branch uses avatar 03 in the first slot, so the two brands differ in their
            // leading image.
            listOf(
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_1_title_gmx),
                    context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_1_text_gmx),
                    R.drawable.ic_onboarding_avatar_03_gmx
                ),
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_2_title_gmx),
                    context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_2_text_gmx),
                    R.drawable.ic_onboarding_avatar_05_gmx
                ),
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_3_title_gmx),
                    context.getString(R.string.smart_inbox_onboarding_smart_inbox_testimonial_3_text_gmx),
                    R.drawable.ic_onboarding_avatar_04_gmx
                )
            )
        }
        // A new list is built on each invocation, and no result is cached.
        return listOfTestimony
    }
}
