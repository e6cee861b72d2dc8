/*
 * Builds the list of UI variant labels used in tracking from dark mode, home-screen widget use,
 * cloud auto-upload and, when an account is given, that account's feature toggles and inbox
 * settings. Each private helper returns one label or null, and getUiVariantList collects them in a
 * fixed order and drops the nulls.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase
import com.meltarix.portal.ui.utils.DayAndNightModeHelper

class UiVariantsGenerator(
    private val featureManager: FeatureManager,
    private val dayAndNightModeHelper: DayAndNightModeHelper,
    private val appWidgetDatabase: AppWidgetDatabase
) {

    /**
     * Reported only while ONE_INBOX is activated for the account; the expanded flag then picks the
     * open or closed label.
     */
    private fun categoryNavigationVariant(account: Account): String? =
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)) {
            if (account.isCategoryNavigationExpanded) INLINE_NAV_OPEN else INLINE_NAV_CLOSED
        } else {
            null
        }

    private fun iapUpsellingVariant(account: Account): String? =
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING)) {
            IAP
        } else {
            null
        }

    private fun darkModeVariant(): String? =
        if (dayAndNightModeHelper.isInDarkMode()) {
            DARK_MODE
        } else {
            null
        }

    private fun normalWigdetVariant(): String? =
        if (appWidgetDatabase.isUsingNormalWidget()) {
            WIDGET
        } else {
            null
        }

    private fun compactWidgetVariant(): String? =
        if (appWidgetDatabase.isUsingCompactWidget()) {
            WIDGET_COMPACT
        } else {
            null
        }

    /**
     * Both labels require one inbox to be active, and isOneInboxChosen decides between on and off;
     * an inactive account contributes nothing.
     */
    private fun oneInboxOnVariant(account: Account): String? =
        when {
            account.isOneInboxActive && account.isOneInboxChosen -> {
                ONEINBOX_ON
            }
            account.isOneInboxActive && !account.isOneInboxChosen -> {
                ONEINBOX_OFF
            }
            else -> null
        }

    /**
     * The order is dark mode, normal widget, compact widget, auto-backup, then IAP, category
     * navigation and one inbox. For example, take dark mode on, no widgets and auto-upload off.
     * Add an account with ONE_INBOX on, navigation expanded, one inbox active but not chosen, and
     * IAP_UPSELLING off. The result is darkmode, inlinenav_open, oneinbox_off.
     */
    fun getUiVariantList(currentAccount: Account?, isCloudAutoUploadEnabled: Boolean): List<String> {
        val list = mutableListOf(
            darkModeVariant(),
            normalWigdetVariant(),
            compactWidgetVariant(),
            autoBackUpVariant(isCloudAutoUploadEnabled)
        )

        // With a null account, only the four app-wide labels can appear.
        if (currentAccount != null) {
            list.add(iapUpsellingVariant(currentAccount))
            list.add(categoryNavigationVariant(currentAccount))
            list.add(oneInboxOnVariant(currentAccount))
        }

        return list.filterNotNull()
    }

    private fun autoBackUpVariant(isCloudAutoUploadEnabled: Boolean): String? =
        if (isCloudAutoUploadEnabled) AUTO_BACKUP_ON else null

    /**
     * These strings are returned as-is by getUiVariantList, so editing a value changes the labels
     * callers receive.
     */
    companion object {
        const val INLINE_NAV_OPEN = "inlinenav_open"
        const val INLINE_NAV_CLOSED = "inlinenav_closed"
        const val ONEINBOX_ON = "oneinbox_on"
        const val ONEINBOX_OFF = "oneinbox_off"
        const val IAP = "IAP"
        const val DARK_MODE = "darkmode"
        const val WIDGET = "widget"
        const val WIDGET_COMPACT = "widget_compact"
        const val AUTO_BACKUP_ON = "autobackup_on"
    }
}
