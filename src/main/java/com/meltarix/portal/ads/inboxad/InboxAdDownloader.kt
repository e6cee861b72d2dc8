/*
 * Downloads inbox ads for one account and targeting section at most once per stored timeout
 * window, optionally asking Criteo for a pre-bid first and sending its ad unit and price along.
 * Control runs from downloadInboxAdsBlocking, through handleCriteoPreBidding when the pre-bidding
 * feature is on and an ad unit is stored, into callSmadiAndSaveResponse. That step builds the
 * query, downloads and converts the ads, stores the pre-bidding ad unit from the response,
 * replaces the stored ads and images, and then saves a new timeout. The ad unit stored by one
 * download is the one read at the start of the next download for that category.
 */
package com.meltarix.portal.ads.inboxad

import android.database.sqlite.SQLiteConstraintException

import com.meltarix.portal.account.Account
import com.meltarix.portal.ads.AdCommandHelper
import com.meltarix.portal.ads.AditionTargetingProvider
import com.meltarix.portal.ads.inboxad.InboxAdResponseConverter.InboxAdDataWithImages
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.AdvertisementHelper
import com.meltarix.portal.helper.AdvertisementHelperProvider
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.util.TimeProvider

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.coroutines.runBlocking

import okhttp3.internal.toImmutableMap

import timber.log.Timber

