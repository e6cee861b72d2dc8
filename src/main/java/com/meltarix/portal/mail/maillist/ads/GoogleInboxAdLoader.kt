/*
 * Loads Google native inbox ads, keeps them in memory with a 30-minute expiry, and reacts to load
 * results, clicks and failures, with per-ad metadata read from and written to Room through
 * inboxAdDao. The public loadAd reads the ad row off the main thread and then hands off on Main to
 * a starter, which reaches the internal loadAd; that overload records the request in loadingAds
 * and passes a built AdManagerAdRequest to the helper. The helper answers through
 * onUnifiedAdLoaded or onAdFailedToLoad. The ads, loadingAds and inboxAdClickTrackers maps are
 * shared by these callbacks and coroutines. Load completions are published on one companion-level
 * flow that every instance shares.
 */
package com.meltarix.portal.mail.maillist.ads

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.util.MailListTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * NG wrapper around the GoogleMobileAdsSDK implementation.
 */
class GoogleInboxAdLoader(
    private val adLoaderHelper: GoogleInboxAdLoaderHelper,
    private val moduleAdapter: MailListModuleAdapter,
    private val timeProvider: MailListTimeProvider,
    inboxAdRoomDatabase: InboxAdRoomDatabase,
    private val tracker: Tracker,
    private val dispatcher: CoroutineDispatcher,
    private val adManagerBuilderExtension: AdManagerBuilderExtensionInterface,
    featureManagerModuleAdapter: FeatureManagerModuleAdapter
) : GoogleInboxAdLoaderHelper.AdBuilderCallBack, InboxAdLoader {

    private val inboxAdDao: InboxAdDao = inboxAdRoomDatabase.inboxAdDao()
    /**
     * In-memory ads keyed by ad uuid; an entry whose NativeAd is non-null and unexpired counts as
     * preloaded.
     */
    internal val ads = mutableMapOf<String, GoogleAdData>()
    /**
     * A key here means a request for that uuid is in flight; the value is the callback passed to
     * the internal loadAd.
     */
    internal val loadingAds = mutableMapOf<String, (NativeAd) -> Unit>()
    /**
     * Click trackers per uuid; a null value is stored as given and then skipped on click.
     */
    private val inboxAdClickTrackers = mutableMapOf<String, InboxAdClickTracker?>()
    /**
     * SupervisorJob keeps one failing click-tracking coroutine from cancelling the others in this
     * scope.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * The SDK is initialised only when the feature is on and the customer is not ad-free; an init
     * exception is reported as a handled crash instead of failing construction.
     */
    init {
        if (featureManagerModuleAdapter.isGoogleInboxAdFeatureEnabled() &&
            !featureManagerModuleAdapter.isAdFreeCustomer()
        ) {
            try {
                adLoaderHelper.initMobileAds()
            } catch (exception: Exception) {
                moduleAdapter.submitHandledCrash(exception, "Google Ads SDK init failed!")
            }
        }
    }

    override fun onUnifiedAdLoaded(uuid: String, adUnitId: String, nativeAd: NativeAd, ppid: String) {
        Timber.d("New Google ad: $nativeAd")
        // Destroys the NativeAd already cached under this uuid before it is replaced, so the old
        // one is released.
        ads[uuid]?.unifiedNativeAd?.destroy()
        MainScope().launch(dispatcher + GoogleInboxAdLoaderLoadedAdExceptionHandler(CoroutineExceptionHandler.Key)) {
            // An ad without media content stores an aspect ratio of 0f.
            inboxAdDao.updatePgaAspectRatio(uuid, nativeAd.mediaContent?.aspectRatio ?: 0f)
            val targeting = inboxAdDao.getInboxAdByUuidBlocking(uuid)?.targeting
            launch(
                Dispatchers.Main,
                block = GoogleInboxAdLoaderLoadedAdCacher(this@GoogleInboxAdLoader, uuid, nativeAd, adUnitId, targeting, ppid)
            )
        }
    }

    override fun cleanUp() {
        Timber.d("cleanUp existing ads")
        // Only the cached ads are destroyed and cleared; loadingAds and the click trackers keep
        // their entries.
        for (ad: MutableMap.MutableEntry<String, GoogleAdData> in ads) {
            ad.value.unifiedNativeAd?.destroy()
        }
        ads.clear()
    }

    /**
     * Returns true only for a loaded, unexpired ad from the same unit, e.g. an ad cached for unit
     * A queried with unit B gives false.
     */
    override fun isAdReady(uuid: String, adUnitId: String): Boolean = ads[uuid]?.isPreloaded(adUnitId) ?: false

    override fun isLoadingAd(uuid: String): Boolean = loadingAds.containsKey(uuid)

    override fun subscribe(): Flow<AdLoadFinished> = onAdLoadedProcessor

    override fun preloadAds(accountId: Long) {
        val accountUUID = moduleAdapter.getAccountUUID(accountId)
        preloadGoogleAds(accountUUID)
    }

    fun preloadGoogleAds(accountUuid: String) {
        // A blank account uuid skips preloading entirely.
        if (accountUuid.isBlank()) return
        // Shared counter starting at 0, handed to the reloader so its coroutines can update one
        // value.
        val adsPreloadedCount = AtomicReference<Int?>(0)

        MainScope().launch(dispatcher + GoogleInboxAdLoaderPreloadExceptionHandler(CoroutineExceptionHandler.Key)) {
            val validDBAds = getValidGoogleAdsFromDB(accountUuid)
            val allValidAds = mutableMapOf<String, GoogleAdData>()
            allValidAds.putAll(validDBAds)
            // In-memory entries are put last so they replace database entries with the same uuid
            // and keep their loaded NativeAd and real expiry.
            allValidAds.putAll(ads)

            // Uuids already being requested are left out so no second request starts for them.
            val notLoadingAds = allValidAds.asIterable().filter { mapEntry: Map.Entry<String, GoogleAdData> ->
                !isLoadingAd(mapEntry.key)
            }
            // Database-derived entries get an expiry of now plus 30 minutes, so the expired set
            // comes from in-memory entries unless time moves past that.
            val expiredAds = notLoadingAds.filter { mapEntry: Map.Entry<String, GoogleAdData> ->
                mapEntry.value.isExpired()
            }
            launch(
                Dispatchers.Main,
                block = GoogleInboxAdLoaderExpiredAdsReloader(expiredAds, this@GoogleInboxAdLoader, accountUuid, adsPreloadedCount)
            )
        }
    }

    /**
     * Blocking call to the database.
     */
    private fun getValidGoogleAdsFromDB(accountUuid: String): Map<String, GoogleAdData> {
        // Keeps only GOOGLE rows; the row's contentUrl is stored in the adUnitId slot, with no
        // NativeAd and a fresh expiry.
        return inboxAdDao.getAllInboxAdByAccountUuidBlocking(accountUuid)
            .filter { it.type == MessageType.GOOGLE }.associate { adDbData: InboxAdData ->
                adDbData.uuid to GoogleAdData(null, getGoogleAdExpiryTime(), adDbData.contentUrl, adDbData.targeting, adDbData.ppid)
            }
    }

    fun getCached(uuid: String): NativeAd? {
        // Returns null when the uuid is unknown or its ad has expired.
        return if (ads.containsKey(uuid) && ads[uuid]!!.isNotExpired()) {
            ads[uuid]!!.unifiedNativeAd
        } else {
            null
        }
    }

    override fun loadAd(uuid: String, adUnitId: String, inboxAdClickTracker: InboxAdClickTracker?) {
        // A uuid already in flight is ignored, including its click tracker.
        if (!loadingAds.containsKey(uuid)) {
            inboxAdClickTrackers[uuid] = inboxAdClickTracker
            MainScope().launch(dispatcher + GoogleInboxAdLoaderLoadAdExceptionHandler(CoroutineExceptionHandler.Key)) {
                val inboxAdDbData = inboxAdDao.getInboxAdByUuidBlocking(uuid)
                // If the uuid has no database row, the tracker stays stored but no request is
                // made.
                inboxAdDbData?.let {
                    launch(
                        Dispatchers.Main,
                        block = GoogleInboxAdLoaderAdLoadStarter(uuid, adUnitId, this@GoogleInboxAdLoader, inboxAdDbData)
                    )
                }
            }
        }
    }

    internal fun loadAd(uuid: String, adUnitId: String, accountUuid: String?, targetingMap: Map<String, String>, ppid: String, googleInboxAdLoaded: (NativeAd) -> Unit) {
        if (!loadingAds.containsKey(uuid)) {
            // The callback is registered before the request starts, so isLoadingAd is already true
            // for any duplicate call.
            loadingAds[uuid] = googleInboxAdLoaded
            adLoaderHelper.loadAd(uuid, adUnitId, createAdRequest(accountUuid, targetingMap, ppid), ppid, this)
        }
    }

    private fun createAdRequest(accountUuid: String?, targetingMap: Map<String, String>, ppid: String): AdManagerAdRequest {
        val builder = AdManagerAdRequest.Builder()
        // An empty ppid is not sent.
        if (ppid.isNotEmpty()) {
            builder.setPublisherProvidedId(ppid)
        }
        adManagerBuilderExtension.addTargetMap(accountUuid, builder, "inline")
        // Blank targeting values are dropped, e.g. {a=1, b=""} adds only a=1.
        targetingMap.filterValues { it.isNotEmpty() }.forEach { (k, v) ->
            builder.addCustomTargeting(k, v)
        }
        // The personalisation bundle from the module adapter is attached as AdMob network extras.
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, moduleAdapter.getPersonalizedAdsBundle())
        return builder.build()
    }

    override fun onAdClicked(uuid: String) {
        Timber.d("onAdClicked for $uuid")
        // Marking the ad read and notifying the per-uuid tracker run as separate coroutines, so
        // one failing does not stop the other.
        trackAdClicked(uuid)
        scope.launch(GoogleInboxAdLoaderAdClickExceptionHandler(CoroutineExceptionHandler.Key)) {
            inboxAdClickTrackers[uuid]?.trackAdClicked(uuid)
        }
    }

    override fun onAdFailedToLoad(uuid: String, loadAdError: LoadAdError) {
        Timber.w("Ad with uuid $uuid failed to load ${loadAdError.code}")
        // Every error clears the in-flight entry so the uuid can be requested again.
        loadingAds.remove(uuid)

        // Only network and no-fill errors switch to the fallback; other codes end here with
        // nothing emitted.
        if (listOf(AdRequest.ERROR_CODE_NETWORK_ERROR, AdRequest.ERROR_CODE_NO_FILL).contains(loadAdError.code)) {
            MainScope().launch(dispatcher + GoogleInboxAdLoaderNoFillExceptionHandler(CoroutineExceptionHandler.Key)) {
                // With no database row there is nothing to fall back to, so nothing is tracked or
                // emitted.
                val adDb = inboxAdDao.getInboxAdByUuidBlocking(uuid) ?: return@launch
                val accountId = moduleAdapter.getAccountId(adDb.accountUuid)
                accountId?.let { tracker.callTracker(it, MailListTrackerSections.PROGRAMMATIC_INBOX_AD_NO_FILL) }
                Timber.d("Try to enable the fallback for $adDb")
                val enabled = inboxAdDao.enableFallbackOf(adDb)
                // Inbox ads are refreshed only when the DAO reports that the fallback was enabled.
                if (enabled) {
                    Timber.d("Enabled fallback")
                    moduleAdapter.refreshInboxAds(adDb.accountUuid)
                }
                launch(Dispatchers.Main, block = GoogleInboxAdLoaderNoFillLoadFinishedEmitter())
            }
        }
    }

    private fun trackAdClicked(uuid: String) {
        MainScope().launch(GoogleInboxAdLoaderMarkReadExceptionHandler(CoroutineExceptionHandler.Key) + dispatcher) {
            adLoaderHelper.provideInboxRead(uuid).doWork()
            Timber.d("marked IBA as read")
        }
    }

    /**
     * With now at 1,000,000 ms this gives 1,000,000 + 1,800,000 = 2,800,000 ms.
     */
    internal fun getGoogleAdExpiryTime(): Long =
        timeProvider.currentTimeMillis + GOOGLE_IBA_EXPIRY_TIME

    internal inner class GoogleAdData(
        val unifiedNativeAd: NativeAd?,
        val expiresAt: Long,
        val adUnitId: String,
        val targetingParameter: Map<String, String>,
        val ppid: String = ""
    ) {
        fun isPreloaded(adUnitId: String) = unifiedNativeAd != null && isNotExpired() && this.adUnitId == adUnitId
        /**
         * Inclusive: an ad whose expiry equals the current time already counts as expired.
         */
        fun isExpired(): Boolean = this.expiresAt <= timeProvider.currentTimeMillis
        fun isNotExpired(): Boolean = !this.isExpired()
    }

    companion object {
        val GOOGLE_IBA_EXPIRY_TIME = TimeUnit.MINUTES.toMillis(30)
        /**
         * No replay and one buffer slot that drops the oldest value, so emits never suspend and a
         * slow collector sees only the latest completion.
         */
        internal val onAdLoadedProcessor = MutableSharedFlow<AdLoadFinished>(0, 1, BufferOverflow.DROP_OLDEST)
    }
}
