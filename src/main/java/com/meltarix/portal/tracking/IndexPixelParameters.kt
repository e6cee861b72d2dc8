package com.meltarix.portal.tracking

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingDeviceInfo
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import dagger.Lazy

/**
 * Builds the label of the index pixel: the app's accounts, the screen, the opt-ins and the UI
 * variants of the account the pixel is sent for.
 */
class IndexPixelParameters(
    private val crashTrackingOptOutPreferences: CrashTrackingOptOutPreferences,
    private val smartInboxPermissionStore: Lazy<SmartInboxPermissionStore>,
    private val payMailManager: PayMailManager,
    private val billingUserInventory: BillingUserInventory,
    private val folderRepository: FolderRepository,
    private val uiVariantsGenerator: UiVariantsGenerator
) {

    fun getIndexPixelParameters(
        accounts: Array<out Account>,
        accountInfo: TrackingAccountInfo,
        deviceInfo: TrackingDeviceInfo
    ): String {
        val currentAccount = accounts.firstOrNull { it.uuid == accountInfo.uuid }
        val smartInboxPermission = smartInboxPermissionStore.get()
            .readPermission(accountInfo.uuid, PermissionType.SI_SMART_INBOX)
        val uiVariants = uiVariantsGenerator.getUiVariantList(currentAccount, accountInfo.isCloudAutoUploadEnabled)

        return listOf(
            "accounts=${accounts.size}",
            "screenwidth=${deviceInfo.screenWidth}",
            "screenheight=${deviceInfo.screenHeight}",
            "screendensity=${deviceInfo.screenDensity}",
            "crashtracking=${flag(crashTrackingOptOutPreferences.isCrashTrackingAllowed)}",
            "smartinbox=${flag(smartInboxPermission?.state == PermissionStatus.VALID)}",
            "paymail=${flag(payMailManager.isPayMailAccount(accountInfo.id))}",
            "iap=${flag(billingUserInventory.purchasedProductId != null)}",
            "uivariant=${uiVariants.joinToString("|")}"
        ).joinToString("&")
    }

    private fun flag(value: Boolean) = if (value) "1" else "0"
}
