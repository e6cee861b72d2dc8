/*
 * Supplies the onboarding texts for one permission: a headline, a list of feature lines and a list
 * of testimonies, each chosen by the permission's type. Every value is a lazy property, so strings
 * are read from the context only when a property is first read, and the result is then cached for
 * the provider's lifetime. The public headline and feature properties pick among the private lazy
 * lists below. The testimony list instead leaves the choice to a selector object that receives
 * this provider and can reach its internal per-type testimony lists.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context

import com.meltarix.portal.trackandtrace.ui.onboarding.featurelist.PermissionFeatureDescription
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionType
import de.web.mobile.android.mail.R

class TestimonyDataProvider(
    context: Context,
    appBrand: Int,
    smartInboxPermission: PermissionData
) {

    /**
     * The when has no else branch, so it must cover every PermissionType, and a new type will not
     * compile until it gets a branch here and in headline. SI_MANUAL yields an empty list rather
     * than null, so callers can iterate without a check.
     */
    val feature: List<PermissionFeatureDescription> by lazy {
        when (smartInboxPermission.type) {
            PermissionType.SI_SMART_INBOX -> featureSmartInbox
            PermissionType.SI_TRACK_AND_TRACE -> featureTracking
            PermissionType.SI_INTEREST_BASED_ADS -> featureSmartAds
            // Returning emptyList() here means the private feature lists are never built for
            // SI_MANUAL.
            PermissionType.SI_MANUAL -> emptyList()
        }
    }

    val headline: String by lazy {
        when (smartInboxPermission.type) {
            PermissionType.SI_SMART_INBOX -> headlineSmartInbox
            PermissionType.SI_TRACK_AND_TRACE -> headlineTracking
            PermissionType.SI_INTEREST_BASED_ADS -> headlineSmartAds
            // SI_MANUAL has no headline of its own and reuses the quality text.
            PermissionType.SI_MANUAL -> headlineQuality
        }
    }

    /**
     * The selector object is the lazy initializer, so it runs once, on the first read of
     * testimonyList. Because it is given this provider, it can read the internal listOfTestimony
     * properties, which are lazy themselves and are built only if chosen.
     */
    val testimonyList: List<Testimony> by lazy(TestimonyDataProviderPermissionListSelector(smartInboxPermission, this))

    /**
     * Each headline is resolved separately, so reading headline loads only the one string its
     * branch needs.
     */
    private val headlineSmartInbox by lazy { context.getString(R.string.smart_inbox_onboarding_smart_inbox_headline) }
    private val headlineTracking by lazy { context.getString(R.string.smart_inbox_onboarding_tracking_headline) }
    private val headlineSmartAds by lazy { context.getString(R.string.smart_inbox_onboarding_smart_ads_headline) }
    private val headlineQuality by lazy { context.getString(R.string.smart_inbox_onboarding_quality_headline) }

    /**
     * Four entries, against three for the other types; list order follows the resource numbering.
     */
    private val featureSmartInbox by lazy {
        listOf(
            PermissionFeatureDescription(context.getString(R.string.smart_inbox_onboarding_smart_inbox_feature_1)),
            PermissionFeatureDescription(context.getString(R.string.smart_inbox_onboarding_smart_inbox_feature_2)),
            PermissionFeatureDescription(context.getString(R.string.smart_inbox_onboarding_smart_inbox_feature_3)),
            PermissionFeatureDescription(context.getString(R.string.smart_inbox_onboarding_smart_inbox_feature_4))
        )
    }

    private val featureTracking by lazy {
        listOf(
            PermissionFeatureDescription(context.getString(R.string.smart_inbox_onboarding_tracking_feature_1)),
            PermissionFeatureDescription(context.getString(R.string.smart_inbox_onboarding_tracking_feature_2)),
            PermissionFeatureDescription(context.getString(R.string.smart_inbox_onboarding_tracking_feature_3))
        )
    }

    private val featureSmartAds by lazy {
        listOf(
            PermissionFeatureDescription(context.getString(R.string.smart_inbox_onboarding_smart_ads_feature_1)),
            PermissionFeatureDescription(context.getString(R.string.smart_inbox_onboarding_smart_ads_feature_2)),
            PermissionFeatureDescription(context.getString(R.string.smart_inbox_onboarding_smart_ads_feature_3))
        )
    }

    /**
     * Each builder is passed as a lazy initializer, with the brand and context captured at
     * construction, so the list is built once, on first access.
     */
    internal val listOfTestimonySmartInbox: List<Testimony> by lazy(
        TestimonyDataProviderSmartInboxListBuilder(appBrand, context)
    )

    internal val listOfTestimonyTracking: List<Testimony> by lazy(
        TestimonyDataProviderTrackingListBuilder(appBrand, context)
    )

    internal val listOfTestimonySmartAds: List<Testimony> by lazy(
        TestimonyDataProviderSmartAdsListBuilder(appBrand, context)
    )

    /**
     * Both branches build three entries with the same title, text and avatar pattern. Only the
     * resource suffix and the avatar order differ: brand 1 pairs testimonial 1 with avatar 03,
     * while other brands pair it with avatar 01.
     */
    internal val listOfTestimonyOptimization: List<Testimony> by lazy {
        // brand 1 uses the WEB.DE testimonials, every other brand the GMX ones
        if (appBrand == 1) {
            listOf(
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_quality_testimonial_1_title_webde),
                    context.getString(R.string.smart_inbox_onboarding_quality_testimonial_1_text_webde),
                    R.drawable.ic_onboarding_avatar_03_webde
                ),

                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_quality_testimonial_2_title_webde),
                    context.getString(R.string.smart_inbox_onboarding_quality_testimonial_2_text_webde),
                    R.drawable.ic_onboarding_avatar_01_webde
                ),

                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_quality_testimonial_3_title_webde),
                    context.getString(R.string.smart_inbox_onboarding_quality_testimonial_3_text_webde),
                    R.drawable.ic_onboarding_avatar_05_webde
                )
            )
        } else {
            // Any appBrand other than 1, including unexpected values, falls through to this
            // branch.
            listOf(
                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_quality_testimonial_1_title_gmx),
                    context.getString(R.string.smart_inbox_onboarding_quality_testimonial_1_text_gmx),
                    R.drawable.ic_onboarding_avatar_01_gmx
                ),

                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_quality_testimonial_2_title_gmx),
                    context.getString(R.string.smart_inbox_onboarding_quality_testimonial_2_text_gmx),
                    R.drawable.ic_onboarding_avatar_03_gmx
                ),

                Testimony(
                    context.getString(R.string.smart_inbox_onboarding_quality_testimonial_3_title_gmx),
                    context.getString(R.string.smart_inbox_onboarding_quality_testimonial_3_text_gmx),
                    R.drawable.ic_onboarding_avatar_05_gmx
                )
            )
        }
    }
}
