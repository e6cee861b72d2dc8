/*
 * Creates the three parcel-tracking onboarding testimonials, each pairing a title and text
 * resolved via Context.getString with an avatar drawable id. The brand number chooses between two
 * resource sets of equal length. It is exposed as a () -> List<Testimony>, so each invoke resolves
 * the strings again and returns a new list.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import de.web.mobile.android.mail.R

/**
 * appBrand is checked only against 1, and any other value selects the second resource set.
 */
internal class TestimonyDataProviderTrackingListBuilder(
    private val appBrand: Int,
    private val context: Context
) : () -> List<Testimony> {

    /**
     * Three entries are built per call, in title, text and avatar order for each Testimony.
     */
    override fun invoke(): List<Testimony> {
        // brand 1 uses the WEB.DE resources, everything else the GMX ones
        val listOfTestimony = if (appBrand == 1) {
            // Avatars run 02, 03, 01 here, while the other branch uses 02, 01, 03, so the second
            // and third slots swap images between brands.
            listOf(
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_1_title_webde),
                    context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_1_text_webde),
                    R.drawable.ic_onboarding_avatar_02_webde
                ),
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_2_title_webde),
                    context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_2_text_webde),
                    R.drawable.ic_onboarding_avatar_03_webde
                ),
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_3_title_webde),
                    context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_3_text_webde),
                    R.drawable.ic_onboarding_avatar_01_webde
                )
            )
        } else {
            // Only the first avatar (02) lines up with the other branch, and the remaining two are
            // reversed.
            listOf(
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_1_title_gmx),
                    context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_1_text_gmx),
                    R.drawable.ic_onboarding_avatar_02_gmx
                ),
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_2_title_gmx),
                    context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_2_text_gmx),
                    R.drawable.ic_onboarding_avatar_01_gmx
                ),
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_3_title_gmx),
                    context.getString(R.string.smart_inbox_onboarding_tracking_testimonial_3_text_gmx),
                    R.drawable.ic_onboarding_avatar_03_gmx
                )
            )
        }
        // The list is rebuilt on every call and is not stored.
        return listOfTestimony
    }
}
