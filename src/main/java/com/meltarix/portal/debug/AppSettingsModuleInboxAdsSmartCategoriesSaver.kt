/*
 * Splits the debug field on commas, trims each part and stores the resulting set as a string set
 * in its own preferences file.
 */
package com.meltarix.portal.debug

import android.content.Context

class AppSettingsModuleInboxAdsSmartCategoriesSaver(
    private val module: AppSettingsModule,
) : () -> Unit {
    @Suppress("MagicNumber", "UseKtx")
    override fun invoke() {
        val binding = module.binding
        // Duplicates collapse, so " a, b ,a" becomes {a, b}; an empty field becomes a set holding
        // one empty string.
        val debugInboxAdsSmartCategoriesSet =
            binding.debugInboxAdsSmartCategories.text
                .toString()
                .split(",")
                .map { it.trim() }
                .toSet()

        binding.debugInboxAdsSmartCategories.context
            .getSharedPreferences("debug_inbox_ads_smart_categories", Context.MODE_PRIVATE)
            .edit()
            .putStringSet("debug_inbox_ads_smart_categories", debugInboxAdsSmartCategoriesSet)
            .apply()
    }
}