class InboxAdDownloader(
    private val advertisementHelperProvider: AdvertisementHelperProvider,
    private val inboxAdPreferences: InboxAdPreferences,
    private val mailAppMonProxy: MailAppMonProxy,
    private val mailRepository: MailRepository,
    private val smAdiCommunicator: SmAdiCommunicator,
    private val aditionTargetingProvider: AditionTargetingProvider,
    private val inboxAdResponseConverter: InboxAdResponseConverter,
    private val inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val timeProvider: TimeProvider,
    private val featureManager: FeatureManager,
    private val crashManager: CrashManager,
    private val criteoWrapper: CriteoWrapper
) {

    private val adHelper = AdCommandHelper()

    /**
     * Blocks the calling thread until download and persistence finish. It returns early while the
     * current time is at or before the stored timeout for this account and section, so equal times
     * also skip the download.
     */
    fun downloadInboxAdsBlocking(account: Account, targetingSection: String) = runBlocking {
        if (timeProvider.currentTimeMillis <= inboxAdPreferences.getInboxAdTimeOut(
                accountUid = account.uuid,
                targetingSection = targetingSection
            )
        ) {
            return@runBlocking
        }

        // Without the feature no Criteo parameter is sent. With it, the ad unit key is always
        // sent, as an empty string when no unit is stored.
        if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.CRITEO_INBOX_AD_PRE_BIDDING)) {
            callSmadiAndSaveResponse(account, targetingSection = targetingSection)
        } else {
            // The lookup uses the section without the prefix, so "app_and/inbox" becomes "inbox".
            // This matches the category that persistPreBiddingAdUnit writes.
            val criteoAdUnit = inboxAdRoomDatabase.accountPreBiddingAdUnitDao()
                .getPreBiddingAdUnitByAccountUuidAndCategory(
                    account.uuid,
                    targetingSection.removePrefix(ADX_AND_PREFIX)
                ) ?: ""

            val extraSmadiQueryParams = mutableMapOf(CRITEO_PREBIDDING_ADUNIT_KEY to criteoAdUnit)
            if (criteoAdUnit.isNotEmpty()) {
                handleCriteoPreBidding(
                    account, criteoAdUnit, extraSmadiQueryParams, targetingSection
                )
            } else {
                callSmadiAndSaveResponse(account, extraSmadiQueryParams, targetingSection)
            }
        }
    }

    /**
     * Any exception from the bid request is reported and logged, not rethrown, so SmAdi is still
     * called with at least the ad unit parameter. The price key is added only when a non-null bid
     * comes back.
     */
    private suspend fun handleCriteoPreBidding(
        account: Account,
        criteoAdUnit: String,
        extraSmadiQueryParams: MutableMap<String, String>,
        targetingSection: String
    ) {
        try {
            runBlocking {
                val bid = criteoWrapper.getBid(criteoAdUnit)
                if (bid != null) {
                    // Keeps the bid in the shared map under its ad unit so it can be looked up
                    // later by that unit.
                    CriteoInboxAdLoader.adUnitBidMap[criteoAdUnit] = bid
                    // The price is scaled by 100 and written with at most one decimal. Locale.US
                    // forces a dot separator, so a price of 1.234 becomes "123.4" and 0.5 becomes
                    // "50".
                    val criteoPriceValue = DecimalFormat(CRITEO_BID_PRICE_FORMAT, DecimalFormatSymbols(Locale.US))
                        .format(bid.price * 100)
                    extraSmadiQueryParams[CRITEO_PREBIDDING_PRICE_KEY] = criteoPriceValue
                }
            }
        } catch (e: Exception) {
            crashManager.submitHandledCrash(CriteoLoadBidException(e), "Loading the Criteo bid threw an exception")
            Timber.e(e, "A problem occurred during Criteo bid loading")
        }

        // Passes on a read-only copy of the collected parameters.
        val extraParams = extraSmadiQueryParams.toImmutableMap()
        callSmadiAndSaveResponse(account, extraParams, targetingSection)
    }

    /**
     * Saving the timeout comes last. If the download, conversion or any persistence step throws,
     * the timeout stays unchanged and the next call tries again.
     */
    private suspend fun callSmadiAndSaveResponse(
        account: Account,
        extraParams: Map<String, String> = emptyMap(),
        targetingSection: String
    ) {
        val smAdiQueryMap = compileSmAdiQueryParams(
            advertisementHelperProvider.provideAdvertisementHelper(account.uuid),
            account,
            extraParams,
            targetingSection
        )
        Timber.d("SmAdi Query Params: %s", smAdiQueryMap)

        // The same prefix-free category is used both for the ads and for the stored pre-bidding ad
        // unit.
        val folderType = targetingSection.removePrefix(ADX_AND_PREFIX)
        val inboxAdsResponse = smAdiCommunicator.downloadInboxAds(account.toAccountId(), smAdiQueryMap)
        val validInboxAdsResponses = inboxAdResponseConverter.convertInboxAdResponses(
            inboxAdResponses = inboxAdsResponse.inboxAds,
            accountUuid = account.uuid,
            folderType = folderType
        )

        // Stores whatever ad unit this response names, for use by the next download in this
        // category.
        persistPreBiddingAdUnit(
            account = account,
            category = folderType,
            preBiddingAdUnit = inboxAdsResponse.criteoConfig.prebiddingAdUnit
        )

        persistInboxAds(account, validInboxAdsResponses, folderType)

        inboxAdPreferences.saveInboxAdTimeout(
            accountUid = account.uuid,
            currentTimeMillis = timeProvider.currentTimeMillis,
            targetingSection = targetingSection
        )
    }

    /**
     * In extraParams + aditionTargeting, the right-hand map wins on duplicate keys, so targeting
     * values override the Criteo parameters. Missing TC and AC strings are sent as empty strings.
     */
    private fun compileSmAdiQueryParams(
        advertisementHelper: AdvertisementHelper,
        account: Account,
        extraParams: Map<String, String>,
        targetingSection: String? = null
    ): Map<String, String> {
        val aditionTargeting = aditionTargetingProvider.provideAditionTargetingMap(
            advertisementHelper.getAdTargeting(
                targetingSection ?: DEFAULT_TARGETING_SECTION,
                SM_ADI_INBOX_POSITION,
                SM_ADI_INBOX_FORMAT
            )
        )

        return InboxAdQueryBuilder()
            .setWi(adHelper.wi)
            .setExternalUid(account.hashedAccountId)
            .setTcString(account.tcString ?: "")
            .setAcString(account.acString ?: "")
            .putAllProfileParameters(extraParams + aditionTargeting)
            .build()
    }

    /**
     * An empty result leaves the current ads in place and only prunes old ones when the
     * preferences allow it. A non-empty result replaces the account's ads for the folder, then
     * inserts the images for each new ad.
     */
    private suspend fun persistInboxAds(
        account: Account,
        validInboxAdsResponses: List<InboxAdDataWithImages>,
        folderType: String
    ) {
        if (validInboxAdsResponses.isEmpty()) {
            if (inboxAdPreferences.canDeleteOldInboxAdIfResponseIsEmpty()) {
                inboxAdRoomDatabase.inboxAdDao().deleteInboxAdsOlderThanDeletionInterval(
                    timeProvider.currentTimeMillis, inboxAdPreferences.oldInboxAdDeletionTimeOut
                )
            }
            return
        }
        val insertedInboxAdIds = inboxAdRoomDatabase.inboxAdDao().clearExistingInboxAdsAndInsertNewOnes(
            account.uuid, validInboxAdsResponses.map { it.adData }, folderType
        )
        // Each returned id is paired with the input at the same index, so the DAO must return ids
        // in insertion order.
        insertedInboxAdIds.forEachIndexed { index, inboxAdStorageId ->
            val images = validInboxAdsResponses[index].images.map { inboxAdImageData ->
                InboxAdImage(
                    inboxAdParentId = inboxAdStorageId,
                    imageUrl = inboxAdImageData.imageUrl ?: "",
                    clickUrl = inboxAdImageData.clickUrl,
                    measurePoints = inboxAdImageData.trackingUrls,
                    width = inboxAdImageData.width,
                    height = inboxAdImageData.height
                )
            }
            try {
                inboxAdRoomDatabase.inboxAdImageDao().insertInboxAdImages(images)
            } catch (e: SQLiteConstraintException) {
                // Only foreign-key violations are tolerated, with the images for that ad skipped.
                // Any other constraint error is rethrown and stops the update before the timeout
                // is saved.
                if (e.message?.contains("SQLITE_CONSTRAINT_FOREIGNKEY") == true) {
                    Timber.e("Trying to store InboxAdImages for non-existing InboxAd: $e")
                } else {
                    throw e
                }
            }
        }

        // Runs only after new ads are stored. The event is sent only when the repository reports
        // that swiped ads were deleted.
        if (mailRepository.deleteAllSwipedInboxAdsForAccount(account.id)) {
            mailAppMonProxy.sendEvent(AppMonEvents.INBOX_AD_DELETED_HIDDEN_INBOX_AD_WHILE_UPDATING)
        }
    }

    private fun persistPreBiddingAdUnit(account: Account, category: String, preBiddingAdUnit: String) {
        inboxAdRoomDatabase.accountPreBiddingAdUnitDao().insertBlocking(
            AccountPreBiddingAdUnitEntity(
                accountUUid = account.uuid,
                category = category,
                preBiddingAdUnit = preBiddingAdUnit
            )
        )
    }

    /**
     * ADX_AND_PREFIX is the part stripped from sections to get the category, and it is also how
     * DEFAULT_TARGETING_SECTION begins.
     */
    private companion object {
        private const val DEFAULT_TARGETING_SECTION = "app_and/inbox"
        private const val SM_ADI_INBOX_POSITION = "inline"
        private const val SM_ADI_INBOX_FORMAT = "list"
        private const val CRITEO_PREBIDDING_ADUNIT_KEY = "criteo_prebidding_adunit"
        private const val CRITEO_PREBIDDING_PRICE_KEY = "criteo_prebidding_price"
        private const val CRITEO_BID_PRICE_FORMAT = "0.#"
        private const val ADX_AND_PREFIX = "app_and/"
    }
}
