/*
 * Builds one storage-quota upsell PCLMessage for an account. The stage picks the title, body,
 * important flag and display type. The percentage picks the icon and the variant tag, both in
 * 2-point steps from 80 up to 100. A display filter ties the message to the mail list, the account
 * and the stage's quota range, and is handed to the builder as JSON through
 * GenericDisplayFilterProvider.
 */
package com.meltarix.portal.pcl.local

import android.content.Context
import android.net.Uri

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.local.LocalPclIdProvider
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.pcl.MailStorageQuotaRange
import com.meltarix.portal.pcl.PCLDisplayFilter
import com.meltarix.portal.pcl.PclLocation
import com.meltarix.portal.pcl.local.StorageFullStage.INFORMATIVE
import com.meltarix.portal.pcl.local.StorageFullStage.PUSHY
import com.meltarix.portal.pcl.local.StorageFullStage.STRICT

import de.web.mobile.android.mail.R

class StorageQuotaLocalPclCreator(
    private val appContext: Context,
) {

    /**
     * The percentage must be at least 80, or resolvePclIcon throws IllegalArgumentException while
     * the builder chain runs. The id from idProvider becomes the message id, which lets a caller
     * look up or replace it later.
     */
    fun createStorageQuotaPcl(
        accountUuid: String,
        percentage: Int,
        idProvider: LocalPclIdProvider,
        storageFullStage: StorageFullStage,
        mailStorageQuotaRange: MailStorageQuotaRange,
    ): PCLMessage {
        @StringRes val titleTranslationId: Int = when (storageFullStage) {
            INFORMATIVE -> R.string.quota_pcl_upsell_title_informative
            PUSHY -> R.string.quota_pcl_upsell_title_pushy
            STRICT -> R.string.quota_pcl_upsell_title_strict
        }

        @StringRes val bodyTranslationId: Int = when (storageFullStage) {
            INFORMATIVE -> R.string.quota_pcl_upsell_body_informative
            PUSHY -> R.string.quota_pcl_upsell_body_pushy
            STRICT -> R.string.quota_pcl_upsell_body_strict
        }

        // Only location, account and quota range are set; every other criterion is left null.
        val displayFilter = PCLDisplayFilter(
            maxDisplayCount = null,
            currentAccountSupportsCloud = null,
            isAutoUploadEnabled = null,
            location = PclLocation.MAIL_LIST.locationName,
            configRef = null,
            accountUuid = accountUuid,
            currentAccountHasUsedOneInbox = null,
            mailStorageQuotaRange = mailStorageQuotaRange,
        )
        val displayFilterProvider = GenericDisplayFilterProvider(displayFilter)
        val messageBuilder = LocalPCLMessageBuilder(appContext, idProvider)
        // Only the informative stage is not marked important.
        val isImportant: Boolean = when (storageFullStage) {
            INFORMATIVE -> false
            PUSHY, STRICT -> true
        }
        // 1 = simple display type, 2 = expanded display type
        val displayType: Int = when (storageFullStage) {
            INFORMATIVE, PUSHY -> 1
            STRICT -> 2
        }

        return messageBuilder
            .setTitle(titleTranslationId)
            .setMessage(bodyTranslationId)
            .setFirstAction(
                Uri.Builder()
                    .scheme("action")
                    .authority("IAP_LANDING_PAGE")
                    .appendQueryParameter("entrypoint", "mail_storagePcl")
                    .build()
                    .toString(),
            )
            .setFirstActionString(R.string.quota_pcl_upsell_cta)
            .setFirstActionHighlight(true)
            .setImageDrawable(resolvePclIcon(percentage))
            .setDisplayFilterProvider(displayFilterProvider)
            .setImportant(isImportant)
            .setDisplayType(displayType)
            .setCampaign("premium_pcl_mailstorageexceeded")
            .setVariant(resolveVariant(percentage))
            .build()
    }

    /**
     * Rounds the percentage down to the nearest even step between 80 and 100. For example, 95
     * matches ">= 94" and gives the 94 icon, and 130 gives the 100 icon. Values below 80 throw.
     */
    @DrawableRes
    private fun resolvePclIcon(percentage: Int): Int {
        return when {
            percentage >= 100 -> R.drawable.ic_storage_100_percent
            percentage >= 98 -> R.drawable.ic_storage_98_percent
            percentage >= 96 -> R.drawable.ic_storage_96_percent
            percentage >= 94 -> R.drawable.ic_storage_94_percent
            percentage >= 92 -> R.drawable.ic_storage_92_percent
            percentage >= 90 -> R.drawable.ic_storage_90_percent
            percentage >= 88 -> R.drawable.ic_storage_88_percent
            percentage >= 86 -> R.drawable.ic_storage_86_percent
            percentage >= 84 -> R.drawable.ic_storage_84_percent
            percentage >= 82 -> R.drawable.ic_storage_82_percent
            percentage >= 80 -> R.drawable.ic_storage_80_percent
            else -> throw IllegalArgumentException(
                "Invalid  percentage value provided, $percentage is lower than 80.",
            )
        }
    }

    /**
     * Follows the same steps as resolvePclIcon, so icon and variant always agree. For example, 87
     * gives "Overquota86". Values below 80 throw.
     */
    private fun resolveVariant(percentage: Int): String {
        return when {
            percentage >= 100 -> "Overquota100"
            percentage >= 98 -> "Overquota98"
            percentage >= 96 -> "Overquota96"
            percentage >= 94 -> "Overquota94"
            percentage >= 92 -> "Overquota92"
            percentage >= 90 -> "Overquota90"
            percentage >= 88 -> "Overquota88"
            percentage >= 86 -> "Overquota86"
            percentage >= 84 -> "Overquota84"
            percentage >= 82 -> "Overquota82"
            percentage >= 80 -> "Overquota80"
            else -> throw IllegalArgumentException(
                "Invalid  percentage value provided, $percentage is lower than 80.",
            )
        }
    }
}
