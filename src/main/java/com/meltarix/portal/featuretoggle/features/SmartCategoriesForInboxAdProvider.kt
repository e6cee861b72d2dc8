/*
 * Supplies the set of smart-category names under which inbox ads may be shown, read from the
 * advertisement config block.
 */
package com.meltarix.portal.featuretoggle.features

import android.content.Context

import com.meltarix.portal.manager.AdvertisementConfigBlock

class SmartCategoriesForInboxAdProvider(private val advertisementConfigBlock: AdvertisementConfigBlock, private val context: Context) {

    /**
     * A new set is built on every read, so it reflects the current config; a null list gives an
     * empty set, null and empty names are dropped, and duplicates collapse, so ["news", null, "",
     * "news"] yields {"news"}.
     */
    val smartCategoriesAllowedToDisplayAds: Set<String>
        get() {
            val smartCategoriesAllowedToDisplayAds = mutableSetOf<String>()
            advertisementConfigBlock.enabledSmartCategoriesForInboxAds?.filterNotNull()?.filterNot { it.isEmpty() }?.let { categories ->
                smartCategoriesAllowedToDisplayAds.addAll(categories)
            }
            return smartCategoriesAllowedToDisplayAds
        }

    private val preferences by lazy {
        context.getSharedPreferences(
            "debug_inbox_ads_smart_categories", Context.MODE_PRIVATE
        )
    }
}
