/*
 * Supplies the tracking module with app, device and per-account data through the
 * TrackingModuleAdapter interface. Every account lookup, whether default, by id or last entered,
 * goes through trackingAccountInfo. That method assembles a TrackingAccountInfo from the account
 * itself, a MobsiManager profile, a brand triple, consent-based permissions, the pay-mail check
 * and the cloud auto-upload state. App and device info are rebuilt on each property read rather
 * than cached. The class keeps no mutable state of its own and reads everything from injected
 * collaborators at call time.
 */
package com.meltarix.portal.tracking

import android.content.Context

import com.meltarix.portal.IsInstrumentationTest
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.module.features.AutoUploadModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.TrackingPermissions
import com.meltarix.portal.android.mail.tracking.data.MobsiProfile
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingAppInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingBrand
import com.meltarix.portal.android.mail.tracking.data.TrackingDeviceInfo
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.helper.DeviceInfoHelper
import com.meltarix.portal.helper.UiPackageInfo
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.MobsiManager
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.push.PlayStoreAvailabilityHelper

open class TrackingModulePlugin(
    private val context: Context,
    private val preferences: Preferences,
    private val versionCodeProvider: VersionCodeProvider,
    private val mailApplication: MailApplication,
    private val indexPixelParameters: IndexPixelParameters,
    private val applicationHelper: ApplicationHelper,
    private val consentStatusProvider: ConsentStatusProvider,
    @IsInstrumentationTest
    private val isInstrumentationTestFlag: Boolean,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val payMailManager: PayMailManager
) : TrackingModuleAdapter {

    override val isInstrumentationTest: Boolean get() = isInstrumentationTestFlag

    /**
     * Yields null when there is no default account, because trackingAccountInfo passes a null
     * account straight through.
     */
    override val defaultTrackingAccountInfo: TrackingAccountInfo? get() {
        val account = preferences.defaultAccount
        return trackingAccountInfo(account)
    }

    override fun getTrackingAccountInfo(accountId: Long): TrackingAccountInfo? {
        val account = preferences.getAccount(accountId)
        return trackingAccountInfo(account)
    }

    /**
     * Resolves the account whose id is stored as last entered; if that id matches no account the
     * result is null.
     */
    override val lastUsedAccountInfo: TrackingAccountInfo? get() {
        return trackingAccountInfo(preferences.getAccount(preferences.lastEnteredAccountId))
    }

    /**
     * Returns null for a null account; otherwise it builds a fresh MobsiManager keyed by the
     * account uuid for the profile fields. Consent presence is reduced to a boolean: a null or
     * empty tcString gives false, anything else gives true.
     */
    private fun trackingAccountInfo(account: Account?): TrackingAccountInfo? {
        return account?.let { acc ->
            val mobsi = MobsiManager(acc.uuid)
            TrackingAccountInfo(
                acc.name,
                acc.uuid,
                acc.isUsingPush,
                MobsiProfile(
                    mobsi.hashedAccountId,
                    mobsi.gender.shortForm,
                    mobsi.age,
                    mobsi.addressCountryIso,
                    mobsi.zipCode,
                    mobsi.registeredSince
                ),
                getTrackingBrand(acc),
                acc.testgroupString,
                acc.tcString.isNullOrEmpty().not(),
                acc.id,
                getTrackingPermissions(acc.uuid),
                payMailManager.isPayMailAccount(acc.id),
                isCloudAutoUploadEnabled()
            )
        }
    }

    // Maps the account's numeric brand code to the brand used in tracking
    private fun getTrackingBrand(account: Account): TrackingBrand {
        // Codes 1, 2, 3, 5 and 6 each map to a fixed triple. Only 5 and 6 fill the second field,
        // sharing the first and differing in the second. Any other code, 4 included, lands in the
        // unknown branch.
        return when (account.brand) {
            1 -> {
                TrackingBrand("webde", "", "webde")
            }
            2 -> {
                TrackingBrand("mailcom", "", "mailcom")
            }
            3 -> {
                TrackingBrand("1und1", "", "1und1")
            }
            5 -> {
                TrackingBrand("gmx", "net", "gmxnet")
            }
            6 -> {
                TrackingBrand("gmx", "int", "gmxint")
            }
            else -> {
                TrackingBrand("unknown", "", "unknown")
            }
        }
    }

    override val appInfo: TrackingAppInfo get() {
        // advertisingOptedOut is true only when the returned id equals the opt-out marker string
        // exactly; the id itself is still passed through unchanged in advertisingId.
        val advertisingId = mailApplication.getAdvertisingId()
        return TrackingAppInfo(
            advertisingOptedOut = advertisingId == "USER_OPTED_OUT",
            hasAtLeastOneAccount = preferences.accounts.isNotEmpty(),
            appBrand = BrandHelper.detectBrand(mailApplication),
            versionCode = versionCodeProvider.provideVersionCode(),
            versionNameAndCalculatedVersionCode = versionNameAndCalculatedVersionCode,
            advertisingId = advertisingId,
            iolSessionType = mailApplication.provideIOLSessionType()
        )
    }

    /**
     * Width and height come from the saved screen-size pair and density from the saved density,
     * all read through a new DeviceInfoHelper on each access.
     */
    override val deviceInfo: TrackingDeviceInfo get() = DeviceInfoHelper(context).let {
        TrackingDeviceInfo(it.getSavedScreenSize().first, it.getSavedScreenSize().second, it.getSavedScreenDensity())
    }

    override fun constructIndexPixelParametersLabel(
        accountInfo: TrackingAccountInfo,
        deviceInfo: TrackingDeviceInfo
    ): String {
        // Passes the full list of accounts, not only the one described by accountInfo, so the
        // label can reflect every configured account.
        return indexPixelParameters.getIndexPixelParameters(
            preferences.accounts,
            accountInfo,
            deviceInfo
        )
    }

    override fun enrichTrustedMailTrackingParameters(folderType: Int, accountId: Long, parameters: String?): String? {
        // Appends the folder label as a foldername query parameter to whatever parameter string
        // was passed in.
        val folderTypeName = MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
        return "$parameters&foldername=$folderTypeName"
    }

    override val isGooglePlayServiceMissing: Boolean get() = playStoreAvailabilityHelper.isGooglePlayServiceMissing()

    private val versionNameAndCalculatedVersionCode: String
        get() {
            // Joins the package version name and the helper's calculated code with a hyphen; for
            // example, name 1.2 and code 345 give 1.2-345.
            val packageInfo = UiPackageInfo.fromContext(context)
            val calculatedVersionCode = applicationHelper.generateVersionCodeString("7.48.1")
            return "${packageInfo.versionName}-$calculatedVersionCode"
        }

    private fun isCloudAutoUploadEnabled(): Boolean {
        val modulesManager = mailApplication.modulesManager
        // Only the first enabled module of type ONLINE_STORAGE in the ordered list is consulted.
        // With no such module, no AUTOUPLOAD feature, or a feature of another type, the result is
        // false.
        val onlineStorageModule = modulesManager.orderedEnabledModules.find { it.moduleType == ModuleType.ONLINE_STORAGE }
        val featureApi = onlineStorageModule?.moduleFeatures?.get(CloudModuleFeatures.AUTOUPLOAD)
        if (featureApi is AutoUploadModuleFeature) {
            return featureApi.isActive
        }
        return false
    }

    /**
     * Each tracking kind is allowed only when every flag in its set is opted in for this account.
     * The toast flag instead comes from the app-wide preference debug_tracking_toasts and defaults
     * to false when unset.
     */
    private fun getTrackingPermissions(accountUuid: String) =
        TrackingPermissions(
            isBrainTrackingAllowed =
                consentStatusProvider.areAllFlagsOptedIn(accountUuid, *TracoUserConsentStorage.brainFlags),
            isReachTrackingAllowed =
                consentStatusProvider.areAllFlagsOptedIn(accountUuid, *mailApplication.reachTrackingPermissionFlags),
            isTropTrackingAllowed =
                consentStatusProvider.areAllFlagsOptedIn(accountUuid, *TracoUserConsentStorage.tropFlags),
            isTGPTrackingAllowed =
                consentStatusProvider.areAllFlagsOptedIn(accountUuid, *TracoUserConsentStorage.tgpFlags),
            isToastTrackingAllowed =
                ComponentProvider.getApplicationComponent().preferences.preferences
                    .getBoolean("debug_tracking_toasts", false),
            isAdvertisementAllowed =
                consentStatusProvider.areAllFlagsOptedIn(accountUuid, *TracoUserConsentStorage.advertisementFlags)
        )
}
