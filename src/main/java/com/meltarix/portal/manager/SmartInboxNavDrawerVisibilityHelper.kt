/*
 * Decides which smart inbox category entries and whether the wizard teaser the navigation drawer
 * shows for one account, and returns all of them together in a single
 * SmartInboxNavDrawerEntriesVisibility. getVisibility reads the global feature flags and the
 * account's own category switches once, then picks one of three branches. Each category entry goes
 * through mapBooleansToVisibility, and the General entry is derived from the other three through
 * isVisibleAnyOf. The helper keeps no state between calls beyond its constructor values, so each
 * call reflects the flags and account as they are at that moment.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.SmartInboxNavDrawerEntryState.GONE
import com.meltarix.portal.manager.SmartInboxNavDrawerEntryState.VISIBLE

/**
 * Helper class to get the nav drawer entry visibility of the smart inbox categories.
 *
 * Rules are:
 * 1. If wizard entry is enabled and the newsletter category is not active for the account:
 * - hide all other entries
 * 2. Else display the categories, but depending on the wizard selection:
 * - do not display "Orders" if not selected in wizard
 * - do not display "Social media" if not selected in wizard
 * - do not display "Newsletter" if not selected in wizard
 * 3. Do not display "General" if "Newsletter", "Social media" nor "Orders" is displayed
 */
class SmartInboxNavDrawerVisibilityHelper(
    private val featureManager: FeatureManager,
    private val account: Account?,
    private val isWizardAllowedByPermissionState: Boolean,
) {

    /**
     * The collapsed flag is copied from the account unchanged in every branch, whatever the wizard
     * or teaser state is.
     */
    fun getVisibility(): SmartInboxNavDrawerEntriesVisibility {
        val wizardEntryEnabledThroughCocos = featureManager.isFeatureActivatedForAccount(
            account,
            FeatureEnum.SMART_INBOX_WIZARD_DRAWER_ENTRY,
        )
        // The wizard entry counts as enabled only when both the account-level toggle and the
        // permission state given to the constructor allow it; if either is false, the wizard entry
        // is off.
        val wizardEntryFeatureEnabled = wizardEntryEnabledThroughCocos && isWizardAllowedByPermissionState
        // These flags are global and read without the account; a category entry needs both its
        // global flag and the matching account switch.
        val receiptsFeatureEnabled = featureManager.isFeatureEnabled(FeatureEnum.TNT_MY_ORDERS)
        val newsletterFeatureEnabled = featureManager.isFeatureEnabled(FeatureEnum.NEWSLETTER_CATEGORY)
        val generalFeatureEnabled = featureManager.isFeatureEnabled(FeatureEnum.GENERAL_CATEGORY)
        val socialMediaFeatureEnabled = featureManager.isFeatureEnabled(FeatureEnum.SOCIAL_MEDIA_CATEGORY)
        // A null account turns every account switch to false, so every category entry becomes GONE
        // and the newsletter condition of the first branch can never hold.
        val accountHasOrdersCategoryEnabled = account?.isOrdersCategoryActive ?: false
        val accountHasNewsletterCategoryEnabled = account?.isSmartInboxNewsletterActive ?: false
        val accountHasSocialMediaCategoryEnabled = account?.isSocialMediaCategoryActive ?: false
        val accountHasSmartFoldersCollapsedEnabled = account?.isSmartInboxFoldersCollapsed ?: false

        val visibility: SmartInboxNavDrawerEntriesVisibility
        // With the wizard enabled and the newsletter category active, the teaser is hidden and the
        // categories are computed the same way as in the final branch.
        if (wizardEntryFeatureEnabled && accountHasNewsletterCategoryEnabled) {
            val newsletterEntryVisibility =
                mapBooleansToVisibility(newsletterFeatureEnabled, accountHasNewsletterCategoryEnabled)
            val ordersEntryVisibility = mapBooleansToVisibility(receiptsFeatureEnabled, accountHasOrdersCategoryEnabled)
            val socialMediaEntryVisibility =
                mapBooleansToVisibility(socialMediaFeatureEnabled, accountHasSocialMediaCategoryEnabled)
            // General is VISIBLE only when its own flag is on and at least one other entry is
            // VISIBLE; e.g. flag on with Orders VISIBLE and the others GONE gives VISIBLE, while
            // all three GONE gives GONE even with the flag on.
            val generalEntryVisibility =
                if (
                    generalFeatureEnabled &&
                    isVisibleAnyOf(ordersEntryVisibility, newsletterEntryVisibility, socialMediaEntryVisibility)
                ) {
                    VISIBLE
                } else {
                    GONE
                }
            visibility = SmartInboxNavDrawerEntriesVisibility(
                teaserVisible = false,
                newsletterCategoryState = newsletterEntryVisibility,
                generalCategoryState = generalEntryVisibility,
                ordersCategoryState = ordersEntryVisibility,
                socialMediaCategoryState = socialMediaEntryVisibility,
                collapsed = accountHasSmartFoldersCollapsedEnabled,
            )
        } else if (wizardEntryFeatureEnabled && !accountHasNewsletterCategoryEnabled) {
            // Here the teaser replaces the categories, so every entry is GONE regardless of the
            // feature flags or account switches.
            visibility = SmartInboxNavDrawerEntriesVisibility(
                teaserVisible = true,
                newsletterCategoryState = GONE,
                generalCategoryState = GONE,
                ordersCategoryState = GONE,
                socialMediaCategoryState = GONE,
                collapsed = accountHasSmartFoldersCollapsedEnabled,
            )
        } else {
            // The wizard entry is off, so the teaser stays hidden and the entries depend only on
            // feature flags and account switches.
            val newsletterEntryVisibility =
                mapBooleansToVisibility(newsletterFeatureEnabled, accountHasNewsletterCategoryEnabled)
            val ordersEntryVisibility = mapBooleansToVisibility(receiptsFeatureEnabled, accountHasOrdersCategoryEnabled)
            val socialMediaEntryVisibility =
                mapBooleansToVisibility(socialMediaFeatureEnabled, accountHasSocialMediaCategoryEnabled)
            val generalEntryVisibility =
                if (
                    generalFeatureEnabled &&
                    isVisibleAnyOf(ordersEntryVisibility, newsletterEntryVisibility, socialMediaEntryVisibility)
                ) {
                    VISIBLE
                } else {
                    GONE
                }
            visibility = SmartInboxNavDrawerEntriesVisibility(
                teaserVisible = false,
                newsletterCategoryState = newsletterEntryVisibility,
                generalCategoryState = generalEntryVisibility,
                ordersCategoryState = ordersEntryVisibility,
                socialMediaCategoryState = socialMediaEntryVisibility,
                collapsed = accountHasSmartFoldersCollapsedEnabled,
            )
        }
        return visibility
    }

    /**
     * Both inputs must be true; e.g. TNT_MY_ORDERS enabled but the account's orders category
     * inactive gives GONE.
     */
    private fun mapBooleansToVisibility(
        categoryFeatureEnabled: Boolean,
        accountHasCategoryEnabled: Boolean,
    ): SmartInboxNavDrawerEntryState = if (categoryFeatureEnabled && accountHasCategoryEnabled) {
        VISIBLE
    } else {
        GONE
    }

    /**
     * Called with no arguments it returns false, since any on an empty array finds no match.
     */
    private fun isVisibleAnyOf(vararg smartInboxNavDrawerEntryStates: SmartInboxNavDrawerEntryState): Boolean =
        smartInboxNavDrawerEntryStates.any { it == VISIBLE }
}
