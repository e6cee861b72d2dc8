/*
 * Holds the visibility of the smart inbox drawer entries: the section shows when at least one of
 * the four category states is not GONE, whatever the teaser and collapsed flags say.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.manager.SmartInboxNavDrawerEntryState.GONE

data class SmartInboxNavDrawerEntriesVisibility(
    private val teaserVisible: Boolean,
    val ordersCategoryState: SmartInboxNavDrawerEntryState,
    val newsletterCategoryState: SmartInboxNavDrawerEntryState,
    val generalCategoryState: SmartInboxNavDrawerEntryState,
    val socialMediaCategoryState: SmartInboxNavDrawerEntryState,
    val collapsed: Boolean
) {
    fun isSmartInboxSectionVisible(): Boolean {
        return ordersCategoryState != GONE ||
            generalCategoryState != GONE ||
            newsletterCategoryState != GONE ||
            socialMediaCategoryState != GONE
    }

    /**
     * Exposes the private teaser flag read-only.
     */
    fun isTeaserVisible(): Boolean =
        teaserVisible
}
